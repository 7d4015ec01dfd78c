/*
 * Finds the title back button, title text, XRecyclerView and error layout under the given root, by
 * default the window's decor view, and stores them in EarningInfoActivity's fields. No listeners
 * are attached here; the activity sets its own in setListener. unbind nulls the four fields and
 * may run only once per binding.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EarningInfoActivity_ViewBinding implements Unbinder {
  private EarningInfoActivity target;

  @UiThread
  public EarningInfoActivity_ViewBinding(EarningInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningInfoActivity_ViewBinding(EarningInfoActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The type check requires the XRecyclerView widget, since the activity relies on its refresh
    // and load-more calls.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mRecyclerView = null;
    target.mErrorlayout = null;
  }
}
