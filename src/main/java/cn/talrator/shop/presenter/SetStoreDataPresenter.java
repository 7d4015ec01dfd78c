/*
 * Backs the store profile screen, which loads and submits store data. It also checks input before
 * a submit, builds the agreement page address, picks a door photo and reads the enabled business
 * types. Two Retrofit services are used: ShopApi for store data and BaseUserPermissApi for the
 * business menu. Network results reach the view through callbacks, while isDataValid runs
 * synchronously and shows a toast for the first problem it finds. The photo picker answers through
 * the fragment's activity result with the request code REQUEST_IMAGE.
 */
package cn.talrator.shop.presenter;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.StoreBaseSetFragmentMvpView;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class SetStoreDataPresenter extends QGJBaseUpLoadMvpPresenter<StoreBaseSetFragmentMvpView> {

    private final BaseUserPermissApi mBaseUserPermissApi;
    private ShopApi mApi;

    public SetStoreDataPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }


    public void submitDataNew(StoreDataModuleNew sdmn) {
        // The whole model is serialized as the JSON body. Success shows a toast and then calls
        // submitSuccess; failure is left to the default observer.
        mApi.submitShopDataNew(new JsonBody(sdmn)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String data) {
                mMvpView.showToast(R.string.submit_data_sccuess);
                mMvpView.submitSuccess();
            }
        });
    }


    /**
     * Runs its checks in a fixed order (photo list, phone, contact, address) and stops at the
     * first failure. It returns true only when no check fails.
     */
    public boolean isDataValid(String plb, String imgList, String tvPhone, String mobile, String address, Location location) {
        if (StringUtils.isEmpty(imgList)) {
            mMvpView.showToast(R.string.Please_select_a_shop_door_head_photo);
            return false;
        } else if (StringUtils.isEmpty(tvPhone)) {
            // plb picks the prompt. "1002" shows a string resource, and any other value, null
            // included, shows the literal text.
            if ("1002".equals(plb)) {
                mMvpView.showToast(R.string.Please_enter_the_phone_number);
            } else {
                mMvpView.showToast("请输入客服电话");
            }
            return false;
        } else if (StringUtils.isEmpty(mobile)) {
            mMvpView.showToast("请输入联系人");
            return false;
        } else if (location == null || StringUtils.isEmpty(location.getAddress())) {
            if (StringUtils.isEmpty(address)) {
                if ("1002".equals(plb)) {
                    mMvpView.showToast(R.string.hint_emtpy_address);
                } else {
                    mMvpView.showToast("请输入注册地址");
                }
                return false;
            }
        }
        return true;
    }


    public void getStoreDataByNet() {
        // Concatenating with "" turns the shop id into a string, whatever its type.
        mApi.getStoreData2("" + ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew sdm) {
                        //处理数据
                        mMvpView.storeData(sdm);

                    }
                });
    }


    public void getWebViewUrl() {
        // The agreement URL is built locally from the base URL and the shop id, and no request is
        // made.
        String url = SqrRepositoryManager.BASEURL + "shp/shop-agreements/" + ShopPreferences.getPreferences().getAccount().shopId + "/agreement";
        mMvpView.setWebVeiwUrl(url);

    }

    public void getSinglePhoto(final Fragment fragment) {
        // Storage and camera permissions are requested first. The picker opens only when they are
        // granted, and a refusal does nothing.
        PermissionUtil.with(fragment.getContext()).setRxPermissions(new RxPermissions(fragment.getActivity()))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(fragment.getContext(), MultiImageSelectorActivity.class);
                        // The extras set up a single-image picker with the camera option shown and
                        // outputX and outputY both set to 300.
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", 1);
                        intent.putExtra("outputX", 300);
                        intent.putExtra("outputY", 300);
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
                        fragment.startActivityForResult(intent, REQUEST_IMAGE);
                    }

                    @Override
                    public void onRequestPermissionFailure() {

                    }
                }).build();
    }

    public void getStoreBusinessData() {
        // This is the same request as on the business settings screen, but this view callback
        // takes no layout flag.
        mBaseUserPermissApi.getStoreBusinessData().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
            @Override
            public void onHandleSuccess(UserBuisessMenu userBuisessMenu) {
                mMvpView.getBuiessDataSuccess(userBuisessMenu);
            }
        });
    }
}
