/*
 * Loads two paged lists for the share-money reward view through a Retrofit service and hands each
 * result to the bound MVP view. Both requests go through toSubscribe with a
 * BaseDisposableObserver, so the view callback runs only from onHandleSuccess. An absent embedded
 * block is passed on as null rather than as an empty list.
 */
package cn.talrator.sharemoney.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.fragment.ShareMoneyRewardMvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyMonth;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;

public class ShareMoneyRewardPersenter extends BasePresenter<ShareMoneyRewardMvpView> {


    /**
     * The service is created during field initialisation, which runs after the BasePresenter
     * constructor, so mManager must already be set by then.
     */
    private ShareMoneyApi mShareMoneyApi= mManager.obtainRetrofitService(ShareMoneyApi.class);

    /**
     * The state and the page are appended to MONEY_ORDER to build the request argument. When the
     * response has no embedded block, the view gets null rather than an empty list.
     */
    public void getShareMoenyOrder(int page, int state){
        toSubscribe(mShareMoneyApi.getShareMoenyOrder(ShareMoneyApi.MONEY_ORDER+state+"&page="+page), new BaseDisposableObserver<ShareMoneyOrder>() {
            @Override
            public void onHandleSuccess(ShareMoneyOrder moneyOrder) {
                if(moneyOrder.get_embedded()==null){
                    mMvpView.shareMoenyList(null);
                    return;
                }
                mMvpView.shareMoenyList(moneyOrder.get_embedded().getOrderInfoes());
            }
        });
    }


    public void getShareMoenyMonth(int page){
        // The page size is fixed at 20, and the shop id is read from the account saved in
        // ShopPreferences each time this is called.
        toSubscribe(mShareMoneyApi.getShareMoenyMonth(page,20, ShopPreferences.getPreferences().getAccount().shopId), new BaseDisposableObserver<ShareMoneyMonth>() {
            @Override
            public void onHandleSuccess(ShareMoneyMonth moneyOrder) {
                if(moneyOrder.get_embedded()==null){
                    mMvpView.shareMoenyMonthList(null);
                    return;
                }
                // The month list comes from getContent(), while the order list above comes from
                // getOrderInfoes().
                mMvpView.shareMoenyMonthList(moneyOrder.get_embedded().getContent());
            }
        });
    }
}
