/*
 * Callbacks that deliver the data for each of the three delivery detail types: a single pick-up
 * point, a line summary, or a list of pick-up points to merge.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.DeliveryLine;
import cn.talrator.shop.model.DeliveryPickUpPointModel;

import java.util.List;

public interface DeliveryDetailsView extends MvpView {
    void getDistributinsSucess(DeliveryPickUpPointModel distributins);
    void getDistributinLinsSucess(DeliveryLine deliveryLine);
    void ggetDistributinShopsSucess(List<DeliveryPickUpPointModel> deliveryPickUpPointModels);
}
