/*
 * Connects AllInPayBindPhoneActivity's six ButterKnife fields and three click handlers to views
 * under a root view, and clears them in unbind. The back, get-code and bind buttons are each both
 * a field and a click source. Each is looked up once, cast, and kept in a view field so its
 * listener can be removed later.
 */
package cn.talrator.allinpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.allinpay.R;

public class AllInPayBindPhoneActivity_ViewBinding implements Unbinder {
  private AllInPayBindPhoneActivity target;

  /**
   * Held only so unbind can detach the listeners; each pairs with one clickable id.
   */
  private View view2131427765;

  private View view2131427806;

  private View view2131427556;

  @UiThread
  public AllInPayBindPhoneActivity_ViewBinding(AllInPayBindPhoneActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInPayBindPhoneActivity_ViewBinding(final AllInPayBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView throws when the view is not of the
    // declared type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131427765 = view;
    // Each listener forwards to onViewClicked, which branches on the view id; debouncing stops a
    // double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_get_id, "field 'mTxGetId' and method 'onViewClicked'");
    target.mTxGetId = Utils.castView(view, R.id.tx_get_id, "field 'mTxGetId'", TextView.class);
    view2131427806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_bind, "field 'mImRegister' and method 'onViewClicked'");
    target.mImRegister = Utils.castView(view, R.id.im_bind, "field 'mImRegister'", TextView.class);
    view2131427556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInPayBindPhoneActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mEdtPhone = null;
    target.mEdtId = null;
    target.mTxGetId = null;
    target.mImRegister = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    view2131427765.setOnClickListener(null);
    view2131427765 = null;
    view2131427806.setOnClickListener(null);
    view2131427806 = null;
    view2131427556.setOnClickListener(null);
    view2131427556 = null;
  }
}
