/*
 * Binds the search screen's views: the constructor looks up each view ID in a source view and
 * stores it in the matching activity field. The short constructor uses the window's decor view as
 * the source. Each lookup is required and typed, so a missing or wrong view fails at bind time.
 * unbind sets every field back to null and cuts the link to the activity.
 */
package cn.talsavia.qiyegou.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.cart.R;

public class SupplierSearchActivity_ViewBinding implements Unbinder {
  private SupplierSearchActivity target;

  @UiThread
  public SupplierSearchActivity_ViewBinding(SupplierSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierSearchActivity_ViewBinding(SupplierSearchActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mDeleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'mDeleteText'", ImageButton.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierSearchActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mDeleteText = null;
    target.mEditSearch = null;
    target.mButtonSearch = null;
    target.recyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
