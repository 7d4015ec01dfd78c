/*
 * Wires AllInPayAgreementActivity's ButterKnife fields and its two click handlers to views under a
 * root view, and undoes both in unbind. Each view that gets a listener is also kept in a field so
 * unbind can detach it. unbind may run only once.
 */
package cn.talrator.allinpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.allinpay.R;

public class AllInPayAgreementActivity_ViewBinding implements Unbinder {
  private AllInPayAgreementActivity target;

  /**
   * Back button and agree button, held only so unbind can remove their listeners.
   */
  private View view2131427765;

  private View view2131427429;

  @UiThread
  public AllInPayAgreementActivity_ViewBinding(AllInPayAgreementActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInPayAgreementActivity_ViewBinding(final AllInPayAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every bound id.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mLlWebRoot = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'mLlWebRoot'", LinearLayout.class);
    target.mTvErorr = Utils.findRequiredViewAsType(source, R.id.tv_erorr, "field 'mTvErorr'", TextView.class);
    target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
    // The agree button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_agree_pay_agreement, "field 'mBtnAgreePayAgreement' and method 'onViewClicked'");
    target.mBtnAgreePayAgreement = Utils.castView(view, R.id.btn_agree_pay_agreement, "field 'mBtnAgreePayAgreement'", Button.class);
    view2131427429 = view;
    // Debounced listeners forward to onViewClicked, which branches on the view id; a rapid double
    // tap does not call it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131427765 = view;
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
    AllInPayAgreementActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mLlWebRoot = null;
    target.mTvErorr = null;
    target.mTvErrorMsg = null;
    target.mBtnAgreePayAgreement = null;

    view2131427429.setOnClickListener(null);
    view2131427429 = null;
    view2131427765.setOnClickListener(null);
    view2131427765 = null;
  }
}
