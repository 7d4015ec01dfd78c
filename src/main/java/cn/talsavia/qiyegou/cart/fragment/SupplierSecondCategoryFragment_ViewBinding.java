/*
 * Finds the category list, goods list and refresh layout in SupplierSecondCategoryFragment's view
 * and assigns them to its fields, then nulls them in unbind.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierSecondCategoryFragment_ViewBinding implements Unbinder {
  private SupplierSecondCategoryFragment target;

  /**
   * Each lookup throws with the field name in its message if the id is absent or not of the
   * expected class.
   */
  @UiThread
  public SupplierSecondCategoryFragment_ViewBinding(SupplierSecondCategoryFragment target,
      View source) {
    this.target = target;

    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * target is cleared before the fields, so calling unbind twice throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierSecondCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mRvGoods = null;
    target.mRefreshLayout = null;
  }
}
