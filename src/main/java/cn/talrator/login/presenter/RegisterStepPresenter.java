/*
 * Backs the multi-step store setup. A set of validators each check their fields in a fixed order
 * and report only the first missing or malformed one through a toast. Two submit paths post store
 * data to submitDataNew2. submitDataNew validates with isDataValid and builds the JSON itself,
 * while submitData sends a JSONObject the caller has already built, with no validation. On
 * success, both paths set dataStep to 1 and a shopTypeCode on the Account held by the
 * ShopPreferences singleton, then show the audit toast and call submitSuccess.
 */
package cn.talrator.login.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.activity.RegisterStepMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the store registration steps. Each isDataValid variant checks one form layout,
 * and the submit methods send the store data for audit.
 */
public class RegisterStepPresenter extends QGJBaseUpLoadMvpPresenter<RegisterStepMvpView> {

    private LoginApi mApi;

    public RegisterStepPresenter() {
        mApi = mManager.obtainRetrofitService(LoginApi.class);
    }

    /**
     * 验证店铺信息是否填写完全
     */
    public boolean isDataValid(final String name, String shopTypeId, String address, Location location,
                                  String storeName, String licencePath, String contactTel, String contactMan,
                                  String idCardFrontPath, String idCardBackPath) {
        // The address comes first and needs both a location with a non-empty address and the typed
        // address. The phone rule accepts any 11-character string starting with "1", such as
        // "13800000000", without checking that the rest are digits. A licence path is required
        // only when shopTypeId is "101" or "103"; for any other type it may be empty.
        if (location == null || TextUtils.isEmpty(location.getAddress()) || TextUtils.isEmpty(address)) {
            mMvpView.showToast(R.string.hint_emtpy_store_address);
            return false;
        } else if (TextUtils.isEmpty(name)) {
            // name is the account name passed by the caller; when it is empty, the user gets a
            // re-login message instead of a field hint.
            mMvpView.showToast("登录账号失效请重新登录");
            return false;
        } else if (TextUtils.isEmpty(storeName)) {
            mMvpView.showToast(R.string.hint_emtpy_store_name);
            return false;
        } else if (TextUtils.isEmpty(contactMan)) {
            mMvpView.showToast("还未填写联系人");
            return false;
        } else if (TextUtils.isEmpty(contactTel)) {
            mMvpView.showToast(R.string.hint_emtpy_phone);
            return false;
        } else if (contactTel.length() != 11 || !contactTel.startsWith("1")) {
            mMvpView.showToast("请输入正确手机号");
            return false;
        } else if (TextUtils.isEmpty(idCardFrontPath) || TextUtils.isEmpty(idCardBackPath)) {
            mMvpView.showToast("还未选择身份证正反照");
            return false;
        } else if (shopTypeId.equals("103") || shopTypeId.equals("101")) {
            if (TextUtils.isEmpty(licencePath)) {
                mMvpView.showToast("还未选择营业执照");
                return false;
            }
        }
        return true;
    }


