/*
 * Connects the five view fields of MoneyWithdrawListActivity to the views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one looks up each id under the root it is given. unbind() may run only once: it
 * nulls the stored activity first, so a second call throws.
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
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;
import cn.talrator.shop.view.pullableview.PullToRefreshLayout;

public class MoneyWithdrawListActivity_ViewBinding implements Unbinder {
  private MoneyWithdrawListActivity target;

  @UiThread
  public MoneyWithdrawListActivity_ViewBinding(MoneyWithdrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyWithdrawListActivity_ViewBinding(MoneyWithdrawListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // found is not of the given class.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mListviewPull = Utils.findRequiredViewAsType(source, R.id.listview_pull, "field 'mListviewPull'", PinnedHeaderListView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", PullToRefreshLayout.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyWithdrawListActivity target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mListviewPull = null;
    target.mLayoutRefresh = null;
    target.mErrorlayout = null;
  }
}
