/*
 * Sends clerk create and edit requests, and loads the store's business settings for the add-clerk
 * screen. Create and edit both wrap the caller's map in a JsonBody and report through the same
 * addClerkSuccess callback, so the view cannot tell them apart from the callback. The business
 * data comes from the shared permission API and is only forwarded when every level of its nested
 * structure is present.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.clerk.AddClerkMvpView;
import cn.talrator.shop.api.ShopApi;

import java.util.Map;

public class AddClerkPresenter extends BasePresenter<AddClerkMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);
    private BaseUserPermissApi mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    /**
     * The raw Map is sent as given; required keys are up to the caller.
     */
    public void addClerk(Map params) {
        mApi.addClerk(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String baseRespone) {
                mMvpView.addClerkSuccess();
            }
        });
    }


    public void editClerk(Map params) {
        // Succeeds through addClerkSuccess too, so an edit looks the same to the view as an add.
        mApi.editClerk(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String baseRespone) {
                mMvpView.addClerkSuccess();
            }
        });
    }


    public void getStoreBusinessData() {
        mBaseUserPermissApi.getStoreBusinessData().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
            @Override
            public void onHandleSuccess(UserBuisessMenu userBuisessMenu) {
                // Checks the response, its _embedded part and the settings list in turn; if any of
                // them is null the view is not called.
                if (userBuisessMenu != null && userBuisessMenu.get_embedded() != null && userBuisessMenu.get_embedded().getShopProfessionSettings() != null) {
                    mMvpView.getBuiessDataSuccess(userBuisessMenu.get_embedded().getShopProfessionSettings());
                }
            }
        });
    }


}
