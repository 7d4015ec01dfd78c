/*
 * Binds the poster fragment's layout views into its fields and sends five of them to a single
 * click handler, then undoes all of that on unbind. The constructor looks up each id under source
 * and casts the view to the field's widget type. It also keeps the five clickable views in this
 * object so unbind can detach their listeners later. Every listener calls target.onViewClicked
 * with the clicked view, so the fragment tells the five apart by that view. Construction needs the
 * inflated layout, and unbind may run only once per binding.
 */
package cn.talrator.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.goods.R;

public class GoodsPosterFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks a binding already cleared, which is what makes a
     * second unbind throw.
     */
    private GoodsPosterFragment target;

    /**
     * Kept only so unbind can remove the listener set on it. The fragment's own field is already
     * null by the time these are used.
     */
    private View tvType2View;
    private View tvDetailView;
    private View btnCheckGoodsView;
    private View btnChangeView;
    private View btnSaveView;

    /**
     * Runs on the UI thread because it touches views. Each required lookup throws if the id is
     * absent from source or the view is not of the requested type, so a layout missing any of
     * these ids fails here instead of leaving a null field.
     */
    @UiThread
    public GoodsPosterFragment_ViewBinding(final GoodsPosterFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the fragment field, saved for
        // unbind, then given its listener.
        View view;
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'", LinearLayout.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
        target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
        target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.mIvTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag_2, "field 'mIvTag2'", ImageView.class);
        target.mIvTag3 = Utils.findRequiredViewAsType(source, R.id.iv_tag_3, "field 'mIvTag3'", ImageView.class);
        target.mIvTag4 = Utils.findRequiredViewAsType(source, R.id.iv_tag_4, "field 'mIvTag4'", ImageView.class);
        target.mIvTag5 = Utils.findRequiredViewAsType(source, R.id.iv_tag_5, "field 'mIvTag5'", ImageView.class);
        target.mIvTag6 = Utils.findRequiredViewAsType(source, R.id.iv_tag_6, "field 'mIvTag6'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'mTvType1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'mTvType2' and method 'onViewClicked'");
        target.mTvType2 = Utils.castView(view, R.id.tv_type_2, "field 'mTvType2'", TextView.class);
        tvType2View = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, then forwards to doClick. The anonymous class captures target, so
        // the view keeps the fragment reachable until the listener is cleared in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtType2 = Utils.findRequiredViewAsType(source, R.id.et_type_2, "field 'mEtType2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
        target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        tvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        // The three buttons below follow the same find, cast, save and listen steps as the two
        // text views above.
        view = Utils.findRequiredView(source, R.id.btn_check_goods, "field 'mButtonCheckGoods' and method 'onViewClicked'");
        target.mButtonCheckGoods = Utils.castView(view, R.id.btn_check_goods, "field 'mButtonCheckGoods'", Button.class);
        btnCheckGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvShopView = Utils.findRequiredViewAsType(source, R.id.tv_shop_view, "field 'mTvShopView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'mButtonChange' and method 'onViewClicked'");
        target.mButtonChange = Utils.castView(view, R.id.btn_change, "field 'mButtonChange'", Button.class);
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.btn_save, "field 'mButtonSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'mTvPromise'", TextView.class);
        target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQRCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPosterFragment target = this.target;
        // Reading and then clearing this.target before anything else means a second call hits this
        // check and throws, instead of calling setOnClickListener on view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field, so no view outlives the binding through the fragment.
        target.mNestedScrollView = null;
        target.mLlBottom = null;
        target.mLlGoodsInfo = null;
        target.mTvGoodsName = null;
        target.mTvShopPrice = null;
        target.mTvMarketPrice = null;
        target.mTvFeature = null;
        target.mIvTag = null;
        target.mIvTag2 = null;
        target.mIvTag3 = null;
        target.mIvTag4 = null;
        target.mIvTag5 = null;
        target.mIvTag6 = null;
        target.mTvName = null;
        target.mTvType1 = null;
        target.mTvType2 = null;
        target.mEtType2 = null;
        target.mTvDetail = null;
        target.mEtDetail = null;
        target.mIvContent = null;
        target.mButtonCheckGoods = null;
        target.mTvShopView = null;
        target.mButtonChange = null;
        target.mButtonSave = null;
        target.mTvPromise = null;
        target.mIvQRCode = null;

        // Removing each listener breaks the view-to-fragment reference held by its anonymous
        // class. The saved view is then dropped as well.
        tvType2View.setOnClickListener(null);
        tvType2View = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        btnCheckGoodsView.setOnClickListener(null);
        btnCheckGoodsView = null;
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
