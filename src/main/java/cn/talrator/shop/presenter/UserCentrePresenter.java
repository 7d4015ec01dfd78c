/*
 * Presenter for a merchant user-centre screen. It reads the current shop id from ShopPreferences,
 * sends requests through two Retrofit service interfaces built in the constructor, and hands the
 * parsed results to the view held in mMvpView. Most methods are independent one-shot requests. One
 * chain runs in order: tokenChange stores new tokens, loginByToken fetches the account, saveUser
 * replaces the stored account, and switchLogPost records the switch and posts an EventBus event.
 * Several methods share the inherited params map, reset with clearMap, while getOrderNum keeps its
 * own reusable OrderNumParams map.
 */
package cn.talrator.shop.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.base.utils.bean.PayReviewedModleBean;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.shop.R;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.UserCentreMvpView;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.PartnerListBean;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.SwitchLog;
import cn.talrator.shop.model.TokenBean;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * mManager, mPreferences, params, clearMap, applySchedulers and mMvpView are not declared here, so
 * they come from UserPermissionPresenter or its ancestors.
 */
public class UserCentrePresenter extends UserPermissionPresenter<UserCentreMvpView> {
    private ShopApi mApi;
    private BaseUserPermissApi mBaseUserPermissApi;
    private ShopPreferences mShopPreferences;
    /**
     * Built lazily by getOrderNum and cleared on each later call, so arguments from an earlier
     * request never carry over. Because the field is public, other code can read the last
     * request's arguments.
     */
    public ArrayMap<String, Object> OrderNumParams;

    /**
     * Both service proxies come from the inherited mManager, and every request method below
     * depends on them being set here.
     */
    public UserCentrePresenter() {
        mShopPreferences = ShopPreferences.getPreferences();
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }

