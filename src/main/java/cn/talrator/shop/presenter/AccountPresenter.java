/*
 * Loads account-page data for the view: balances, withdrawal permission, pay-password status,
 * withdrawal dates, fees, total sales and the shop phone. Each public method fires one independent
 * Retrofit call through applySchedulers and a BaseDefaultObserver. On success it forwards the
 * parsed value to one AccountMvpView callback. Several calls read the shop id from
 * ShopPreferences' stored account, so an account must already be saved before they run. The two
 * raw-string endpoints are parsed here with org.json instead of being mapped to beans.
 */
package cn.talrator.shop.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.account.AccountMvpView;
import cn.talrator.shop.activity.account.WebViewActivity;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CashDateBean;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PhoneBean;
import cn.talrator.shop.model.StoreDataModuleNew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPresenter extends BasePresenter<AccountMvpView> {

    /**
     * Both services come from the inherited mManager when the presenter is constructed;
     * permissions go through the shared base-module API, everything else through ShopApi.
     */
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);
    private BaseUserPermissApi mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);


    /**
     * 获取金额，余额
     */
    public void getYue() {
        // Sends the online and offline amounts to two separate view callbacks; a null body shows
        // the failure toast instead.
        mApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                        if (storeDataModuleNew != null) {
                            mMvpView.getOnLineMoney(storeDataModuleNew.money);
                            mMvpView.getOffLinMoney(storeDataModuleNew.offlineMoney);
                        } else {
                            mMvpView.showToast(R.string.fail_get_store_info);
                        }
                    }
                });
    }


    /**
     * 判断提现权限
     */
    public void getUserPermiss2(String permiss) {
        mBaseUserPermissApi.getUserPermiss().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserPermissionBean>() {
            @Override
            public void onHandleSuccess(UserPermissionBean bean) {
                if (bean != null) {
                    // Collects the id of every permission entry so both checks below are plain
                    // list lookups.
                    List<UserPermissionBean.EmbeddedBean.ContentBean> list = bean._embedded.content;
                    List<String> stringlist = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        stringlist.add(list.get(i).id);
                    }
                    boolean permiss2 = false;
                    // Withdrawal is allowed if the user has either the SQR_SHOP_ID permission or
                    // the caller-supplied id; for example ids [a, b] with permiss "b" gives true.
                    // With a null bean the view is never called.
                    if (stringlist.contains(UserClerkPermiss.SQR_SHOP_ID.getId()) || stringlist.contains(permiss)) {
                        permiss2 = true;
                    }
                    mMvpView.getUserTiXianPermiss(permiss2,bean);
                }
            }

            // Only delegates to the base observer, so errors get the default handling.
            @Override
            public void onHandleError(String msg, boolean isSuccess) {
                super.onHandleError(msg, isSuccess);
            }
        });

    }


    public void shopPaypwdStatus() {
        // Appending "" turns the stored shop id into the String the endpoint takes.
        mApi.shopPaypwdStatus(ShopPreferences.getPreferences().getAccount().shopId + "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(baseRespone);
                            // optBoolean yields false when "result" is absent or not a boolean, so
                            // the view then sees the status as false. A body that is not JSON only
                            // prints a stack trace and the view gets no callback.
                            mMvpView.getPayPwdStatus(jsonObject.optBoolean("result"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getCashInfo() {
        // The rule text comes back as a URL, which is opened in WebViewActivity under the title
        // 提现规则. A null response or an empty rule does nothing.
        mApi.getCashInfo("101")
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CashInfo>() {
                    @Override
                    public void onHandleSuccess(CashInfo cashInfo) {
                        if (cashInfo != null && !TextUtils.isEmpty(cashInfo.rule)) {
                            Intent intent = new Intent(mMvpView.getContext(), WebViewActivity.class);
                            intent.putExtra("title", "提现规则");
                            intent.putExtra("url", cashInfo.rule);
                            mMvpView.getContext().startActivity(intent);
                        }
                    }
                });
    }

    public void getShopOtherFee(String shopId) {
        mApi.getShopOtherFee(shopId).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<NewCountyTerrirotyRuleBean>() {
                    @Override
                    public void onHandleSuccess(NewCountyTerrirotyRuleBean bean) {
                        mMvpView.getShopOtherFeeSuccess(bean);
                    }

                    // Plain delegation to the default error handling; the view gets no error
                    // callback.
                    @Override
                    public void onHandleError(String msg, boolean isSuccess) {
                        super.onHandleError(msg, isSuccess);
                    }
                });
    }


    /**
     * 获取总交易额
     *
     * @param shopId
     */
    public void getAppSale(String shopId) {
        // Same endpoint as getAppSaleYesterday, but with an empty second argument; the result goes
        // to getTotalSales.
        mApi.getSale(shopId, "").compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(baseRespone);
                            // Falls back to 0 when "totalSales" is missing, so a body of {}
                            // reports 0.0.
                            double sale = jsonObject.optDouble("totalSales", 0);//总金额
                            mMvpView.getTotalSales(sale);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getAppSaleYesterday(String shopId, String yesd) {
        // The yesd string is passed through unchanged as the endpoint's second argument; the
        // result goes to getTotalSalesYesterday.
        mApi.getSale(shopId, yesd).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(baseRespone);
                            double sale = jsonObject.optDouble("totalSales", 0);//总金额
                            mMvpView.getTotalSalesYesterday(sale);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Forwards the CashDateBean as received, null included, with no checks.
     */
    public void queryCashOutDate(String shopId) {
        mApi.queryCashOutDate(shopId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<CashDateBean>() {
            @Override
            public void onHandleSuccess(CashDateBean cashDateBean) {
                mMvpView.CashOutDateResult(cashDateBean);
            }
        });
    }

    /**
     * Same request and callback as AboutPresenter.queryPhone, here for the account view.
     */
    public void queryPhone(String shopId) {
        mApi.queryPhone(shopId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<PhoneBean>() {
            @Override
            public void onHandleSuccess(PhoneBean phone) {
                mMvpView.queryPhoneResult(phone);
            }
        });
    }

}
