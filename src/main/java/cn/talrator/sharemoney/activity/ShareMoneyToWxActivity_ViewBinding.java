/*
 * Binds the activity's annotated view fields to views under a layout root and clears them again.
 * The one-argument constructor uses the window's decor view as that root. Each lookup finds a view
 * by id, casts it to the field's type, and names the field in the error raised when the view is
 * missing or of another type.
 */
package cn.talrator.sharemoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.sharemoney.R;

public class ShareMoneyToWxActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it is null after unbind.
   */
  private ShareMoneyToWxActivity target;

  @UiThread
  public ShareMoneyToWxActivity_ViewBinding(ShareMoneyToWxActivity target) {
    // Binds against the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMoneyToWxActivity_ViewBinding(ShareMoneyToWxActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'mTitleOperator'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mShareWeixin = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'mShareWeixin'", TextView.class);
    target.mShareWeixin1 = Utils.findRequiredViewAsType(source, R.id.tv_share_weixinf, "field 'mShareWeixin1'", TextView.class);
    target.mSharemoneyCekboxImg = Utils.findRequiredViewAsType(source, R.id.sharemoney_cekbox_img, "field 'mSharemoneyCekboxImg'", CheckBox.class);
    target.mSharemoneyTowxTopLin = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_top_lin, "field 'mSharemoneyTowxTopLin'", LinearLayout.class);
    target.mSharemoneyCekboxUrl = Utils.findRequiredViewAsType(source, R.id.sharemoney_cekbox_url, "field 'mSharemoneyCekboxUrl'", CheckBox.class);
    target.mSharemoneyTowxTottomLin = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_tottom_lin, "field 'mSharemoneyTowxTottomLin'", LinearLayout.class);
    target.mSharemoneyTowxViewpage = Utils.findRequiredViewAsType(source, R.id.sharemoney_towx_viewpage, "field 'mSharemoneyTowxViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoneyToWxActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity after
    // unbinding.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleOperator = null;
    target.mTitle = null;
    target.mShareWeixin = null;
    target.mShareWeixin1 = null;
    target.mSharemoneyCekboxImg = null;
    target.mSharemoneyTowxTopLin = null;
    target.mSharemoneyCekboxUrl = null;
    target.mSharemoneyTowxTottomLin = null;
    target.mSharemoneyTowxViewpage = null;
  }
}
