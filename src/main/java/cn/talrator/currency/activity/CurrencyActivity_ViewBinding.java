/*
 * Looks up each view by id under a root view and assigns it to the matching CurrencyActivity
 * field. unbind later clears those fields.
 */
package cn.talrator.currency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.currency.R;
import cn.talrator.utils.view.RiseNumberTextView;

public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private CurrencyActivity target;

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The description
    // string names the field in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleGuize = Utils.findRequiredViewAsType(source, R.id.title_guize, "field 'mTitleGuize'", ImageView.class);
    target.mTvSqbSqb = Utils.findRequiredViewAsType(source, R.id.tv_sqb_sqb, "field 'mTvSqbSqb'", RiseNumberTextView.class);
    target.mTvSqbCaigou = Utils.findRequiredViewAsType(source, R.id.tv_sqb_caigou, "field 'mTvSqbCaigou'", TextView.class);
    target.mIvSqbYou = Utils.findRequiredViewAsType(source, R.id.iv_sqb_you, "field 'mIvSqbYou'", ImageView.class);
    target.mTvAqbMoney = Utils.findRequiredViewAsType(source, R.id.tv_aqb_money, "field 'mTvAqbMoney'", TextView.class);
    target.mTvAqbTobind = Utils.findRequiredViewAsType(source, R.id.tv_aqb_tobind, "field 'mTvAqbTobind'", TextView.class);
    target.mRlSqbSqkd = Utils.findRequiredViewAsType(source, R.id.rl_sqb_sqkd, "field 'mRlSqbSqkd'", RelativeLayout.class);
    target.mTvOffMoney = Utils.findRequiredViewAsType(source, R.id.tv_off_money, "field 'mTvOffMoney'", TextView.class);
    target.mRlSqbXxsk = Utils.findRequiredViewAsType(source, R.id.rl_sqb_xxsk, "field 'mRlSqbXxsk'", RelativeLayout.class);
    target.mTvActivityMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_money, "field 'mTvActivityMoney'", TextView.class);
    target.mRlSqbHd = Utils.findRequiredViewAsType(source, R.id.rl_sqb_hd, "field 'mRlSqbHd'", RelativeLayout.class);
    target.mTvSqbXfjl = Utils.findRequiredViewAsType(source, R.id.tv_sqb_xfjl, "field 'mTvSqbXfjl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding onto its views after unbinding.
    target.mTitleBack = null;
    target.mTitleGuize = null;
    target.mTvSqbSqb = null;
    target.mTvSqbCaigou = null;
    target.mIvSqbYou = null;
    target.mTvAqbMoney = null;
    target.mTvAqbTobind = null;
    target.mRlSqbSqkd = null;
    target.mTvOffMoney = null;
    target.mRlSqbXxsk = null;
    target.mTvActivityMoney = null;
    target.mRlSqbHd = null;
    target.mTvSqbXfjl = null;
  }
}
