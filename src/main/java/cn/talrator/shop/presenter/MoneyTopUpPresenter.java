/*
 * Requests payment parameters for a top-up of the given amount from either the WeChat or the
 * Alipay endpoint and passes them to the view. Both calls put the amount into the inherited params
 * map under "money", and both report failures through the view's getInfoFailure. A separate method
 * opens the result screen.
 */
package cn.talrator.shop.presenter;

import android.content.Context;
import android.content.Intent;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyResultActivity;
import cn.talrator.shop.activity.account.MoneyTopUpMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.AliPayModel;
import cn.talrator.shop.model.WechatPayModel;

public class MoneyTopUpPresenter extends BasePresenter<MoneyTopUpMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * 获取微信支付信息
     * @param money
     */
    public void getWXPayParameters(String money) {
        putMap("money", money);
        mApi.getWXPayParameters(params).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<WechatPayModel>() {
            @Override
            public void onHandleError(String message, boolean showMsg) {
                // super runs first, so the base observer's default error handling happens before
                // the view is notified.
                super.onHandleError(message, showMsg);
                mMvpView.getInfoFailure();
            }

            @Override
            public void onHandleSuccess(WechatPayModel wechatPayModel) {
                mMvpView.getWXPayInfoSuccess(wechatPayModel);
            }
        });
    }

    /**
     * 获取支付宝支付信息
     * @param money
     */
    public void getAlipayParameters(String money) {
        putMap("money", money);
        mApi.getAlipayParameters(params).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<AliPayModel>() {
            @Override
            public void onHandleError(String message, boolean showMsg) {
                // As with the WeChat call, the base handling runs before the view hears of the
                // failure.
                super.onHandleError(message, showMsg);
                mMvpView.getInfoFailure();
            }

            @Override
            public void onHandleSuccess(AliPayModel aliPayModel) {
                // Only the data field of the response reaches the view, while the WeChat call
                // passes the whole model.
                mMvpView.getAlipayInfoSuccess(aliPayModel.data);
            }
        });
    }

    /**
     * 进入充值结果Activity
     * @param applicationContext
     * @param isTopUp
     */
    public void startMoneyResult(Context applicationContext, boolean isTopUp, String account, String details, String moneyNum) {
        // The extras are the same keys the withdraw presenter's startMoneyResult uses, minus
        // into_type. The flag isTopUp is stored under "isTopUp".
        Intent intent = new Intent(applicationContext, MoneyResultActivity.class);
        intent.putExtra("isTopUp", isTopUp);
        intent.putExtra("account_name", account);
        intent.putExtra("account_info", details);
        intent.putExtra("money_number", moneyNum);
        applicationContext.startActivity(intent);
    }
}
