/*
 * Connects the fragment's view fields to the views of its inflated layout and later disconnects
 * them. The constructor looks up each id in the source view, checks its class and assigns it to
 * the fragment. unbind nulls every one of those fields so the fragment keeps no view references
 * once its view is gone. One instance serves one bind/unbind cycle, and a second unbind throws.
 */
package cn.talrator.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.goods.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Implements ButterKnife's Unbinder. Every field set in the constructor must be cleared in unbind,
 * and every R.id used must exist in the layout passed as source.
 */
public class GoodsHomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private GoodsHomeNewFragment target;

    /**
     * Must run on the main thread. findRequiredViewAsType throws IllegalStateException when an id
     * is absent from source or its view is not of the requested class. The quoted "field '…'" text
     * only labels that error message.
     */
    @UiThread
    public GoodsHomeNewFragment_ViewBinding(GoodsHomeNewFragment target, View source) {
        this.target = target;

        // Field and id names need not match: imBack is filled from R.id.title_back.
        target.imBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imBack'", ImageView.class);
        target.imGoodsSearch = Utils.findRequiredViewAsType(source, R.id.im_goods_search, "field 'imGoodsSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.merchantGoodsRadiobtnAllgoods = Utils.findRequiredViewAsType(source, R.id.merchant_goods_radiobtn_allgoods, "field 'merchantGoodsRadiobtnAllgoods'", RadioButton.class);
        target.merchantGoodsRadiobtnUpgoods = Utils.findRequiredViewAsType(source, R.id.merchant_goods_radiobtn_upgoods, "field 'merchantGoodsRadiobtnUpgoods'", RadioButton.class);
        target.merchantGoodsGroup = Utils.findRequiredViewAsType(source, R.id.merchant_goods_group, "field 'merchantGoodsGroup'", RadioGroup.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", ImageView.class);
        target.merchantSaoyisaoClose = Utils.findRequiredViewAsType(source, R.id.merchant_saoyisao_close, "field 'merchantSaoyisaoClose'", ImageView.class);
        target.merchantGoodsPaixu = Utils.findRequiredViewAsType(source, R.id.merchant_goods_paixu, "field 'merchantGoodsPaixu'", TextView.class);
        target.merchantGoodsPaixu2 = Utils.findRequiredViewAsType(source, R.id.merchant_goods_paixu2, "field 'merchantGoodsPaixu2'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        // These three fields are requested as CheckBox despite their Rb names. A RadioButton in
        // the layout would fail here, because it extends CompoundButton and not CheckBox.
        target.merchantGoodsBuytypeRb1 = Utils.findRequiredViewAsType(source, R.id.merchant_goods_buytype_rb1, "field 'merchantGoodsBuytypeRb1'", CheckBox.class);
        target.merchantGoodsBuytypeRb2 = Utils.findRequiredViewAsType(source, R.id.merchant_goods_buytype_rb2, "field 'merchantGoodsBuytypeRb2'", CheckBox.class);
        target.merchantGoodsBuytypeRb3 = Utils.findRequiredViewAsType(source, R.id.merchant_goods_buytype_rb3, "field 'merchantGoodsBuytypeRb3'", CheckBox.class);
        target.layoutBatchChoose = Utils.findRequiredViewAsType(source, R.id.layout_batch_choose, "field 'layoutBatchChoose'", LinearLayout.class);
        // Requested as ExpandableListView, so a plain ListView under this id would be rejected.
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
        target.merchantGoodsNums = Utils.findRequiredViewAsType(source, R.id.merchant_goods_nums, "field 'merchantGoodsNums'", TextView.class);
        target.merchantGoogsOperate = Utils.findRequiredViewAsType(source, R.id.merchant_googs_operate, "field 'merchantGoogsOperate'", TextView.class);
        // Bound as a LinearLayout despite the Text in its name; the view under this id must be a
        // LinearLayout or a subclass.
        target.merchantShopTypeText = Utils.findRequiredViewAsType(source, R.id.merchant_shop_type_text, "field 'merchantShopTypeText'", LinearLayout.class);
        target.merchantGoodsSelectAll = Utils.findRequiredViewAsType(source, R.id.merchant_goods_select_all, "field 'merchantGoodsSelectAll'", CheckBox.class);
        target.merchantGoodsSelectBaocun = Utils.findRequiredViewAsType(source, R.id.merchant_goods_select_baocun, "field 'merchantGoodsSelectBaocun'", CheckBox.class);
        target.merchantGoodsSelectOff = Utils.findRequiredViewAsType(source, R.id.merchant_goods_select_off, "field 'merchantGoodsSelectOff'", CheckBox.class);
        target.merchantShopGoodsEditRel = Utils.findRequiredViewAsType(source, R.id.merchant_shop_goods_edit_rel, "field 'merchantShopGoodsEditRel'", RelativeLayout.class);
        // The layout must use the XRecyclerView class for this id; a plain RecyclerView there
        // fails the type check.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.errorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'errorlayout'", ErrorLayout.class);
        // Uses findRequiredView without a class, so any View under view_stute is accepted and the
        // field receives it as a plain View.
        target.mVewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mVewStute'");
        target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods, "field 'layoutNoGoods'", TextView.class);
        target.clerkOrderErrorlayout = Utils.findRequiredViewAsType(source, R.id.clerk_order_errorlayout, "field 'clerkOrderErrorlayout'", LinearLayout.class);
        target.mTvMangeClassify = Utils.findRequiredViewAsType(source, R.id.tv_mange_classify, "field 'mTvMangeClassify'", TextView.class);
        target.mGoodsStatusGroup = Utils.findRequiredViewAsType(source, R.id.goods_status_group, "field 'mGoodsStatusGroup'", RadioGroup.class);
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all_good, "field 'mRbAll'", RadioButton.class);
        target.mRbPutOn = Utils.findRequiredViewAsType(source, R.id.rb_put_on_shelf_goods, "field 'mRbPutOn'", RadioButton.class);
        target.mRbPutOff = Utils.findRequiredViewAsType(source, R.id.rb_off_shelf_goods, "field 'mRbPutOff'", RadioButton.class);
        target.mRbEmptyGoods = Utils.findRequiredViewAsType(source, R.id.rb_empty_goods, "field 'mRbEmptyGoods'", RadioButton.class);
        target.mBtnCreateGoods = Utils.findRequiredViewAsType(source, R.id.btn_new_goods, "field 'mBtnCreateGoods'", Button.class);
        target.mBtnScanGoods = Utils.findRequiredViewAsType(source, R.id.btn_scan_goods, "field 'mBtnScanGoods'", Button.class);
        target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
        target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        target.mLlBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'mLlBatch'", LinearLayout.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        // Both category lists use the support-library RecyclerView, so the layout must declare
        // that same class for these two ids.
        target.mRvParentCategory = Utils.findRequiredViewAsType(source, R.id.rv_parent_category, "field 'mRvParentCategory'", RecyclerView.class);
        target.mRvSecondCategory = Utils.findRequiredViewAsType(source, R.id.rv_second_category, "field 'mRvSecondCategory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local first, so the field can be cleared before the views are
        // released.
        GoodsHomeNewFragment target = this.target;
        // A second unbind, or one after the first has finished, finds null here and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the view fields means any later call hits the check above.
        this.target = null;

        // Nulls each view field in the constructor's order so the fragment no longer holds views
        // of a destroyed layout. A field added to the constructor needs a matching line here, or
        // its view stays referenced.
        target.imBack = null;
        target.imGoodsSearch = null;
        target.tvSearch = null;
        target.titleName = null;
        target.merchantGoodsRadiobtnAllgoods = null;
        target.merchantGoodsRadiobtnUpgoods = null;
        target.merchantGoodsGroup = null;
        target.titleAdd = null;
        target.merchantSaoyisaoClose = null;
        target.merchantGoodsPaixu = null;
        target.merchantGoodsPaixu2 = null;
        target.rlRoot = null;
        target.textNumber = null;
        target.merchantGoodsBuytypeRb1 = null;
        target.merchantGoodsBuytypeRb2 = null;
        target.merchantGoodsBuytypeRb3 = null;
        target.layoutBatchChoose = null;
        target.mExpandableListView = null;
        target.merchantGoodsNums = null;
        target.merchantGoogsOperate = null;
        target.merchantShopTypeText = null;
        target.merchantGoodsSelectAll = null;
        target.merchantGoodsSelectBaocun = null;
        target.merchantGoodsSelectOff = null;
        target.merchantShopGoodsEditRel = null;
        target.recyclerView = null;
        target.errorlayout = null;
        // mVewStute is cleared like the typed fields even though it was bound as a plain View.
        target.mVewStute = null;
        target.layoutNoGoods = null;
        target.clerkOrderErrorlayout = null;
        target.mTvMangeClassify = null;
        target.mGoodsStatusGroup = null;
        target.mRbAll = null;
        target.mRbPutOn = null;
        target.mRbPutOff = null;
        target.mRbEmptyGoods = null;
        target.mBtnCreateGoods = null;
        target.mBtnScanGoods = null;
        target.mTvDown = null;
        target.mTvUp = null;
        target.mTvAll = null;
        target.mLlBatch = null;
        target.mTvBatch = null;
        target.mRvParentCategory = null;
        // Last field cleared; after this the fragment holds none of the bound views, and this
        // binding object cannot be reused.
        target.mRvSecondCategory = null;
    }
}
