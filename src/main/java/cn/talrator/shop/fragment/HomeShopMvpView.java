/*
 * Declares the callbacks a presenter uses to push home-screen shop results into the view: store
 * data, goods and order counts, order statistics, factory lists, scan results, switch logs and
 * exit, with separate failure calls for factory and switch-log loading.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.SwitchLog;

import java.util.List;

public interface HomeShopMvpView extends BaseUserPermissMvpView {
    void setShopData(StoreDataModuleNew baseBean);

    void getGoodsStatusNum(String onSaleNum, String soldOutNum, String stockLowNum);
    /**
     * Counts arrive as strings while money amounts arrive as doubles, so implementers format the
     * amounts themselves.
     */
    void getOrderNum(String allNum, double allMoney, double afterMoney);
    void getStatisticsNum(String todayOrderNum, String yesterdayOrderNum, String weekOrderNum);
    void getOrderStatus(String waitForPayNum, String waitForDeliveNum, String waitReceiveNum, String orderFinishNum);
    void getFactorySuccess(List<String> factory);
    void getFactoryFailure();
    void setScanCodeInfo(ScanGoodsInfo infoBean);
    void getYesterdayOrderNum(String orderNum, double yestoderMoney, double refuseOder);
    void exitSuccess();
    void switchLogGet(SwitchLog data);
    void switchLogFailed();

}
