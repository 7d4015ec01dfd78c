/*
 * Drives the shop home screen: each public method sends one request through ShopApi or
 * BaseUserPermissApi and, on success, passes the parsed result to the view through mMvpView,
 * mostly as values read from raw JSON with zero defaults. Most methods read the shop id from the
 * stored ShopPreferences account at call time; getOrderStatus, getStatisticsNum and
 * getGoodsStatusNum take it from the caller. Switching stores is a fixed chain: tokenChange stores
 * new tokens and calls loginByToken, which fetches the account and passes it to saveUser, which
 * persists it and calls switchLogDelete to post a layout-update event. Logging out chains logout
 * into exit, and exit runs whether or not the push unbind succeeds.
 */
package cn.talrator.shop.presenter;

import android.support.v4.util.ArrayMap;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.HomeShopMvpView;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.SwitchLog;
import cn.talrator.shop.model.TokenBean;
import cn.talrator.utils.app.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 首页 presenter
 */

public class HomeShopPresenter extends UserPermissionPresenter<HomeShopMvpView> {

    /**
     * Retrofit services, obtained once in the constructor; every request method goes through one
     * of them.
     */
    private ShopApi mApi;
    private BaseUserPermissApi mBaseUserPermissApi;
    private ShopPreferences mShopPreferences;
    /**
     * Request map reused by getOrderNum only; the other request methods fill the inherited params
     * map instead.
     */
    public ArrayMap<String, Object> OrderNumParams;

    /**
     * Both services come from the inherited mManager, so mApi and mBaseUserPermissApi are ready as
     * soon as the presenter exists.
     */
    public HomeShopPresenter() {
        mShopPreferences = ShopPreferences.getPreferences();
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }

    @Override
    public boolean hasPermission(String permiss) {
        // Roles are stored as one comma-separated string; for example roles "a,b" with permiss "b"
        // matches at index 1 and returns true. Any role equal to the SQR_SHOP_ID id grants every
        // permission. permiss must not be null, because equals is called on it.
        String[] array = Preferences.getPreferences().getRoles().split(",");
        for (int j = 0; j < array.length; j++) {
            if (permiss.equals(array[j]) || UserClerkPermiss.SQR_SHOP_ID.getId().equals(array[j])) {    //如果有权限
                return true;
            }
        }
        return false;
    }