    /**
     * shopTypeId and sendType play different roles: shopTypeId selects send_type and the stored
     * shopTypeCode, while sendType is the value the JSON field named shopTypeId actually carries.
     */
    public void submitDataNew(String name, String shopTypeId, String address, Location location, String storeName, String licencePath, String contactTel, String idCardFrontPath
            , String idCardBackPath, ArrayList<String> imgPath, String contactMan,String logo, String sendType,String platformId) {
        if (isDataValid(name, shopTypeId, address, location, storeName, licencePath, contactTel, contactMan, idCardFrontPath, idCardBackPath)) {
            // Removes one occurrence each of the literal entries "Add" through "Add3" from the
            // caller's own list, so they are not sent as images; the list passed in is modified.
            imgPath.remove("Add");
            imgPath.remove("Add1");
            imgPath.remove("Add2");
            imgPath.remove("Add3");
            String[] imgs = imgPath.toArray(new String[imgPath.size()]);
            // Joins the remaining paths with ";" and no trailing separator: ["a","b","c"] gives
            // "a;b;c", a single item gives "a", and an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < imgs.length; i++) {
                if (i == imgs.length - 1) {
                    sb.append(imgs[i]);
                } else {
                    sb.append(imgs[i] + ";");
                }
            }
            JSONObject param = new JSONObject();
            try {
                param.put("address", address);
                param.put("contact_man", contactMan);
                // mobile and id come from the stored login state, not from the form: the saved
                // account name and the shopId of the stored Account.
                param.put("mobile", ShopPreferences.getPreferences().getAccountName());
                param.put("contact_tel", contactTel);
                // The two ID images travel in one field, front first, separated by ";".
                param.put("corporation_cardImg", idCardFrontPath + ";" + idCardBackPath);
                param.put("busLicenseImg", licencePath);
                param.put("logo", logo);
                param.put("shopTypeId", sendType);
                param.put("platformId", platformId);
                param.put("regType", "0");
                param.put("img_arr", sb.toString());
                param.put("id", ShopPreferences.getPreferences().getAccount().shopId);
                param.put("status", "1");
                param.put("name", storeName);
                // send_type is "0" for shop types "101" and "103", the same types for which
                // isDataValid requires a licence, and "2" for every other type.
                if(shopTypeId.equals("101")||shopTypeId.equals("103")){
                    param.put("send_type", "0");
                }else {
                    param.put("send_type", "2");
                }

                param.put("longitude", location.getLongitude());
                param.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mApi.submitDataNew2(new JsonBody(param.toString()))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(Ignore ignore) {
                            // Modifies the cached Account and writes it back through setAccount.
                            // shopTypeCode becomes "1001" only for "101", so "103" stores "1002"
                            // like every other type.
                            Account account = ShopPreferences.getPreferences().getAccount();
                            account.dataStep = 1;
                            if (shopTypeId.equals("101")) {
                                account.shopTypeCode = "1001";
                            } else {
                                account.shopTypeCode = "1002";
                            }
                            ShopPreferences.getPreferences().setAccount(account);
                            mMvpView.showToast(R.string.wait_for_audit);
                            mMvpView.submitSuccess();
                        }
                    });
        }

    }


    /**
     * Performs no validation, so the caller must build and check param. Success handling is the
     * same as in submitDataNew, and shopTypeId here only selects the stored shopTypeCode.
     */
    public void submitData(JSONObject param, final String shopTypeId) {
        String s = param.toString();
        mApi.submitDataNew2(new JsonBody(s)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        Account account = ShopPreferences.getPreferences().getAccount();
                        account.dataStep = 1;
                        if (shopTypeId.equals("101")) {
                            account.shopTypeCode = "1001";
                        } else {
                            account.shopTypeCode = "1002";
                        }
                        ShopPreferences.getPreferences().setAccount(account);
                        mMvpView.showToast(R.string.wait_for_audit);
                        mMvpView.submitSuccess();
                    }
                });
    }


    /**
     * 验证店铺信息是否填写完全
     */
    public boolean isDataValid1(String shopTypeId, Location location, String shopName, String shopLicence, String phone, String contactMan, String faceId, String backId) {
        // An empty shopTypeId also reports the address message. Unlike isDataValid, a licence
        // is required for every shop type.
        if (location == null || TextUtils.isEmpty(location.getAddress()) || TextUtils.isEmpty(shopTypeId)) {
            mMvpView.showToast(R.string.hint_emtpy_store_address);
            return false;
        } else if (TextUtils.isEmpty(shopName)) {
            mMvpView.showToast(R.string.hint_emtpy_store_name);
            return false;
        } else if (TextUtils.isEmpty(contactMan)) {
            mMvpView.showToast("还未填写联系人");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            mMvpView.showToast(R.string.hint_emtpy_phone);
            return false;
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            mMvpView.showToast("请输入正确手机号");
            return false;
        } else if (TextUtils.isEmpty(faceId) || TextUtils.isEmpty(backId)) {
            mMvpView.showToast("还未选择身份证正反照");
            return false;
        } else if (TextUtils.isEmpty(shopLicence)) {
            mMvpView.showToast("还未选择营业执照");
            return false;
        }
        return true;
    }

    /**
     * 验证店铺信息是否填写完全
     */
    public boolean isDataValid2(String address, String shopName, String phone, String partnerCode, String contactMan, String faceId, String backId) {
        if (TextUtils.isEmpty(address)) {
            mMvpView.showToast(R.string.hint_emtpy_store_address);
            return false;
        } else if (TextUtils.isEmpty(shopName)) {
            mMvpView.showToast(R.string.hint_emtpy_store_name);
            return false;
        } else if (TextUtils.isEmpty(partnerCode)) {
            mMvpView.showToast("还未填写邀请码");
            return false;
        } else if (TextUtils.isEmpty(contactMan)) {
            mMvpView.showToast("还未填写联系人");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            mMvpView.showToast(R.string.hint_emtpy_phone);
            return false;
        } else if (phone.length() != 11 || !phone.startsWith("1")) {
            mMvpView.showToast("请输入正确手机号");
            return false;
        } else if (TextUtils.isEmpty(faceId) || TextUtils.isEmpty(backId)) {
            mMvpView.showToast("还未选择身份证正反照");
            return false;
        }
        return true;
    }

    /**
     * 验证店铺信息是否填写完全
     */
    public boolean isDataValid3(String shopTypeId, Location location, String storeName, String storeTel, String linker, String doorplateNum) {
        if (location == null || TextUtils.isEmpty(location.getAddress()) || TextUtils.isEmpty(shopTypeId)) {
            mMvpView.showToast(R.string.hint_emtpy_store_address);
            return false;
        } else if (TextUtils.isEmpty(storeName)) {
            mMvpView.showToast(R.string.hint_emtpy_store_name);
            return false;
        }  else if (TextUtils.isEmpty(linker)) {
            mMvpView.showToast("还未填写联系人");
            return false;
        } else if (TextUtils.isEmpty(storeTel)) {
            mMvpView.showToast(R.string.hint_emtpy_phone);
            return false;
        } else if (storeTel.length() != 11 || !storeTel.startsWith("1")) {
            mMvpView.showToast("请输入正确手机号");
            return false;
        } else if (TextUtils.isEmpty(doorplateNum)) {
            mMvpView.showToast("还未填写门牌号");
            return false;
        }
        return true;
    }

    /**
     * Checks the images in order: logo, then door photo, then at least one environment photo; a
     * null list counts as empty.
     */
    public boolean isDataValid4(String shopLogo, String shopDoor, ArrayList<String> shopEnvList) {
        if (TextUtils.isEmpty(shopLogo)) {
            mMvpView.showToast("还未选择商标图");
            return false;
        } else if (TextUtils.isEmpty(shopDoor)) {
            mMvpView.showToast("还未选择门头照片");
            return false;
        } else if (shopEnvList == null || shopEnvList.size() == 0) {
            mMvpView.showToast("还未选择店内环境照片");
            return false;
        }
        return true;
    }

    /**
     * The licence is checked before the ID pair, so a form missing both reports only the licence.
     */
    public boolean isDataValid5(String shopLicence, String faceId, String backId) {
        if (TextUtils.isEmpty(shopLicence)) {
            mMvpView.showToast("还未选择营业执照");
            return false;
        } else if (TextUtils.isEmpty(faceId) || TextUtils.isEmpty(backId)) {
            mMvpView.showToast("还未选择身份证正反照");
            return false;
        }
        return true;
    }

    /**
     * Same as isDataValid4 but without the door photo.
     */
    public boolean isDataValid6(String shopLogo, ArrayList<String> shopEnvList) {
        if (TextUtils.isEmpty(shopLogo)) {
            mMvpView.showToast("还未选择商标图");
            return false;
        } else if (shopEnvList == null || shopEnvList.size() == 0) {
            mMvpView.showToast("还未选择店内环境照片");
            return false;
        }
        return true;
    }

    /**
     * Same lookup as in RegisterPresenter. The view receives the shop name, or the fixed
     * invalid-code text when the result is null or has no name, and on any request error after the
     * base handler runs.
     */
    public void getPartnerShopInforFormCode(String partnerCode) {
        mApi.checkPartnerCode(partnerCode)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PartnerShopBean>() {
                    @Override
                    public void onHandleSuccess(PartnerShopBean partnerShopBean) {
                        if (partnerShopBean == null || TextUtils.isEmpty(partnerShopBean.getName())) {
                            mMvpView.getInvitationCodeFormSuccess("无效邀请码");
                        } else {
                            mMvpView.getInvitationCodeFormSuccess(partnerShopBean.getName());
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean hideToast) {
                        super.onHandleError(msg, hideToast);
                        mMvpView.getInvitationCodeFormSuccess("无效邀请码");
                    }
                });
    }
}
