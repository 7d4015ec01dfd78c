package cn.talrator.shop.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.DeliveryLineModel;
import cn.talrator.shop.model.DeliveryList;

import java.util.List;

/**
 * Callbacks from the presenter. position and orderId come back from the request, so lines land on
 * the order that asked for them.
 */
public interface DeliveryOrderListMvpView extends MvpView {

    void  getDistributinsSuccess(DeliveryList deliveryList, boolean isRefresh);

    void getDistributinserror(boolean isNetError);

    void getDistributinLinsSuccess(List<DeliveryLineModel> deliveryLineModels,int position,String orderId);

    void getDistributinShopsSuccess(List<DeliveryLineModel> deliveryLineModels,int position,String orderId);

    void operatingSuccess(int stype);

}
