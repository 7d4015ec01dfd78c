/*
 * Binds CountyTerritoryCostInforActivity's five text fields to their views and routes a click on
 * the back arrow to onViewClicked. The constructor finds each view by R id and fails when one is
 * missing or has the wrong type. It keeps the back view so unbind can detach its listener. unbind
 * clears the fields and may run only once.
 */
package cn.talrator.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class CountyTerritoryCostInforActivity_ViewBinding implements Unbinder {
  private CountyTerritoryCostInforActivity target;

  /**
   * Holds the title_back view, which is a click target here rather than a field of the activity.
   */
  private View view2131428715;

  @UiThread
  public CountyTerritoryCostInforActivity_ViewBinding(CountyTerritoryCostInforActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyTerritoryCostInforActivity_ViewBinding(final CountyTerritoryCostInforActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvServiceFeeType = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_type, "field 'mTvServiceFeeType'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131428715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyTerritoryCostInforActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvServiceFee = null;
    target.mTvServiceFeeType = null;
    target.mTvType = null;
    target.mTvAddTime = null;
    target.mTvNote = null;

    // Removing the listener drops its reference to the activity so the activity can be released.
    view2131428715.setOnClickListener(null);
    view2131428715 = null;
  }
}
