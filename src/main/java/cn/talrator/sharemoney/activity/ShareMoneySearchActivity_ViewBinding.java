/*
 * Connects the search activity to its list, refresh layout, title texts, keyword input and back
 * button by looking each view up by id in a root view. unbind() clears the same six fields, and a
 * second call throws.
 */
package cn.talrator.sharemoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.sharemoney.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 分享赚钱 搜索页
 */

public class ShareMoneySearchActivity_ViewBinding implements Unbinder {
  private ShareMoneySearchActivity target;

  @UiThread
  public ShareMoneySearchActivity_ViewBinding(ShareMoneySearchActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMoneySearchActivity_ViewBinding(ShareMoneySearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the error.
    target.mSharemoneyRecycle = Utils.findRequiredViewAsType(source, R.id.sharemoney_recycle, "field 'mSharemoneyRecycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sharemoney_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.sharemoney_title_search = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'sharemoney_title_search'", TextView.class);
    target.sharemoney_title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'sharemoney_title_name'", TextView.class);
    target.sharemoney_edit_title_search = Utils.findRequiredViewAsType(source, R.id.edit_title_search, "field 'sharemoney_edit_title_search'", EditText.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneySearchActivity target = this.target;
    // Clearing target first makes any later unbind() call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSharemoneyRecycle = null;
    target.mRefreshLayout = null;
    target.sharemoney_title_search = null;
    target.sharemoney_title_name = null;
    target.sharemoney_edit_title_search = null;
    target.title_back = null;
  }
}
