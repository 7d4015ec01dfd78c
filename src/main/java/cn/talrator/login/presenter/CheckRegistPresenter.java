/*
 * Loads a shop's audit status, submitted data, agreement URL and category name for the audit
 * review screen. Each method reports through the view, and all but getCategories read the shop id
 * from the cached account. The calls are independent and need no set order. getCategories uses its
 * own Observer over the raw response body instead of the shared base observer, so it parses the
 * envelope and shows errors itself.
 */
package cn.talrator.login.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.login.activity.CheckRegistMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.RegistShopCategory;
import cn.talrator.login.model.ShopType;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 审核商家资料
 */
public class CheckRegistPresenter extends BasePresenter<CheckRegistMvpView> {
    /**
     * Hides the inherited preferences field with the ShopPreferences singleton, so getAccount()
     * can be called on it.
     */
    public ShopPreferences mPreferences = ShopPreferences.getPreferences();
    private LoginApi mApi;

    public CheckRegistPresenter() {
        mApi = mManager.obtainRetrofitService(LoginApi.class);
    }

    public void getAuditResult() {
        mApi.getAuditResult("" + mPreferences.getAccount().shopId )
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Steps 0 and 1, any unlisted value and a missing key (optInt gives 0)
                            // all show the under-review label. Step 2 shows not passed and step 3
                            // shows passed.
                            int auditResult = json.optInt("step");
                            String  audit = "审核中";
                            if (auditResult == 0) {
                                audit = "审核中";
                            } else if (auditResult == 1) {
                                audit = "审核中";
                            } else if(auditResult == 2){
                                audit = "审核未通过";
                            }else if(auditResult == 3){
                                audit = "审核通过";
                            }
                            mMvpView.auditResult(audit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public void getAuditData() {
        mApi.getStoreData2(mPreferences.getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CheckRegistModule>() {
                    @Override
                    public void onHandleSuccess(CheckRegistModule response) {
                        mMvpView.auditData(response);
                    }
                });
    }

    public void getWebViewUrl() {
        // Points at the shop's saved agreement by id, unlike the preview URL built from form text
        // in AuditDataSecondPresenter.
        String shopurl = SqrRepositoryManager.BASEURL + "shp/shop-agreements/" + ShopPreferences.getPreferences().getAccount().shopId + "/agreement";
        mMvpView.setWebVeiwUrl(shopurl);
    }


    /**
     * 获取店铺分类名称
     */

    public void getCategories(final String mShopCat2) {
        // The raw body is parsed by hand: success is re_code "0", and the payload under re_result
        // is mapped to ShopType with Gson.
        mApi.getShopCategory("0", "0")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() consumes the body, so it can be read only
                            // once.
                            JSONObject jsonObject = new JSONObject(responseBody.string());

                            // When re_code is not "0", the view gets no call at all.
                            if (jsonObject.optString("re_code").equals("0")) {
                                JSONObject embedded = jsonObject.optJSONObject("re_result");
                                ShopType category = GsonUtil.fromJson(embedded.toString(), ShopType.class);
                                List<RegistShopCategory> list = category._embedded.content;
                                String value = "";
                                // Linear search for the entry whose id equals mShopCat2. With no
                                // match, an empty list or an empty mShopCat2, the view receives an
                                // empty name.
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (!TextUtils.isEmpty(mShopCat2) && mShopCat2.equals(list.get(i).id)) {
                                            value = list.get(i).getName();
                                            break;
                                        }
                                    }
                                }
                                mMvpView.getCategoriesName(value);
                            }
                        } catch (Exception e) {
                            ToastUtils.makeTextShort(e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
