/*
 * Callbacks for a delivery-line screen: a loaded list of lines and the result of creating one.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.LineInfor;

import java.util.List;

public interface  DeliveryLineView extends MvpView

{
    void getShopLineListSuccess(List<LineInfor> lineInforList);
    void   creatLine(boolean isSuccess);

}
