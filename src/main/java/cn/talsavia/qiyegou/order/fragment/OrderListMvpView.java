/*
 * Results a presenter delivers to the order list: a page of orders with its next-page url, a
 * failure signal, the header goods and operation success.
 */
package cn.talsavia.qiyegou.order.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;
import cn.talsavia.qiyegou.order.model.Order;

import java.util.List;

public interface OrderListMvpView extends MvpView {
    void operationSuccess();

    void getOrderListSuccess(List<Order> result, String url);

    void getOrderListFailure();

    void getBuyGoods(List<BuyGoodsList> result);
}
