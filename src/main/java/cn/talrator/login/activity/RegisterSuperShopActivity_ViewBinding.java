/*
 * Connects RegisterSuperShopActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, casts it into the matching field, and gives
 * the four clickable views a debouncing listener that forwards to onViewClick. It keeps those four
 * views so unbind can detach their listeners. unbind then nulls every field and can run only once
 * per binding.
 */
package cn.talrator.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.login.R;

public class RegisterSuperShopActivity_ViewBinding implements Unbinder {
  private RegisterSuperShopActivity target;

  private View view2131427643;

  private View view2131427448;

  private View view2131427449;

  private View view2131427444;

  @UiThread
  public RegisterSuperShopActivity_ViewBinding(RegisterSuperShopActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuperShopActivity_ViewBinding(final RegisterSuperShopActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131427643 = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread's next
    // frame, so a double tap cannot advance two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The content frame is only bound; it gets no listener.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131427448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131427449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131427444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining step views are bound for display only.
    target.mLlCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
    target.mLlStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'mLlStep1'", LinearLayout.class);
    target.mLlStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
    target.mLlStep3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'mLlStep3'", LinearLayout.class);
    target.mIvStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'mIvStep1'", ImageView.class);
    target.mIvStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'mIvStep2'", ImageView.class);
    target.mIvStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'mIvStep3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuperShopActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mFlContent = null;
    target.mBtnNext = null;
    target.mBtnSave = null;
    target.mBtnCommit = null;
    target.mLlCommit = null;
    target.mLlStep1 = null;
    target.mLlStep2 = null;
    target.mLlStep3 = null;
    target.mIvStep1 = null;
    target.mIvStep2 = null;
    target.mIvStep3 = null;

    // Clearing listeners stops the views from keeping a reference to the activity after unbinding.
    view2131427643.setOnClickListener(null);
    view2131427643 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
    view2131427449.setOnClickListener(null);
    view2131427449 = null;
    view2131427444.setOnClickListener(null);
    view2131427444 = null;
  }
}
