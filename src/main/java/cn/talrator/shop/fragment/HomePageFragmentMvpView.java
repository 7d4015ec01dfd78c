/*
 * View contract the home-page presenter reports through: today's order summary, the chart series
 * list, and the ranked goods list.
 */
package cn.talrator.shop.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.OrderChartBean;
import cn.talrator.shop.model.ShopOrderBean;
import cn.talrator.shop.model.ShopTopGoodsBean;

import java.util.List;

public interface HomePageFragmentMvpView extends MvpView {
    void getTodayOrderSuccess(ShopOrderBean shopOrderBean);
    void getOrderStatistics(List<OrderChartBean> orderChartBeanList);
    void getGoodsStatisticsSuccess(List<ShopTopGoodsBean> shopTopGoodsBeanList);
}
