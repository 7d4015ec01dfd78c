/*
 * Looks up the twelve views of the payment activity by id, assigns them to its fields, and clears
 * them again on unbind. Any missing id or wrong view type makes findRequiredViewAsType fail while
 * binding, so every id listed here must exist in the activity's layout. The fields it writes are
 * package-private in OrderPayActivity, which is why this class lives in the same package.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talsavia.qiyegou.order.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    // Kept so that unbind can reach the same activity later and clear its fields.
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mButtonPay = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'mButtonPay'", Button.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mButtonWechatPay = Utils.findRequiredViewAsType(source, R.id.button_wechat_pay, "field 'mButtonWechatPay'", RadioButton.class);
    target.mButtonAlipay = Utils.findRequiredViewAsType(source, R.id.button_alipay, "field 'mButtonAlipay'", RadioButton.class);
    target.mButtonMerchantPay = Utils.findRequiredViewAsType(source, R.id.button_merchant_pay, "field 'mButtonMerchantPay'", RadioButton.class);
    target.mButtonWechatFriendPay = Utils.findRequiredViewAsType(source, R.id.button_wechat_friend_pay, "field 'mButtonWechatFriendPay'", RadioButton.class);
    target.mTvCoinHint = Utils.findRequiredViewAsType(source, R.id.tv_coin_hint, "field 'mTvCoinHint'", TextView.class);
    target.mTvMerchantPay = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pay, "field 'mTvMerchantPay'", TextView.class);
    target.mIvMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'mIvMerchant'", ImageView.class);
    // The row layout is bound here even though the shown activity code never reads it.
    target.mRlWechatFriend = Utils.findRequiredViewAsType(source, R.id.rl_wechat_friend, "field 'mRlWechatFriend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Guards against unbinding twice, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mButtonPay = null;
    target.mMoney = null;
    target.mButtonWechatPay = null;
    target.mButtonAlipay = null;
    target.mButtonMerchantPay = null;
    target.mButtonWechatFriendPay = null;
    target.mTvCoinHint = null;
    target.mTvMerchantPay = null;
    target.mIvMerchant = null;
    target.mRlWechatFriend = null;
  }
}
