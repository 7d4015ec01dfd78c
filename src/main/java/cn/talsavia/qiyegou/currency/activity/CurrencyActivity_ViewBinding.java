/*
 * Connects CurrencyActivity's view fields to views in its layout and forwards clicks to it. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the activity. For the six clickable views it also keeps the view and installs a listener that
 * calls onViewClicked. unbind reverses this by clearing the activity's fields and removing the
 * listeners, and it may run only once.
 */
package cn.talsavia.qiyegou.currency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.utils.view.RiseNumberTextView;
import cn.talsavia.qiyegou.currency.R;

public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CurrencyActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View titleBackView;

  private View titleOperatorView;

  private View tvGetExpressView;

  private View tvGetOfflineView;

  private View tvGetActivityView;

  private View tvRecordView;

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so the error message says what was expected.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one quick double tap cannot open two dialogs or two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_operator, "field 'mTitleOperator' and method 'onViewClicked'");
    target.mTitleOperator = Utils.castView(view, R.id.title_operator, "field 'mTitleOperator'", ImageView.class);
    titleOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The price view has no click handler, so it is looked up and cast in one call and not kept
    // for unbind.
    target.mTvCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.tv_currency_price, "field 'mTvCurrencyPrice'", RiseNumberTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_express, "field 'mTvGetExpress' and method 'onViewClicked'");
    target.mTvGetExpress = Utils.castView(view, R.id.tv_get_express, "field 'mTvGetExpress'", TextView.class);
    tvGetExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_offline, "field 'mTvGetOffline' and method 'onViewClicked'");
    target.mTvGetOffline = Utils.castView(view, R.id.tv_get_offline, "field 'mTvGetOffline'", TextView.class);
    tvGetOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_activity, "field 'mTvGetActivity' and method 'onViewClicked'");
    target.mTvGetActivity = Utils.castView(view, R.id.tv_get_activity, "field 'mTvGetActivity'", TextView.class);
    tvGetActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast to TextView throws if the layout puts a view of another class under this id.
    target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.im_user_currency_price, "field 'mTvCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleOperator = null;
    target.mTvCurrencyPrice = null;
    target.mTvGetExpress = null;
    target.mTvGetOffline = null;
    target.mTvGetActivity = null;
    target.mTvRecord = null;
    target.mTvCurrency = null;

    // Listeners are removed so the views no longer hold a path back to the activity once bindings
    // are cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleOperatorView.setOnClickListener(null);
    titleOperatorView = null;
    tvGetExpressView.setOnClickListener(null);
    tvGetExpressView = null;
    tvGetOfflineView.setOnClickListener(null);
    tvGetOfflineView = null;
    tvGetActivityView.setOnClickListener(null);
    tvGetActivityView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
