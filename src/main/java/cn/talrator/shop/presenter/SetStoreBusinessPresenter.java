/*
 * Reads and changes which business types a store has switched on, through the shared permission
 * API. getStoreBusinessData fetches the menu and hands it to the view, along with a flag that says
 * whether the page layout should be rebuilt. setStoreBusinessIsOpen posts the new settings and
 * shows the returned menu. It then sorts that menu's settings by their sort value and saves the
 * menu to preferences. If the post fails, it fetches the current menu again with the flag set to
 * false.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.fragment.StoreBusinessSetFragmentMvpView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetStoreBusinessPresenter extends BasePresenter<StoreBusinessSetFragmentMvpView> {
    private BaseUserPermissApi mApi;

    public SetStoreBusinessPresenter() {
        mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }

    public void getStoreBusinessData(final boolean isUpdatePageLayout) {
        mApi.getStoreBusinessData().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
            @Override
            public void onHandleSuccess(UserBuisessMenu userBuisessMenu) {
                mMvpView.getBuiessDataSuccess(userBuisessMenu, isUpdatePageLayout);
            }
        });
    }

    public void setStoreBusinessIsOpen(String shopId, List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfession, final boolean isUpdatePageLayout) {
        // The request body is a JSON object with exactly two keys, shopId and
        // shopProfessionSettings.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("shopProfessionSettings", shopProfession);
        mApi.setStoreBusinessIsOpen(new JsonBody(map)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
            @Override
            public void onHandleSuccess(UserBuisessMenu userBuisessMenu) {
                // The view gets the menu before the sort below runs, and the layout flag is always
                // true here, whatever value the caller passed in.
                mMvpView.getBuiessDataSuccess(userBuisessMenu, true);
                if (userBuisessMenu != null && userBuisessMenu.get_embedded() != null && userBuisessMenu.get_embedded().getShopProfessionSettings() != null) {
                    // Sorts ascending by getSort, in place; for example, sort values 3, 1, 2
                    // become 1, 2, 3. Equal values compare as 0, and Collections.sort is stable,
                    // so ties keep their server order.
                    Collections.sort(userBuisessMenu.get_embedded().getShopProfessionSettings(), new Comparator<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>() {
                        @Override
                        public int compare(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean embeddedBean, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean embeddedBean1) {
                            if (embeddedBean.getSort() > embeddedBean1.getSort()) {
                                return 1;
                            } else if (embeddedBean.getSort() == embeddedBean1.getSort()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    // Only a menu that has a settings list is saved. A null menu, or one without
                    // settings, is shown but not stored.
                    ShopPreferences.getPreferences().setUserBuisessMenu(userBuisessMenu);
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetwork) {
                super.onHandleError(message, isNetwork);
                // After the default error handling, the server's current settings are fetched
                // again so the view can redraw them, this time without a layout rebuild.
                getStoreBusinessData(false);
            }
        });
    }
}
