/*
 * Connects MoneyTopUpListActivity's title, list and error-layout fields to their views by id, and
 * nulls the same four fields on unbind, which may run only once.
 */
package cn.talrator.shop.activity.account;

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

public class MoneyTopUpListActivity_ViewBinding implements Unbinder {
  private MoneyTopUpListActivity target;

  @UiThread
  public MoneyTopUpListActivity_ViewBinding(MoneyTopUpListActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTopUpListActivity_ViewBinding(MoneyTopUpListActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or a view of the wrong type fails, and the error names the
    // quoted field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTopUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mRecyclerView = null;
    target.mErrorlayout = null;
  }
}