    /**
     * 获取门店基础信息
     */
    public void getStoreBaseInfo() {
        // The numeric shopId is turned into a string by concatenating it with "".
        mApi.getStoreData2("" + ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                        // On success the shop name and security message are cached in
                        // ShopPreferences under "shop_name" and "security_message" before the view
                        // gets the model. A null body shows the failure toast instead.
                        if (storeDataModuleNew != null) {
                            ShopPreferences.getPreferences().setString("shop_name", storeDataModuleNew.name);
                            ShopPreferences.getPreferences().setString("security_message", storeDataModuleNew.security_message);
                            mMvpView.setShopData(storeDataModuleNew);
                        } else {
                            mMvpView.showToast(R.string.fail_get_store_info);
                        }
                    }
                });
    }

    /**
     * 获取今日订单数据
     */
    public void getOrderNum() {
        // The map is created on the first call and cleared on later calls, so keys from an earlier
        // request never leak into this one.
        if (OrderNumParams == null) {
            OrderNumParams = new ArrayMap<>();
        } else {
            OrderNumParams.clear();
        }
        OrderNumParams.put("shopId", "" + ShopPreferences.getPreferences().getAccount().shopId);
        OrderNumParams.put("type", "today");
        if (OrderNumParams != null && OrderNumParams.entrySet().size() > 0) {
            mApi.getOrderNum(OrderNumParams)
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String baseResponse) {
                            JSONObject object = null;
                            try {
                                // optString and optDouble fill in defaults for missing keys. For
                                // example {"orderCount":5} gives orderCount "5", inMoney 0.0 and
                                // totalBrokerage 0.0. Only a body that is not a JSON object
                                // throws; it is logged and the view is left unchanged.
                                object = new JSONObject(baseResponse);
                                String orderCount = object.optString("orderCount","0");//订单数
                                double inMoney = object.optDouble("inMoney",0);//交易总额
                                double totalBrokerage = object.optDouble("totalBrokerage",0);//分佣
                                mMvpView.getOrderNum(orderCount,inMoney,totalBrokerage);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Errors are ignored here, so the view keeps whatever figures it showed
                        // before.
                        @Override
                        public void onHandleError(final String msg, boolean isNetWorkError) {

                        }
                    });
        }
    }

    /**
     * 获取昨日订单数据
     */
    public void getYesterdayOrderNum(String dateTime) {
        // Fills the inherited params map rather than OrderNumParams. The request hits the same
        // endpoint as getOrderNum, and its keys differ only by the added dateTime.
        clearMap();
        params.put("shopId", "" + ShopPreferences.getPreferences().getAccount().shopId);
        params.put("type", "today");
        params.put("dateTime", dateTime);

        if (params != null && params.entrySet().size() > 0) {
            mApi.getOrderNum(params)
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String baseResponse) {
                            JSONObject object = null;
                            try {
                                // Parsed the same way as in getOrderNum, with "0" or 0.0 for
                                // missing keys, but the result goes to the view's yesterday
                                // callback.
                                object = new JSONObject(baseResponse);
                                String orderCount = object.optString("orderCount","0");//订单数
                                double inMoney = object.optDouble("inMoney",0);//交易总额
                                double totalBrokerage = object.optDouble("totalBrokerage",0);//昨日分佣
                                mMvpView.getYesterdayOrderNum(orderCount,inMoney,totalBrokerage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Errors are ignored, as in getOrderNum.
                        @Override
                        public void onHandleError(final String msg, boolean isNetWorkError) {

                        }
                    });
        }
    }


    /**
     * 获取订单状态数量统计
     */
    public void getOrderStatus(String shopId) {
        // Uses the shopId given by the caller, not the stored account.
        mApi.getOrderStatus(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseResponse) {
                        JSONObject object = null;
                        try {
                            // Each of the four pending counts defaults to "0" when its key is
                            // missing. With no onHandleError override, failures get
                            // BaseDefaultObserver's default handling.
                            object = new JSONObject(baseResponse);
                            String pendingReceive = object.optString("pendingReceiveNum","0");
                            String pendingDeliver = object.optString("pendingDeliverNum","0");
                            String pendingRefund = object.optString("pendingRefundNum","0");
                            String pendingReach = object.optString("pendingReachNum","0");
                            mMvpView.getOrderStatus(pendingReceive,pendingDeliver,pendingRefund,pendingReach);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取可开发票金额，待出库，已出库
     */
    public void getStatisticsNum(String shopId) {
        mApi.getStatisticsNum(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseResponse) {
                        JSONObject object = null;
                        try {
                            // The invoice amount and the two stock counts are passed on as
                            // strings, each defaulting to "0".
                            object = new JSONObject(baseResponse);
                            String pendingInvoice = object.optString("pendingInvoice","0");//可开发票金额
                            String pendingOutStock = object.optString("pendingOutStock","0");//待出库
                            String alreadyOutStock = object.optString("alreadyOutStock","0");//已出库
                            mMvpView.getStatisticsNum(pendingInvoice,pendingOutStock,alreadyOutStock);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取 门店商品数量 上架，下架，售罄商品数量
     */
    public void getGoodsStatusNum(String shopId) {
        mApi.getGoodsStatusNum(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseResponse) {
                        JSONObject object = null;
                        try {
                            // The three goods counts default to "0" each; a body that is not JSON
                            // is only logged.
                            object = new JSONObject(baseResponse);
                            String statusPutAway = object.optString("statusPutAway","0");//上架数量
                            String statusSoldOut = object.optString("statusSoldOut","0");//下架
                            String statusSellOut = object.optString("statusSellOut","0");//售罄
                            mMvpView.getGoodsStatusNum(statusPutAway,statusSoldOut,statusSellOut);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 门店扫一扫送返回商品数据
     */
    public void importGoodsCategory(String categoryId) {
        // Sends the scanned category id together with the stored shopId; the result goes to the
        // view as is.
        mApi.importGoodsCategory(categoryId, ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<ScanGoodsInfo>() {
                    @Override
                    public void onHandleSuccess(ScanGoodsInfo response) {
                        mMvpView.setScanCodeInfo(response);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetWorkError) {
                        // Only delegates to the base handler, so error feedback is whatever
                        // BaseDefaultObserver provides.
                        super.onHandleError(msg, isNetWorkError);
                    }
                });
    }
    //---------------------未开店数据----------------------
    //当未开通服务时
    public void switchLogGet() {
        // Long.parseLong throws NumberFormatException before any request is made if the stored
        // shopId is not numeric.
        mApi.switchLogGet(Long.parseLong(ShopPreferences.getPreferences().getAccount().shopId))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<SwitchLog>() {
                    @Override
                    public void onHandleSuccess(SwitchLog switchLog) {
                        // A null body and a request error both end in switchLogFailed.
                        if (switchLog != null) {
                            mMvpView.switchLogGet(switchLog);
                        } else {
                            mMvpView.switchLogFailed();
                        }
                    }

                    @Override
                    public void onHandleError(final String msg, boolean isNetWorkError) {
                        mMvpView.switchLogFailed();
                    }
                });
    }

    public void switchLogDelete() {
        // Last step of the store-switch chain started by saveUser; it reads the shopId that
        // saveUser has just stored.
        mApi.switchLogDelete(Long.parseLong(ShopPreferences.getPreferences().getAccount().shopId))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        // The posted list holds one freshly created, empty settings bean.
                        // Subscribers registered for the "shop/home/updatePageLayout_home" tag
                        // receive it and redo the home layout.
                        List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> update_list = new ArrayList<>();
                        update_list.add(new UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean());
                        EventBus.getDefault().post(update_list, "shop/home/updatePageLayout_home");
                    }
                });
    }

    public void tokenChange(String accessToken) {
        clearMap();
        // The access token is sent as the username, with login_type "6", in a JSON body.
        params.put("username", accessToken);
        params.put("login_type", "6");//3合1
        mApi.tokenChange(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<TokenBean>() {

                    @Override
                    public void onHandleSuccess(final TokenBean tokenBean) {
                        // Both tokens are saved before loginByToken runs, because that request
                        // takes no token argument.
                        Preferences.getPreferences().setAccessToken(tokenBean.getAccess_token());
                        Preferences.getPreferences().setRefreshToken(tokenBean.getRefresh_token());
                        loginByToken();
                    }
                });
    }

    /*
     * 根据token 获得门店对象
     * 需要重新设置各种id
     */
    private void loginByToken() {
        mBaseUserPermissApi.loginByToken()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Account>() {

                    @Override
                    public void onHandleSuccess(final Account account) {
                        // Accounts with status 0 are refused. Otherwise only platformId 101 or 104
                        // reaches saveUser().
                        if (account.status == 0) {
                            ToastUtils.makeTextShort("暂不支持此账号登录！");
                        } else {
                            if ("101".equals(account.platformId)
                                    || "104".equals(account.platformId)) {
                                saveUser(account.uid, account);
                            } else if ("102".equals(account.platformId)) {
                                ToastUtils.makeTextShort("此账号是工厂店商家账号，无法登录！");
                            } else {
                                ToastUtils.makeTextShort("暂不支持此账号登录！");
                            }
                        }
                    }

                    // Any code other than 403 shows the registration prompt. A 403 goes to the
                    // base handler.
                    @Override
                    public void onHandleError(final String msg, boolean isNetWorkError, int code) {
                        if (code != 403) {//不是未登录错误
                            mMvpView.showToast("暂未开通商家服务，点击注册开通！");
                        } else {
                            super.onHandleError(msg, isNetWorkError, code);
                        }
                    }
                });
    }

    public void saveUser(String uid, Account account) {
        //如果是切换至另外一个门店
        String shopIdOld = mShopPreferences.getAccount().shopId;
        String shopIdNew = account.shopId;
        //设置登录状态
        mPreferences.setIsLogin(true);
        mShopPreferences.setAccountName(uid);
        mShopPreferences.setAccount(account);
        mShopPreferences.setBoolean("isSwitch", false);
        mPreferences.setIsThreeInOne(true);
        HomeShopPresenter.this.switchLogDelete();
    }


    public void logout() {
        // Unbinds the stored "JPushRId" push registration for type "shop" and the current shopId.
        toSubscribe(mApi.quitPush(ShopPreferences.getPreferences().getString("JPushRId"), "shop", ShopPreferences.getPreferences().getAccount().shopId),
                new BaseDisposableObserver<String>() {

                    @Override
                    public void onHandleSuccess(final String response) {
                        // exit runs on success and on error, so a failed push unbind never blocks
                        // the token logout.
                        exit();
                    }

                    @Override
                    public void onHandleError(final String msg, boolean isNetWorkError) {
                        exit();
                    }
                });
    }

    public void exit() {
        // exitSuccess is called on both paths, so the view always leaves even if the server logout
        // fails.
        mApi.logout(Preferences.getPreferences().getAccessToken())
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(final Ignore logout) {
                        mMvpView.exitSuccess();

                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetWorkError) {
                        mMvpView.exitSuccess();
                    }
                });
    }

    public void getBindFactory() {
        // Submitted through the inherited toSubscribe with an empty third argument.
        toSubscribe(mApi.getBindFactory(),
                new BaseDisposableObserver<List<String>>() {
                    @Override
                    public void onHandleSuccess(List<String> response) {
                        mMvpView.getFactorySuccess(response);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetWorkError) {
                        // The base handler runs first, then the view is told the factory lookup
                        // failed.
                        super.onHandleError(msg, isNetWorkError);
                        mMvpView.getFactoryFailure();
                    }
                }, "");
    }

}
