/*
 * Callbacks the line-management screen receives: a page of lines with its refresh flag, and the
 * result of a line change.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.LineInfor;

import java.util.List;

public interface  DeliveryLineMangerView extends MvpView

{
    void getShopLineListSuccess(List<LineInfor> lineInforList, boolean isRefesh);
    void  creatLineSuccess(boolean isSuccess);

}
