/*
 * Fetches the delivery lines of a distribution and passes them to DeliveryLineView.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.DeliveryLineView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.TabLineModle;

import java.util.ArrayList;
import java.util.List;

public class DeliveryLinesPresenter extends BasePresenter<DeliveryLineView> {
    public ShopApi mShopApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getShopLineList(String distributionId) {
        mShopApi.getShopLineList(distributionId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List< TabLineModle>>() {
            @Override
            public void onHandleSuccess(List<TabLineModle> list) {
                // Only the first element's line list is used. A null or empty list, a null first
                // element or a null line list all give an empty list, so the view never receives
                // null.
                if(list!=null && list.size()>0 && list.get(0)!=null && list.get(0).getLine()!=null){
                    mMvpView.getShopLineListSuccess(list.get(0).getLine());
                }else {
                    mMvpView.getShopLineListSuccess(new ArrayList<>());
                }
            }
        });
    }
}
