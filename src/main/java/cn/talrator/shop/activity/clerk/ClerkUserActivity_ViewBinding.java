/*
 * Connects ClerkUserActivity's @BindView fields to views in its layout and clears them again. The
 * constructor looks up each id under the source view and assigns the view to the matching
 * package-private field. It fails at once if a view is missing or has another type. unbind nulls
 * the same seven fields. The ids here must stay in step with the annotated fields in the activity.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.shop.R;

public class ClerkUserActivity_ViewBinding implements Unbinder {
  private ClerkUserActivity target;

  @UiThread
  public ClerkUserActivity_ViewBinding(ClerkUserActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkUserActivity_ViewBinding(ClerkUserActivity target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the id is missing or
    // the view has another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.merchantClerkUserName = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_user_name, "field 'merchantClerkUserName'", TextView.class);
    target.merchantClerkUserName2 = Utils.findRequiredViewAsType(source, R.id.merchant_clerk_user_name2, "field 'merchantClerkUserName2'", TextView.class);
    target.clerkRecylerview = Utils.findRequiredViewAsType(source, R.id.clerk_recylerview, "field 'clerkRecylerview'", RecyclerView.class);
    target.addClerkTitle = Utils.findRequiredViewAsType(source, R.id.add_clerk_title, "field 'addClerkTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkUserActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.title = null;
    target.merchantClerkUserName = null;
    target.merchantClerkUserName2 = null;
    target.clerkRecylerview = null;
    target.addClerkTitle = null;
  }
}
