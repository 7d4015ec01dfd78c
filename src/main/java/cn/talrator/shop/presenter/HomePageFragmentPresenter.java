/*
 * Loads the home page figures for HomePageFragmentMvpView: today's order summary, a ranking of
 * goods sales and the order statistics. Each method makes one ShopApi request and forwards the
 * result to a matching view callback. Two Retrofit services are created in the constructor from
 * the inherited manager.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.HomePageFragmentMvpView;
import cn.talrator.shop.model.OrderChartBean;
import cn.talrator.shop.model.ShopOrderBean;
import cn.talrator.shop.model.ShopTopGoodsBean;

import java.util.List;

public class HomePageFragmentPresenter extends BasePresenter<HomePageFragmentMvpView> {
    private ShopApi mApi;
    private BaseUserPermissApi mBaseUserPermissApi;

    public HomePageFragmentPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }

    /**
     * 今日订单统计
     * @param type
     */
    public void getTodayOrder(String type){
        // Only success is overridden, so a failed request leads to no getTodayOrderSuccess call.
        mApi.getTodayOrder(type)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<ShopOrderBean>() {
                    @Override
                    public void onHandleSuccess(ShopOrderBean s) {
                        mMvpView.getTodayOrderSuccess(s);
                    }
                });
    }

    /**
     * 商品销售排行
     * @param date
     * @param offset
     * @param rows
     */
   public void getGoodsStatistics(String date,int offset, int rows){
       // date, offset and rows go to the server unchanged, so the page size is chosen by the
       // caller, unlike the fixed sizes used in the delivery and earning presenters.
       mApi.getGoodsStatistics(date , offset, rows)
               .compose(applySchedulers(true))
               .subscribe(new BaseDefaultObserver<List<ShopTopGoodsBean>>() {
                   @Override
                   public void onHandleSuccess(List<ShopTopGoodsBean> goods) {
                       mMvpView.getGoodsStatisticsSuccess(goods);
                   }

                   @Override
                   public void onHandleError(String reason, boolean isNetWorkError) {
                       super.onHandleError(reason, isNetWorkError);
                       // After the inherited error handling, a failure is reported as a success
                       // with a null list, so the view must treat null as an empty ranking.
                       mMvpView.getGoodsStatisticsSuccess(null);
                   }
               });
   }

    /**
     * 订单统计
     * @param date
     * @param type
     */
    public void getOrderStatistics(String date ,int type){
        mApi.getOrderStatistics(date , type)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<OrderChartBean>>() {
                    // There is no error override, so on failure getOrderStatistics is not called.
                    @Override
                    public void onHandleSuccess(List<OrderChartBean> goods) {
                        mMvpView.getOrderStatistics(goods);
                    }
                });
    }
}
