/*
 * Links the fields of a MainTodayAdapter.ViewHolder to views found by id and later clears them.
 * The constructor looks up all thirteen views inside the source view. Unbinding nulls each field
 * and drops the holder reference, so the pair must be used in the order bind first, then unbind at
 * most once.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.home.R;

public class MainTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what marks the bindings as already cleared.
   */
  private MainTodayAdapter.ViewHolder target;

  @UiThread
  public MainTodayAdapter$ViewHolder_ViewBinding(MainTodayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type. If one is missing or has the wrong
    // type, an exception is thrown whose message names the field from the description string.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.ivToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'ivToday'", ImageView.class);
    target.ivToday1 = Utils.findRequiredViewAsType(source, R.id.iv_today_1, "field 'ivToday1'", ImageView.class);
    target.ivToday2 = Utils.findRequiredViewAsType(source, R.id.iv_today_2, "field 'ivToday2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first so its fields can still be nulled after this.target is
    // reset. A second unbind call finds null and throws IllegalStateException.
    MainTodayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.ivTitleIcon = null;
    target.ivToday = null;
    target.ivToday1 = null;
    target.ivToday2 = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
