/*
 * Binds MessageFragment's tab strip, pager, status-bar spacer and back arrow from the inflated
 * layout, and routes back-arrow clicks to onViewClicked through a debounced listener. unbind
 * clears the fields and detaches that listener once; a second call throws IllegalStateException.
 */
package cn.talrator.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.base.utils.MvpView.MyWorkViewPager;
import cn.talrator.shop.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so unbind can detach the listener after target.mTitleBack has been nulled.
   */
  private View mTitleBackView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mMergeShopHomeTab = Utils.findRequiredViewAsType(source, R.id.merge_shop_home_tab, "field 'mMergeShopHomeTab'", SlidingTabLayout.class);
    target.mMergeViewpager = Utils.findRequiredViewAsType(source, R.id.merge_viewpager, "field 'mMergeViewpager'", MyWorkViewPager.class);
    // The spacer is bound as a plain View, so any widget type in the layout is accepted for it.
    target.mViewStute = Utils.findRequiredView(source, R.id.view_stute, "field 'mViewStute'");
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    mTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The fragment's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMergeShopHomeTab = null;
    target.mMergeViewpager = null;
    target.mViewStute = null;
    target.mTitleBack = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
  }
}
