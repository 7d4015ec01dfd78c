/*
 * Callbacks DeliveryLineListFragment implements to receive a page of line shops with its refresh
 * flag, and a line-change result.
 */
package cn.talrator.shop.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.SleftModle;

import java.util.List;

public interface DeliveryLineListMvpView extends MvpView {
    void getShopLineShopListSuccess(List<SleftModle.LineSleft> data, boolean isRefresh);

    void changerShopLine(boolean isSuccess);
}
