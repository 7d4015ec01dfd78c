/*
 * Sends create, update and delete requests for a single delivery address through UserApi and
 * reports the outcome to the bound view. Each success shows the same toast and then calls
 * operationSuccess. Failures are left to the base observer, so these methods never call a failure
 * method on the view. addAddress builds a key map field by field. updateAddress instead serializes
 * the whole UserAddress object after overwriting a few of its fields.
 */
package cn.talsavia.qiyegou.user.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.user.activity.AddressEditMvpView;
import cn.talsavia.qiyegou.user.api.UserApi;

public class AddressEditPresenter extends BaseQYGPresenter<AddressEditMvpView> {
    private UserApi mApi;

    public AddressEditPresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void delAddress(String id) {
        mApi.delAddress(id).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.showToast("操作成功！");
                mMvpView.operationSuccess();
            }
        });
    }

    public void addAddress(UserAddress address) {
        // params is a map inherited from the base presenter and shared by its requests, so it is
        // cleared before the first key is put.
        clearMap();
        // Region codes are optional. TextUtils.isEmpty is true for both null and "", so a missing
        // code drops its key instead of sending an empty value.
        if (!TextUtils.isEmpty(address.getProvinceCode())) {
            params.put("provinceCode", address.getProvinceCode());
        }
        if (!TextUtils.isEmpty(address.getCityCode())) {
            params.put("cityCode", address.getCityCode());
        }
        if (!TextUtils.isEmpty(address.getTownCode())) {
            params.put("townCode", address.getTownCode());
        }
        if (!TextUtils.isEmpty(address.getAreaCode())) {
            params.put("areaCode", address.getAreaCode());
        }
        // serviceType, addressType and equipmentType are constants sent with every add. userId is
        // read from preferences, so the profile must have been loaded and stored before this call.
        params.put("serviceType", 4);
        params.put("userId", mPreferences.getUserId());
        params.put("address", address.getAddress());
        params.put("addressType", 1);
        params.put("addressDetails", address.getAddressDetails());
        params.put("latitude", address.getLatitude());
        params.put("longitude", address.getLongitude());
        params.put("name", address.getName());
        params.put("phone", address.getPhone());
        // The isDefault key is sent only when its value is 0. For example, an address with
        // isDefault 1 goes out with no isDefault key at all.
        if (address.getIsDefault() == 0)
            params.put("isDefault", address.getIsDefault());
        params.put("equipmentType", "ANDROID");
        mApi.addAddress(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.showToast("操作成功！");
                mMvpView.operationSuccess();
            }
        });
    }

    public void updateAddress(UserAddress address) {
        // The caller's object is changed in place, so after this call it carries addressType 1,
        // status 0 and equipmentType "ANDROID".
        address.setAddressType(1);
        address.setStatus(0);
        address.setEquipmentType("ANDROID");
        mApi.updateAddress(new JsonBody(address)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            public void onHandleSuccess(Ignore notNeedInstance) {
                mMvpView.showToast("操作成功！");
                mMvpView.operationSuccess();
            }
        });
    }

}
