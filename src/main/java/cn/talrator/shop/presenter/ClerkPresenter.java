/*
 * Loads the clerk list for the shop stored in preferences and deletes clerks by id, forwarding
 * each successful response to ClerkMvpView. Neither request overrides the error handler, so the
 * view hears only about successes.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.clerk.ClerkMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.ClerkOutNewInfo;

public class ClerkPresenter extends BasePresenter<ClerkMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getClerkOutList() {
        // The saved account is dereferenced directly to get shopId at call time.
        String shopId = ShopPreferences.getPreferences().getAccount().shopId;
        mApi.getClerkOutList(shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<ClerkOutNewInfo>() {
            @Override
            public void onHandleSuccess(ClerkOutNewInfo clerkOutNewInfo) {
                mMvpView.setListData(clerkOutNewInfo);

            }
        });
    }

    public void toDeleteClerk(String useId) {
        mApi.deleteClerk(useId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String clerkOutNewInfo) {
                // The response body is ignored, and deletClerk only signals completion.
                mMvpView.deletClerk();
            }
        });
    }
}
