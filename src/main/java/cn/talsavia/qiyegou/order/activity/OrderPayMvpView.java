/*
 * Callbacks the payment presenter uses to start WeChat or Alipay payments, report balance-payment
 * results, and deliver share info, shop balance and delay-time text to the payment screen.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.WechatFriendPayInfo;

import com.weilu.pay.api.RxWxPay;

public interface OrderPayMvpView extends MvpView {

   void wechatPay(RxWxPay.WXPayBean bean);

   void aliPay(String data);

   void paySuccess();

   void payFailure();

   /**
    * 获取分享信息
    * @param info
    */
   void getShareInfo(WechatFriendPayInfo info);

   /**
    * 获取商铺余额
    * @param money
    */
   void getShopMoney(String money);

   void getOrderDelayTime(String str);
}
