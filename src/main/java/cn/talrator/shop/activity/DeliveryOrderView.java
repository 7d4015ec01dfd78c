/*
 * Declares the single callback a presenter uses to hand this view a list of DeliveryOrderNumber
 * results.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.DeliveryOrderNumber;

import java.util.List;

public interface DeliveryOrderView extends MvpView {


    void getDistributinsStatusSuccess(List<DeliveryOrderNumber> deliveryOrderNumberList);
}