    /**
     * 店铺信息
     */
    public void getStoreBaseInfo() {
        // shopId is a String, and appending "" keeps it a String; a null id would be sent as the
        // text "null".
        mApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId + "")
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew storeDataModule) {
                        // On success the shop name and security message are also saved to
                        // preferences under "shop_name" and "security_message" before the view is
                        // updated. A null body shows the fail_get_store_info toast instead.
                        if (storeDataModule != null) {
                            ShopPreferences.getPreferences().setString("shop_name", storeDataModule.name);
                            ShopPreferences.getPreferences().setString("security_message", storeDataModule.security_message);
                            mMvpView.setShopData(storeDataModule);
                        } else {
                            mMvpView.showToast(R.string.fail_get_store_info);
                        }
                    }
                });
    }

    /**
     * 申请加入赚佣平台
     */
    public void toJoinEarnings() {
        mApi.toJoinEarnings(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String json) {
                        // Only the "result" field reaches the view, and optString gives "" when it
                        // is absent. Malformed JSON only prints a stack trace, and the view is
                        // never called.
                        try {
                            mMvpView.joinEarnings(new JSONObject(json).optString("result"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 检查支付协议是否签订
     */
    public void signAgreenment() {
        // The key is "shop-id", hyphenated, unlike the "shopId" used elsewhere. A plain Observer
        // is used so the raw body can be read as text and parsed by hand.
        Map<String, Object> params = new HashMap<>();
        params.put("shop-id", ShopPreferences.getPreferences().getAccount().shopId + "");
        mApi.getSignAgreenmentNew(params)
                .compose(this.<ResponseBody>applySchedulers(false))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it is read exactly once and kept in
                            // actString.
                            String actString = responseBody.string();
                            Log.e("onNext", actString);
                            JSONObject jsonObject = new JSONObject(actString);
                            // Only re_code "0" is acted on; any other code falls through silently.
                            // Under "0", a re_result of "无返回信息" (no information returned) loads
                            // the agreement page through getWebViewUrl.
                            if (jsonObject.optString("re_code").equals("0")) {
                                if (jsonObject.optString("re_result").equals("无返回信息")) {
                                    getWebViewUrl("2");
                                } else {
                                    // auditStep 为字符串
                                    if (!jsonObject.optString("re_result").equals("无返回信息")) {
                                        // From here on, any failure ends in the catch below,
                                        // which logs it. That includes a re_result that is not a
                                        // JSON object.
                                        JSONObject object = jsonObject.optJSONObject("re_result");
                                        // With no auditStep key nothing happens. Step "3" opens
                                        // the collect-money route, and any other step shows the
                                        // server's "info" text as a toast.
                                        if (object.has("auditStep")) {
                                            // 第三步直接进去
                                            if (object.optString("auditStep").equals("3")) {
                                                RouterCommonUtils.startNoParameterActivity("/moneyModule/activity/collectMoney");
                                            } else {
                                                // 其他显示字段
                                                ToastUtils.makeTextShort(object.optString("info"));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Catching Exception covers the IOException from string() as well as
                            // JSON errors, so nothing here reaches onError.
                            Log.e("onNext", e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are only logged, and the view receives no callback.
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取店铺支付信息
     */
    public void getShopStrp() {
        // The query value is built as "shopId::" followed by the id. Only the first element of the
        // content list is used.
        mApi.getShopStrp("shopId::"+ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PayReviewedModleBean>() {
                    @Override
                    public void onHandleSuccess(PayReviewedModleBean payReviewedModleBean) {
                        if (payReviewedModleBean != null && payReviewedModleBean.get_embedded() != null &&
                                payReviewedModleBean.get_embedded().getContent() != null && payReviewedModleBean.get_embedded().getContent().size() > 0) {
                            // The view can tell the outcomes apart. A found record is passed as
                            // is, an empty or missing list becomes a new empty PayReviewedBean,
                            // and a failed request becomes null.
                            mMvpView.getShopStrp(payReviewedModleBean.get_embedded().getContent().get(0));
                        } else {
                            mMvpView.getShopStrp(new PayReviewedBean());
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isData) {
                        mMvpView.getShopStrp(null);
                    }
                });
    }

    /**
     * 设置查看支付协议的h5地址
     */
    public void getWebViewUrl(String typeData) {
        // The URL is the repository base URL joined with a fixed agreement path.
        mMvpView.setWebVeiwUrl(SqrRepositoryManager.BASEURL + "shp/shop-agreements/pay-agreement");
    }

    /**
     * 签订商家协议
     */
    public void shopSigagreement(String shopId) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", ShopPreferences.getPreferences().getAccount().shopId + "");
        // The request uses the stored account's shop id, and the raw response string goes to the
        // view unparsed.
        mApi.shopSignAgreementNew(ShopPreferences.getPreferences().getAccount().shopId + "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String json) {
                        mMvpView.shopSignAgreement(json);
                    }
                });
    }


    /**
     * 切换到企业购并打开对应页面
     */
    public void toSupplierSqr() {
        // All preference switches happen before startActivity. These set the three-in-one type to
        // "qyg", enable the merchant role, clear the open-time flag and copy the shop id.
        Intent it = new Intent();
        ShopPreferences.getPreferences().setThreeInOneType("qyg");
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setOpenTime(false);
        QYGPreferences.getPreferences().setShopId(ShopPreferences.getPreferences().getAccount().shopId);
        // A stored city of "全国" (nationwide) opens CityListActivity with flag=true, and any other
        // city goes straight to MainActivity.
        if ("全国".equals(QYGPreferences.getPreferences().getCity())) {
            it.setClass(mMvpView.getContext(), CityListActivity.class);
            it.putExtra("flag", true);
        } else {
            it.setClass(mMvpView.getContext(), MainActivity.class);
        }
        mMvpView.getContext().startActivity(it);
    }


    public void getTuiGuangQr() {
        mApi.getTuiGuangQr()
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws when "shopMessage" is missing, so in that case only
                            // a stack trace is printed and the view is not called.
                            mMvpView.returnSqr(jsonObject.getString("shopMessage"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取订单数量 (今日[新])
     */
    public void getOrderNum() {

        // The map is reused rather than reallocated, and clear() drops the previous request's
        // entries before the two fixed ones are put back.
        if (OrderNumParams == null) {
            OrderNumParams = new ArrayMap<>();
        } else {
            OrderNumParams.clear();
        }
        OrderNumParams.put("shopId", ShopPreferences.getPreferences().getAccount().shopId + "");
        OrderNumParams.put("type", "today");

        if (null != OrderNumParams && OrderNumParams.entrySet().size() > 0) {
            mApi.getOrderNum(OrderNumParams)
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<String>() {

                        @Override
                        public void onHandleSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optString with a "0" default covers absent fields. For example,
                                // {"orderCount":5} yields "5" for the count and "0" for inMoney.
                                String orderCount = jsonObject.optString("orderCount", "0");
                                mMvpView.getOrderNum(orderCount, jsonObject.optString("inMoney", "0"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }

    /**
     * 获取 当前选中日期的订单数量
     */
    public void getTomorrowOrderNum(String dateTime) {
        // This uses the shared inherited params map, wiped by clearMap, so arguments left by
        // tokenChange or switchLogPost are removed first. The type stays "today" while dateTime
        // selects the day.
        clearMap();
        params.put("shopId", ShopPreferences.getPreferences().getAccount().shopId + "");
        params.put("type", "today");
        params.put("dateTime", dateTime);
        if (null != params && params.entrySet().size() > 0) {
            mApi.getOrderNum(params)
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<String>() {

                        @Override
                        public void onHandleSuccess(String s) {
                            try {
                                // Only orderCount is read, defaulting to "0". Parse failures just
                                // print a stack trace.
                                mMvpView.getTomorrowOrderNum(new JSONObject(s).optString("orderCount", "0"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 获取首页 营销中心的集合
     */
    public void getStoreBusinessData(boolean isShow) {
        // A menu cached in preferences is shown without any request, and it is passed in its
        // stored order without sorting here.
        UserBuisessMenu userBuisessMenu = ShopPreferences.getPreferences().getUserBuisessMenu();
        if (userBuisessMenu != null && userBuisessMenu.get_embedded() != null && userBuisessMenu.get_embedded().getShopProfessionSettings() != null) {
            mMvpView.getBuiessDataSuccess(userBuisessMenu.get_embedded().getShopProfessionSettings());
        } else {
            mBaseUserPermissApi.getStoreBusinessData()
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<UserBuisessMenu>() {

                        @Override
                        public void onHandleSuccess(UserBuisessMenu userBuisessMenu) {
                            // A response without the settings list leaves the view uncalled. The
                            // fetched list is not written back to preferences in this method.
                            if (userBuisessMenu != null && userBuisessMenu.get_embedded() != null && userBuisessMenu.get_embedded().getShopProfessionSettings() != null) {
                                // The list is sorted ascending by getSort. For sorts 3, 1, 2 the
                                // view gets 1, 2, 3. Collections.sort is stable, so items with
                                // equal sort values keep their server order.
                                Collections.sort(userBuisessMenu.get_embedded().getShopProfessionSettings(), new Comparator<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>() {
                                    @Override
                                    public int compare(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean o1, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean o2) {
                                        if (o1.getSort() > o2.getSort()) {
                                            return 1;
                                        } else if (o1.getSort() == o2.getSort()) {
                                            return 0;
                                        } else if (o1.getSort() < o2.getSort()) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                });
                                mMvpView.getBuiessDataSuccess(userBuisessMenu.get_embedded().getShopProfessionSettings());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the view receives null instead of a list.
                            mMvpView.getBuiessDataSuccess(null);
                        }
                    });
        }

    }

    /**
     * 获取签约合作方
     */
    public void getPartnerList(String partnerType) {
        mApi.getPartnerList("0", "10", "1", partnerType, "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PartnerListBean>() {
                    @Override
                    public void onHandleSuccess(PartnerListBean partnerListBean) {
                        // The bean is forwarded unchanged, with no null or content check.
                        mMvpView.getPartnerList(partnerListBean);
                    }
                });
    }


    /**
     * 申请登录分销平台的token
     */
    public void tokenChange(String username) {
        // The JSON body carries the username and login_type "6". The returned tokens are stored in
        // Preferences before loginByToken is called, so they are already saved when that request
        // is built.
        clearMap();
        params.put("username", username);
        params.put("login_type", "6");
        mApi.tokenChange(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<TokenBean>() {
                    @Override
                    public void onHandleSuccess(TokenBean tokenBean) {
                        Preferences.getPreferences().setAccessToken(tokenBean.getAccess_token());
                        Preferences.getPreferences().setRefreshToken(tokenBean.getRefresh_token());
                        loginByToken();
                    }
                });
    }

    private void loginByToken() {
        mBaseUserPermissApi.loginByToken()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Account>() {
                    @Override
                    public void onHandleSuccess(Account account) {
                        // Status 0 is rejected outright. After that, only platformId "101" or
                        // "104" proceeds to saveUser, and "102" gets the factory-store refusal
                        // message.
                        if (account.status == 0) {
                            ToastUtils.makeTextShort("暂不支持此账号登录！");
                            return;
                        }
                        if ("101".equals(account.platformId) || "104".equals(account.platformId)) {
                            saveUser(account.uid, account);
                        } else if ("102".equals(account.platformId)) {
                            ToastUtils.makeTextShort("此账号是工厂店商家账号，无法登录！");
                        } else {
                            ToastUtils.makeTextShort("暂不支持此账号登录！");
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isData, int errorCode) {
                        // Every error code except 403 shows the prompt to register for merchant
                        // service. Only 403 falls back to the default handling in the superclass.
                        if (errorCode != 403) {
                            mMvpView.showToast("暂未开通商家服务，点击注册开通！");
                        } else {
                            super.onHandleError(msg, isData, errorCode);
                        }
                    }
                });
    }

    /**
     * phone is stored as the account name, and loginByToken passes account.uid here.
     */
    public void saveUser(String phone, Account account) {
        // The old shop id is read before setAccount overwrites the stored account. Reading it
        // afterwards would send the new id as both source and target.
        String shopId = mShopPreferences.getAccount().shopId;
        String shopId1 = account.shopId;
        mPreferences.setIsLogin(true);
        mShopPreferences.setAccountName(phone);
        mShopPreferences.setAccount(account);
        mShopPreferences.setBoolean("isSwitch", true);
        mPreferences.setIsThreeInOne(true);
        switchLogPost(shopId, shopId1);
    }

    /**
     * 记录切换日志
     */
    public void switchLogPost(String sourceShopId, String targetShopId) {
        clearMap();
        params.put("sourceShopId", sourceShopId);
        params.put("targetShopId", targetShopId);
        // The body holds the old and new shop ids. The "switch" event with tag "switch_home_tabs"
        // is posted only when this log request succeeds. If it fails, the account stays switched
        // but no event is sent.
        mApi.switchLogPost(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<SwitchLog>() {

                    @Override
                    public void onHandleSuccess(SwitchLog switchLog) {
                        EventBus.getDefault().post("switch", "switch_home_tabs");
                    }
                });
    }

    /**
     * Returns true whatever context is passed.
     */
    public boolean isSubmitData(Context context) {
        return true;
    }

    //店铺广告位审核状态

    public void isBannerAudit() {
        mApi.isBannerAudit()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BannerAuditStatusBean>() {

                    @Override
                    public void onHandleSuccess(BannerAuditStatusBean bannerAuditStatusBean) {
                        // The audit status bean is forwarded unchanged.
                        mMvpView.isBannerAudit(bannerAuditStatusBean);
                    }
                });
    }


    public void getFactoryInfo() {
        mApi.getFactoryInfo()//获取当前工厂绑定信息
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BindShopInfo>() {

                    @Override
                    public void onHandleSuccess(BindShopInfo viewShopInfo) {
                        // Success and error each map to their own view callback, and the error
                        // message is not passed on.
                        mMvpView.getFactorySucceed(viewShopInfo);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isData) {
                        mMvpView.getFactoryFailed();
                    }
                });
    }

}
