/*
 * Looks up each required view of a GoodsClassifyListActivity under a source view by id, casts it
 * to its field's type and stores it on the activity. The back icon and the right title icon also
 * send clicks to the activity's onViewClicked through debouncing listeners. The constructor does
 * all the binding. unbind must then be called once to null the fields and detach both listeners,
 * and a second call throws.
 */
package cn.talrator.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.goods.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassifyListActivity_ViewBinding implements Unbinder {
  private GoodsClassifyListActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener after the activity's field has been
   * set to null.
   */
  private View titleBackView;

  private View ivTitleRightView;

  @UiThread
  public GoodsClassifyListActivity_ViewBinding(GoodsClassifyListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyListActivity_ViewBinding(final GoodsClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the quoted text goes into the error
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // Debouncing drops clicks that arrive while an earlier click is still pending, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyListActivity target = this.target;
    // The target is cleared first, so a later unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mIvTitleRight = null;
    target.mRvList = null;
    target.mSwipeRefreshLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
  }
}
