/*
 * Lists the callbacks the cart presenter uses to report results to its view: cart operations and
 * the cart list, each with success and failure, plus delivery options and a verification result.
 */
package cn.talsavia.qiyegou.cart.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.cart.model.DeliveryListBean;
import cn.talsavia.qiyegou.cart.model.VerifyBean;

import java.util.List;

public interface CartMvpView extends MvpView {
    void operationCartSuccess();

    void cartListSuccess();

    void cartListFailure();

    void operationCartFailure();

    void getDeliveryList(List<DeliveryListBean> list);//获取配送方式

    void getCartsSumVerify(VerifyBean bean);

}
