/*
 * ButterKnife view binding for the goods list fragment: the constructor finds the five views by ID
 * in the inflated layout and assigns them to the fragment's fields, and unbind later nulls those
 * fields. Each lookup fails if a view is missing or has the wrong type, and unbind may run only
 * once.
 */
package cn.talrator.sharemoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.sharemoney.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareMoneyGoodListFragment_ViewBinding implements Unbinder {
  private ShareMoneyGoodListFragment target;

  @UiThread
  public ShareMoneyGoodListFragment_ViewBinding(ShareMoneyGoodListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when the view is
    // absent or has the wrong class.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_second_category, "field 'mRvCategory'", RecyclerView.class);
    target.mSharemoneyRecycle = Utils.findRequiredViewAsType(source, R.id.sharemoney_recycle, "field 'mSharemoneyRecycle'", RecyclerView.class);
    target.mEl = Utils.findRequiredViewAsType(source, R.id.el, "field 'mEl'", ErrorLayout.class);
    target.mSharemoneyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sharemoney_refreshLayout, "field 'mSharemoneyRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyGoodListFragment target = this.target;
    // Clearing target before the fields are nulled makes a second unbind reach this
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mRvCategory = null;
    target.mSharemoneyRecycle = null;
    target.mEl = null;
    target.mSharemoneyRefreshLayout = null;
  }
}
