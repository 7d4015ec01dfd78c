/*
 * Links an express account to the shop. isParamsValid checks the phone number and password and
 * shows a toast for the first problem it finds. bindingAccount posts the shop id, phone and
 * password as a JSON body, and on success shows a toast and calls the view's bindSuccess.
 */
package cn.talrator.currency.presenter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.currency.activity.RelevanceAccountMvpView;
import cn.talrator.currency.api.CurrencyApi;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;

public class RelevanceAccountPresenter extends BasePresenter<RelevanceAccountMvpView> {
    private final CurrencyApi mApi = mManager.obtainRetrofitService(CurrencyApi.class);

    /**
     * True when both fields are filled and the phone is valid; otherwise a toast tells what is wrong.
     */
    public boolean isParamsValid(String phone, String password) {
        // Checks run in order, so when both inputs are wrong only the phone message appears.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.makeTextShort("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.makeTextShort("请输入密码");
            return false;
        }
        return true;
    }

    /*关联账号*/
    public void bindingAccount(String phone, String password) {
        // bindingAccount does not validate its inputs itself, so isParamsValid has to pass before
        // calling it.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", ShopPreferences.getPreferences().getAccount().shopId);
        map.put("phone", phone);
        map.put("password", password);
        mApi.bindingAccount(new JsonBody(map))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        ToastUtils.makeTextShort("关联成功");
                        // The toast is shown before bindSuccess, so it stays on screen even if the
                        // view then closes the page.
                        mMvpView.bindSuccess();
                    }
                });
    }
}
