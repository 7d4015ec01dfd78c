/*
 * Presenter that searches shops by name through HomeApi and hands the resulting list and the
 * server message to ShopListMvpView, or reports failure.
 */
package cn.talsavia.qiyegou.home.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.activity.ShopListMvpView;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.model.ShopItem;

import java.util.List;

public class ShopListPresenter extends BaseQYGPresenter<ShopListMvpView> {

    private HomeApi mHomeApi = mManager.obtainRetrofitService(HomeApi.class);

    /**
     * 获取店铺列表信息
     */
    public void getShopList(final String name) {
        // TextUtils.isEmpty is true for null as well as "", so no request is sent and neither
        // callback fires for an empty name.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        mHomeApi.getShopList(name).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<ShopItem>>() {
            @Override
            public void onHandleSuccess(List<ShopItem> shopItems, String message) {
                mMvpView.getShopListSuccess(shopItems, message);
            }

            @Override
            public void onHandleError(String errorCode, boolean isNetError) {
                mMvpView.getShopListFailure();
            }
        });

    }

}
