/*
 * Binds the fragment's recycler view, refresh layout and error layout to its fields by resource
 * id, with no click handlers; unbind nulls those fields and works only once.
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

public class ShareMoneyRewardFragment_ViewBinding implements Unbinder {
  private ShareMoneyRewardFragment target;

  @UiThread
  public ShareMoneyRewardFragment_ViewBinding(ShareMoneyRewardFragment target, View source) {
    this.target = target;

    target.mSharemoneyRecycle = Utils.findRequiredViewAsType(source, R.id.sharemoney_recycle, "field 'mSharemoneyRecycle'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sharemoney_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSharemoneyRecycle = null;
    target.mRefreshLayout = null;
    target.mErrorLayout = null;
  }
}
