/*
 * Wires OrderShareRefundActivity to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the matching activity field. The back and submit views also get
 * debounced click listeners that forward to onViewClicked. unbind reverses all of this once: it
 * clears the fields and removes the listeners. The one-argument constructor searches the
 * activity's window decor view.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.order.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class OrderShareRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderShareRefundActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from the back view and the submit
   * view.
   */
  private View view2131428384;
  private View view2131428637;

  @UiThread
  public OrderShareRefundActivity_ViewBinding(OrderShareRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShareRefundActivity_ViewBinding(final OrderShareRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131428384 = view;
    // The debounced listener ignores a repeat tap that arrives before the previous click has been
    // handled, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", QMUIRadiusImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
    target.mTvRefundGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_goods_price, "field 'mTvRefundGoodsPrice'", TextView.class);
    target.mTvRefundInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_title, "field 'mTvRefundInfoTitle'", TextView.class);
    target.mTvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'mTvRefundInfo'", TextView.class);
    target.mRvRefundInfoImg = Utils.findRequiredViewAsType(source, R.id.rv_refund_info_img, "field 'mRvRefundInfoImg'", RecyclerView.class);
    target.mQtsTab = Utils.findRequiredViewAsType(source, R.id.qts_tab, "field 'mQtsTab'", QMUITabSegment.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131428637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareRefundActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsNum = null;
    target.mTvOrderPrice = null;
    target.mTvRefundNum = null;
    target.mTvRefundGoodsPrice = null;
    target.mTvRefundInfoTitle = null;
    target.mTvRefundInfo = null;
    target.mRvRefundInfoImg = null;
    target.mQtsTab = null;
    target.mTvSubmit = null;
    target.mViewpager = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131428384.setOnClickListener(null);
    view2131428384 = null;
    view2131428637.setOnClickListener(null);
    view2131428637 = null;
  }
}
