/*
 * Connects the @BindView fields of an OrderPurchaseItem to views found by id. The constructor
 * looks up each view in source, checks its type and stores it in the target's package-visible
 * field. unbind clears every field and the target reference, so a second unbind throws.
 */
package cn.talsavia.qiyegou.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.talsavia.qiyegou.order.R;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderPurchaseItem_ViewBinding implements Unbinder {
  private OrderPurchaseItem target;

  @UiThread
  public OrderPurchaseItem_ViewBinding(OrderPurchaseItem target) {
    // With no separate source given, the target view itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public OrderPurchaseItem_ViewBinding(OrderPurchaseItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if a view with that id is
    // missing or has another type.
    target.mOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'mOrderShopName'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mIvGoodsPic1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic1, "field 'mIvGoodsPic1'", ImageView.class);
    target.mIvGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic2, "field 'mIvGoodsPic2'", ImageView.class);
    target.mIvGoodsPic3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic3, "field 'mIvGoodsPic3'", ImageView.class);
    target.mTvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
    target.mTextGoodsPrices = Utils.findRequiredViewAsType(source, R.id.text_goods_prices, "field 'mTextGoodsPrices'", TextView.class);
    target.mTvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mTvOrderPay'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdown'", CountdownView.class);
    target.mButtonOrderPay = Utils.findRequiredViewAsType(source, R.id.button_order_pay, "field 'mButtonOrderPay'", LinearLayout.class);
    target.mButtonOrderFinish = Utils.findRequiredViewAsType(source, R.id.button_order_finish, "field 'mButtonOrderFinish'", QMUIRoundButton.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPurchaseItem target = this.target;
    // A cleared binding throws instead of silently doing nothing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any later use of the row's views fails with a
    // NullPointerException.
    target.mOrderShopName = null;
    target.mTvOrderState = null;
    target.mIvGoodsPic1 = null;
    target.mIvGoodsPic2 = null;
    target.mIvGoodsPic3 = null;
    target.mTvGoodsNumber = null;
    target.mTextGoodsPrices = null;
    target.mTvOrderPay = null;
    target.mCountdown = null;
    target.mButtonOrderPay = null;
    target.mButtonOrderFinish = null;
    target.mButtonDelete = null;
  }
}
