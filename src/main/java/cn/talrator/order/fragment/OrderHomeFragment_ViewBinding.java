/*
 * Fills and clears the view fields of OrderHomeFragment. The constructor looks up each view by id
 * in the given layout and stores it in the matching field; unbind nulls them all. A missing or
 * wrongly typed view makes the lookup fail, naming the quoted field in its error.
 */
package cn.talrator.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.order.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class OrderHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private OrderHomeFragment target;

  @UiThread
  public OrderHomeFragment_ViewBinding(OrderHomeFragment target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMerchantSaoyisao = Utils.findRequiredViewAsType(source, R.id.merchant_saoyisao, "field 'mMerchantSaoyisao'", ImageView.class);
    target.mMerchantSaoyisaoClose = Utils.findRequiredViewAsType(source, R.id.merchant_saoyisao_close, "field 'mMerchantSaoyisaoClose'", ImageView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.indicator_order, "field 'mTabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'viewPager'", ViewPager.class);
    target.clerkOrderErrorlayout = Utils.findRequiredViewAsType(source, R.id.clerk_order_errorlayout, "field 'clerkOrderErrorlayout'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.mVewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mVewStute'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHomeFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference leaves the fragment holding none of the bound views.
    target.mTitleBack = null;
    target.mTitleOperator = null;
    target.mTitleName = null;
    target.mMerchantSaoyisao = null;
    target.mMerchantSaoyisaoClose = null;
    target.mTabSegment = null;
    target.viewPager = null;
    target.clerkOrderErrorlayout = null;
    target.rlRoot = null;
    target.mVewStute = null;
  }
}
