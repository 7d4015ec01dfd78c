/*
 * Looks up each of LeaderChooseListActivity's annotated views under a root view and stores it in
 * the matching field. No click handling is set here, since the activity wires its own listeners in
 * initView. Each lookup throws if the id is absent or the view has another type, with the quoted
 * field name in the message. unbind nulls every field once, and a second call throws.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.login.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderChooseListActivity_ViewBinding implements Unbinder {
  private LeaderChooseListActivity target;

  @UiThread
  public LeaderChooseListActivity_ViewBinding(LeaderChooseListActivity target) {
    // The single-argument form searches the activity's window decor view, which covers the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderChooseListActivity_ViewBinding(LeaderChooseListActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvCanle = Utils.findRequiredViewAsType(source, R.id.tv_canle, "field 'tvCanle'", TextView.class);
    target.editTitleSearch = Utils.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", EditText.class);
    target.ivSheach = Utils.findRequiredViewAsType(source, R.id.iv_sheach, "field 'ivSheach'", ImageView.class);
    target.rlSheachRoot = Utils.findRequiredViewAsType(source, R.id.rl_sheach_root, "field 'rlSheachRoot'", RelativeLayout.class);
    target.merchantRegistProgressList = Utils.findRequiredViewAsType(source, R.id.merchant_regist_progress_list, "field 'merchantRegistProgressList'", RecyclerView.class);
    target.loginAuditProgressRefreshLayout = Utils.findRequiredViewAsType(source, R.id.login_audit_progress_refreshLayout, "field 'loginAuditProgressRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderChooseListActivity target = this.target;
    // target is cleared before the fields, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.tvCanle = null;
    target.editTitleSearch = null;
    target.ivSheach = null;
    target.rlSheachRoot = null;
    target.merchantRegistProgressList = null;
    target.loginAuditProgressRefreshLayout = null;
  }
}
