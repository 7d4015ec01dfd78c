/*
 * Connects the fragment's three view fields to the views with matching ids inside the given root
 * view, and sets them back to null on unbind. The field description passed to
 * findRequiredViewAsType is used in its error when a view is missing or has the wrong type.
 */
package cn.talrator.sharemoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.sharemoney.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareMoneyRewardNewFragment_ViewBinding implements Unbinder {
  private ShareMoneyRewardNewFragment target;

  @UiThread
  public ShareMoneyRewardNewFragment_ViewBinding(ShareMoneyRewardNewFragment target, View source) {
    this.target = target;

    target.mSharemoneyRecycle = Utils.findRequiredViewAsType(source, R.id.sharemoney_recycle, "field 'mSharemoneyRecycle'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'mErrorLayout'", ErrorLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sharemoney_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyRewardNewFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSharemoneyRecycle = null;
    target.mErrorLayout = null;
    target.mRefreshLayout = null;
  }
}
