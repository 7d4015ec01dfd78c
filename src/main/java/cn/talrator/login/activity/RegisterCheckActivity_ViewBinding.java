/*
 * Binds six views of a RegisterCheckActivity to its fields with Butter Knife and routes every
 * click on them to the activity's onViewClick method, then undoes all of it in unbind. The
 * constructor looks each view up by id in the source view, casts it into the matching activity
 * field, keeps its own reference in a view field and attaches a debouncing listener. unbind clears
 * the activity fields first, then detaches each listener and drops each reference. The constructor
 * must run before unbind, and unbind works only once.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RegisterCheckActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners after the activity
   * fields have already been nulled.
   */
  private View view2131427643;

  private View view2131427697;

  private View view2131427693;

  private View view2131427705;

  private View view2131427702;

  private View view2131427694;

  @UiThread
  public RegisterCheckActivity_ViewBinding(RegisterCheckActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCheckActivity_ViewBinding(final RegisterCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131427643 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClick once; the clicked view is passed through so the activity can tell
    // the six apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onViewClick'");
    target.mLlShop = Utils.castView(view, R.id.ll_shop, "field 'mLlShop'", LinearLayout.class);
    view2131427697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'mLlGroup' and method 'onViewClick'");
    target.mLlGroup = Utils.castView(view, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    view2131427693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The id ll_wholesale fills the field mLlGoods; the names differ, so a change to either must
    // keep this pair together.
    view = Utils.findRequiredView(source, R.id.ll_wholesale, "field 'mLlGoods' and method 'onViewClick'");
    target.mLlGoods = Utils.castView(view, R.id.ll_wholesale, "field 'mLlGoods'", LinearLayout.class);
    view2131427705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_super_shop, "field 'mLlSuperShop' and method 'onViewClick'");
    target.mLlSuperShop = Utils.castView(view, R.id.ll_super_shop, "field 'mLlSuperShop'", LinearLayout.class);
    view2131427702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'mLlJoin' and method 'onViewClick'");
    target.mLlJoin = Utils.castView(view, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    view2131427694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCheckActivity target = this.target;
    // A second call finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlShop = null;
    target.mLlGroup = null;
    target.mLlGoods = null;
    target.mLlSuperShop = null;
    target.mLlJoin = null;

    // Removing each listener stops the view from holding the anonymous listener and, through it,
    // the activity.
    view2131427643.setOnClickListener(null);
    view2131427643 = null;
    view2131427697.setOnClickListener(null);
    view2131427697 = null;
    view2131427693.setOnClickListener(null);
    view2131427693 = null;
    view2131427705.setOnClickListener(null);
    view2131427705 = null;
    view2131427702.setOnClickListener(null);
    view2131427702 = null;
    view2131427694.setOnClickListener(null);
    view2131427694 = null;
  }
}
