/*
 * Validates the second-step store audit form, builds a JSON submission and posts it, then marks
 * the cached account as past that step. submitDataNew runs isDataValid first and sends nothing if
 * a check fails; the view gets a toast for the first failing field only. On success the Account
 * cached in ShopPreferences is rewritten with dataStep 1 and a type code, and the view then gets
 * submitSuccess. The other two methods serve the agreement flow: one signs the agreement for the
 * cached shop id, and one builds the agreement preview URL from the form text.
 */
package cn.talrator.login.presenter;

import android.net.Uri;
import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.activity.AuditDataSecondMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditDataSecondPresenter extends QGJBaseUpLoadMvpPresenter<AuditDataSecondMvpView> {
    private LoginApi mApi;

    public AuditDataSecondPresenter() {
        mApi = mManager.obtainRetrofitService(LoginApi.class);
    }

    /**
     * 检测用户信息是否有空
     */
    public boolean isDataValid(String account, String shopCategory, String address, Location location,
                                   String storeName, String ownerName, String businessLicense,  String phone
            ,  String contactName, String characterCard, String cidcardNo) {

        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time. The address and location check comes first, ahead of even the account check.
        if (location == null || TextUtils.isEmpty(location.getAddress()) || TextUtils.isEmpty(address)) {
            mMvpView.showToast(R.string.hint_emtpy_store_address);
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            mMvpView.showToast("登录账号失效请重新登录");
            return false;
        }
        if (TextUtils.isEmpty(storeName)) {
            mMvpView.showToast(R.string.hint_emtpy_store_name);
            return false;
        }
        if (TextUtils.isEmpty(ownerName)) {
            mMvpView.showToast(R.string.hint_emtpy_owner_is_name);
            return false;
        }

        if (TextUtils.isEmpty(contactName)) {
            mMvpView.showToast("还未填写联系人");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            mMvpView.showToast(R.string.hint_emtpy_phone);
            return false;
        }
        // A phone passes only with exactly 11 characters and a leading "1". For example,
        // "12345678901" passes and "1234" fails; no character after the first is checked.
        if(phone.length()==11&&phone.startsWith("1")) {

        } else {
            mMvpView.showToast("请输入正确手机号");
            return false;

        }

        if (TextUtils.isEmpty(characterCard) || TextUtils.isEmpty(cidcardNo)) {
            mMvpView.showToast("还未选择身份证正反照");
            return false;
        }

        // Only categories "101" and "103" require a business license image. shopCategory must be
        // non-null here because equals is called on it.
        if ((shopCategory.equals("103") || shopCategory.equals("101")) && TextUtils.isEmpty(businessLicense)) {
            mMvpView.showToast("还未选择营业执照");
            return false;
        }

        return true;
    }

    public void submitDataNew(String account, String shopCategory, String address, Location location, String storeName, String ownerName, String businessLicense, String phone, String leaderIdCard, String characterCard, ArrayList<String> mPhotoList, String contactName, String logo, String mainBusinessId, String regType, String shopTypeId, String platformId,String channelId,String marketId) {


        if (isDataValid(account, shopCategory, address, location, storeName, ownerName, businessLicense,   phone
                ,   contactName, leaderIdCard, characterCard)) {

            // The list carries placeholder entries for the add-photo slots, and removing them by
            // value leaves only photo paths. remove(Object) drops only the first match of each
            // placeholder.
            mPhotoList.remove("Add");
            mPhotoList.remove("Add1");
            mPhotoList.remove("Add2");
            mPhotoList.remove("Add3");
            String[] photoPaths = mPhotoList.toArray(new String[mPhotoList.size()]);
            StringBuffer sb = new StringBuffer();
            // Joins the paths with ";" and no trailing separator, so ["a","b","c"] becomes
            // "a;b;c". An empty list gives an empty string.
            for (int i = 0; i < photoPaths.length; i++) {
                if (i == photoPaths.length - 1) {
                    sb.append(photoPaths[i]);

                } else {
                    sb.append(photoPaths[i] + ";");
                }
            }

            JSONObject josnObject = new JSONObject();

            try {
                josnObject.put("address", address);
                josnObject.put("shopkeeper", ownerName);
                josnObject.put("contact_man", contactName);
                josnObject.put("mobile", account);
                josnObject.put("contact_tel", phone);
                // The two ID card images travel as one field, joined by ";" in argument order.
                josnObject.put("corporation_cardImg", leaderIdCard + ";" + characterCard);
                josnObject.put("busLicenseImg", businessLicense);
                josnObject.put("mainBusinessId", mainBusinessId);
                josnObject.put("regType", regType);
                josnObject.put("logo", logo);
                josnObject.put("shopTypeId", shopTypeId);
                josnObject.put("platformId", platformId);
                josnObject.put("regType", regType);
                josnObject.put("img_arr", sb.toString());
                josnObject.put("id", ShopPreferences.getPreferences().getAccount().shopId);
                josnObject.put("status", "1");
                josnObject.put("name", storeName);
                if(!TextUtils.isEmpty(channelId)){
                    josnObject.put("channelId",channelId);
                }
                if(!TextUtils.isEmpty(marketId)){
                    josnObject.put("marketId",marketId);
                }

                // Categories "101" and "103" are sent with send_type "0" and all others with "2",
                // the same split as the license rule above.
                if (shopCategory.equals("101") || shopCategory.equals("103")) {
                    josnObject.put("send_type", "0");
                } else {
                    josnObject.put("send_type", "2");
                }
                josnObject.put("longitude", location.getLongitude());
                josnObject.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mApi.submitDataNew2(new JsonBody(josnObject.toString()))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(Ignore ignore) {
                            Account cachedAccount = ShopPreferences.getPreferences().getAccount();
                            // dataStep 1 records that this step was submitted. Category "101" maps
                            // to type code "1001" and every other category to "1002". The account
                            // is written back so that later reads see the change.
                            cachedAccount.dataStep = 1;
                            if(shopCategory.equals("101")){
                                cachedAccount.shopTypeCode = "1001";
                            }else{
                                cachedAccount.shopTypeCode = "1002";

                            }
                            ShopPreferences.getPreferences().setAccount(cachedAccount);
                            mMvpView.showToast(R.string.wait_for_audit);
                            mMvpView.submitSuccess();


                        }
                    });
        }
    }

    public void shopSigagreement(String shopId) {
        // The shop id is read from the cached account and turned into a string by concatenation.
        // The view receives the raw response string unchanged.
        mApi.shopSignAgreement("" + ShopPreferences.getPreferences().getAccount().shopId )
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String response) {
                        mMvpView.shopSignAgreement(response);

                    }
                });
    }

    public void getWebViewUrl(String shopCategory,String shopAddr,String shopName,String shopUserName) {
        // Values are trimmed and URL-encoded into the query, so shopName, shopAddr and
        // shopUserName must be non-null.
        String shopurl = SqrRepositoryManager.BASEURL + "shp/shop-agreements/look?longitude=108.877998&latitude=34.232399&shopId="+ShopPreferences.getPreferences().getAccount().shopId+"&shopName="+Uri.encode(shopName.trim())+"&address="+Uri.encode(shopAddr.trim())+"&userName="+Uri.encode(shopUserName.trim());
        XLog.d(shopurl);
        mMvpView.setWebVeiwUrl(shopurl);
    }
}
