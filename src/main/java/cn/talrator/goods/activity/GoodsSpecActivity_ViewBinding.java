/*
 * Fills the activity's six bound view fields by looking up each id in a source view, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails with an
 * error naming the field when the view is missing or has a different type.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.goods.R;

public class GoodsSpecActivity_ViewBinding implements Unbinder {
    private GoodsSpecActivity target;

    @UiThread
    public GoodsSpecActivity_ViewBinding(GoodsSpecActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSpecActivity_ViewBinding(GoodsSpecActivity target, View source) {
        this.target = target;

        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
        target.mMerchantGoodsSpecSellTxt = Utils.findRequiredViewAsType(source, R.id.merchant_goods_spec_sell_txt, "field 'mMerchantGoodsSpecSellTxt'", TextView.class);
        target.mMerchantGoodsEditSpecParentLay = Utils.findRequiredViewAsType(source, R.id.merchant_goods_edit_spec_parent_lay, "field 'mMerchantGoodsEditSpecParentLay'", LinearLayout.class);
        target.mMerchantGoodsEditAddSpec = Utils.findRequiredViewAsType(source, R.id.merchant_goods_edit_add_spec, "field 'mMerchantGoodsEditAddSpec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSpecActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mTitleName = null;
        target.mTitleOperator = null;
        target.mMerchantGoodsSpecSellTxt = null;
        target.mMerchantGoodsEditSpecParentLay = null;
        target.mMerchantGoodsEditAddSpec = null;
    }
}
