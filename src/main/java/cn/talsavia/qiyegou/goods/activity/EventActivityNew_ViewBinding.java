/*
 * Binds the title back image, title text, RecyclerView and StateLayout fields of an
 * EventActivityNew to views in its layout through ButterKnife, and clears them again in unbind().
 * No click listeners are attached here, so unbind() only has to null the four fields.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.goods.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;

public class EventActivityNew_ViewBinding implements Unbinder {
  private EventActivityNew target;

  @UiThread
  public EventActivityNew_ViewBinding(EventActivityNew target) {
    // Looks views up under the window decor view, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivityNew_ViewBinding(EventActivityNew target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivityNew target = this.target;
    // Guards against a second unbind(); target is nulled right after, so any repeat call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
