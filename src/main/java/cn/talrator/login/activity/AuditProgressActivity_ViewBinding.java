/*
 * Binds the five views of AuditProgressActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set when it runs.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditProgressActivity_ViewBinding implements Unbinder {
  private AuditProgressActivity target;

  @UiThread
  public AuditProgressActivity_ViewBinding(AuditProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditProgressActivity_ViewBinding(AuditProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mMerchantRegistProgressText = Utils.findRequiredViewAsType(source, R.id.merchant_regist_progress_text, "field 'mMerchantRegistProgressText'", TextView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mMerchantRegistProgressList = Utils.findRequiredViewAsType(source, R.id.merchant_regist_progress_list, "field 'mMerchantRegistProgressList'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.login_audit_progress_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditProgressActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object is still
    // reachable.
    target.mMerchantRegistProgressText = null;
    target.mTitleName = null;
    target.mTitleBack = null;
    target.mMerchantRegistProgressList = null;
    target.mSmartRefreshLayout = null;
  }
}
