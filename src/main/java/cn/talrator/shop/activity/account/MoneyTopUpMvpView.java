/*
 * Result callbacks for the top-up screen: an Alipay order string, a WeChat payment model, or a
 * failure with no detail.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.WechatPayModel;

public interface MoneyTopUpMvpView extends MvpView {
  void getAlipayInfoSuccess(String orderinfo);
  void getWXPayInfoSuccess(WechatPayModel mSubmitModel);
  void getInfoFailure();
}
