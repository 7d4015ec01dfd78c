/*
 * Binds the four views of SupplierGoodsCategoryFragment's layout into its fields when constructed,
 * and nulls those fields in unbind so the fragment holds no view references afterwards.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public class SupplierGoodsCategoryFragment_ViewBinding implements Unbinder {
  private SupplierGoodsCategoryFragment target;

  /**
   * Each required lookup throws with the field name in its message if the id is absent or has the
   * wrong type, so the layout must define all four ids.
   */
  @UiThread
  public SupplierGoodsCategoryFragment_ViewBinding(SupplierGoodsCategoryFragment target,
      View source) {
    this.target = target;

    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // mViewTransparent is looked up as a plain View, so no type is checked for it.
    target.mViewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'mViewTransparent'");
  }

  /**
   * target is copied and cleared before the fields are nulled, so a second call hits the null
   * check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierGoodsCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mViewPager = null;
    target.mIvMore = null;
    target.mViewTransparent = null;
  }
}
