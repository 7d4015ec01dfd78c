/*
 * Connects the fields of ClerkActivity to views in its layout by id, and clears them again on
 * unbind. Here title_operator is bound as an ImageView, while the add screen binds the same id as
 * a TextView, so each layout must use the matching widget. Each required lookup throws an
 * exception if a view is missing or of another type.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;

public class ClerkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ClerkActivity target;

  @UiThread
  public ClerkActivity_ViewBinding(ClerkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkActivity_ViewBinding(ClerkActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references the activity holds.
    target.titleBack = null;
    target.titleName = null;
    target.titleOperator = null;
    target.title = null;
    target.recyclerView = null;
    target.errorLayout = null;
  }
}
