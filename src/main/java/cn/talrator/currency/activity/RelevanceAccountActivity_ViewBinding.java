/*
 * Assigns the RelevanceAccountActivity view fields and attaches debouncing click listeners to the
 * back and submit views, which forward to onViewClicked. Those two views are kept so unbind can
 * detach their listeners.
 */
package cn.talrator.currency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.currency.R;

public class RelevanceAccountActivity_ViewBinding implements Unbinder {
  private RelevanceAccountActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View titleBackView;

  private View imNowLoginView;

  @UiThread
  public RelevanceAccountActivity_ViewBinding(RelevanceAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevanceAccountActivity_ViewBinding(final RelevanceAccountActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, because the same object must both be cast for the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeated taps, which limits duplicate submissions
    // through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mEdLoginTel = Utils.findRequiredViewAsType(source, R.id.ed_login_tel, "field 'mEdLoginTel'", EditText.class);
    target.mEdLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'mEdLoginPwd'", EditText.class);
    // The submit view follows the same find, cast and listener sequence as the back view.
    view = Utils.findRequiredView(source, R.id.im_now_login, "field 'mImNowLogin' and method 'onViewClicked'");
    target.mImNowLogin = Utils.castView(view, R.id.im_now_login, "field 'mImNowLogin'", TextView.class);
    imNowLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceAccountActivity target = this.target;
    // A repeated unbind throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mEdLoginTel = null;
    target.mEdLoginPwd = null;
    target.mImNowLogin = null;

    // Removing the listeners breaks the link from the views back to the activity. The stored
    // references are then cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    imNowLoginView.setOnClickListener(null);
    imNowLoginView = null;
  }
}
