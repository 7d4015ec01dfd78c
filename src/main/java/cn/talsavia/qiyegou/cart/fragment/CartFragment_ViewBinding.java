/*
 * Attaches the cart screen's views to fields of a CartFragment and later detaches them. The
 * constructor looks up each view by id under the given root view and stores it in the matching
 * fragment field. The unbind method clears the stored fragment and sets every one of those fields
 * back to null. Butter Knife drives both steps, so the constructor has to run before the fragment
 * reads its views, and unbind must run once the views are gone.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    @UiThread
    public CartFragment_ViewBinding(CartFragment target, View source) {
        // Keeping the fragment here is what lets unbind reach the same fields later; a null target
        // is how unbind detects that it has already run.
        this.target = target;

        // Only this lookup is untyped, so the field gets a plain View; the lookups below also cast
        // to the class they pass. Each lookup throws when the id is missing, and its description
        // string names the field in the error.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTvBack'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTvName'", TextView.class);
        target.mRvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'mRvCart'", RecyclerView.class);
        target.mTvGoodsSubmit = Utils.findRequiredViewAsType(source, R.id.tv_goods_submit, "field 'mTvGoodsSubmit'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTvEdit'", TextView.class);
        target.mCbIsSel = Utils.findRequiredViewAsType(source, R.id.cb_isSel, "field 'mCbIsSel'", SmoothCheckBox.class);
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
        target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete_or_record, "field 'mRlDelete'", RelativeLayout.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mDeleteBtn'", QMUIRoundButton.class);
        target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.button_record, "field 'mRecordBtn'", QMUIRoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and nulling the field first makes a second unbind call
        // throw instead of clearing the fields again.
        CartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so the fragment keeps no views after
        // unbind.
        target.view = null;
        target.mTvBack = null;
        target.mTvName = null;
        target.mRvCart = null;
        target.mTvGoodsSubmit = null;
        target.mTvGoodsPrice = null;
        target.mTvEdit = null;
        target.mCbIsSel = null;
        target.mLlGroup = null;
        target.mStateLayout = null;
        target.mRlSubmit = null;
        target.mRlDelete = null;
        target.mDeleteBtn = null;
        target.mRecordBtn = null;
    }
}
