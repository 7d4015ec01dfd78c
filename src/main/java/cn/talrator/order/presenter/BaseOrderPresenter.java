/*
 * Fetches order details through the order API, flattens the server's OrderInfoNew shape into the
 * OrderInfo view model, and sends order actions, reporting each success to a view of type T. Both
 * detail loaders use the same mapping. Plain fields are copied, the status code becomes a numeric
 * step, and delivery, address and payment data go into nested beans. Each order item becomes a
 * goods bean. The action methods call the view only on success; failures fall to
 * BaseDefaultObserver's default handling because no observer here overrides onHandleError.
 * Subclasses call these methods and read mOrderApi directly.
 */
package cn.talrator.order.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.BaseOrderMvpView;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.model.OrderInfoNew;

import java.util.ArrayList;

/**
 * Generic over the view type, so each order screen's presenter can reuse detail loading and order
 * actions while mMvpView calls its own view methods.
 */
public class BaseOrderPresenter<T extends BaseOrderMvpView> extends BasePresenter<T> {

    /**
     * Created when the presenter is constructed, from mManager supplied by BasePresenter; it is
     * public so subclasses such as OrderInfoPresenter can make their own calls on the same
     * service.
     */
    public OrderApi mOrderApi = mManager.obtainRetrofitService(OrderApi.class);

    /**
     * Field initializers, including mOrderApi, run before this empty body, so the service is ready
     * as soon as construction ends.
     */
    public BaseOrderPresenter() {

    }

    /**
     * 订单详情，根据订单ID获取订单数据
     *
     * @param orderId 订单ID
     */
    public void getOrderInfoById2(final String orderId, final String goodsUrl) {
        // Loads the order through getOrderInfoNew and converts it when it arrives; a null body
        // produces no view call at all.
        mOrderApi.getOrderInfoNew(orderId).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<OrderInfoNew>() {
            @Override
            public void onHandleSuccess(OrderInfoNew orderInfo) {
                if (orderInfo != null) {

                    OrderInfo info = new OrderInfo();
                    info.id = (orderInfo.orderId);
                    info.mentionName = (orderInfo.mentionName);
                    info.mentionId = (orderInfo.mentionId);
                    info.send_price = (orderInfo.sendPrice);
                    info.serviceAmount = (orderInfo.serviceAmount);
                    info.payServiceAmount = (orderInfo.payServiceAmount);
                    info.totalServiceAmount = (orderInfo.totalServiceAmount);
                    info.userName = (orderInfo.userName);
                    info.info = (orderInfo.userInfo);
                    info.shopId = (orderInfo.shopId);
                    info.reasons = (orderInfo.reasons);
                    info.refundMark = (orderInfo.refundMark);


                    info.shareReward = (orderInfo.shareReward);
                    info.orderItemType = (orderInfo.orderItemType);
                    info.settlementTime = (orderInfo.settlementTime);
                    info.totalShareCommission = (orderInfo.totalShareCommission);
                    info.totalBrokerage = (orderInfo.totalBrokerage);


                    // 将订单状态码映射为步骤序号
                    OrderInfo.StepBean step = new OrderInfo.StepBean();
                    // Status codes map to steps as follows: 0-01 to 0, 0-02 or 0-03 to 1, 2-01 or
                    // 2-02 to 2, 0-04 to 3, 1-01, 1-02, 1-03 or 1-05 to 4, and 1-04 to 5. For
                    // example, status "0-03" gives step 1. A code outside this list leaves step.id
                    // as the StepBean constructor left it. status is dereferenced, so it must be
                    // non-null.
                    if (orderInfo.status.equals("0-01")) {
                        step.id = (0);
                    } else if (orderInfo.status.equals("0-02") || orderInfo.status.equals("0-03")) {
                        step.id = 1;
                    } else if (orderInfo.status.equals("2-01") || orderInfo.status.equals("2-02")) {
                        step.id = 2;
                    } else if (orderInfo.status.equals("0-04")) {
                        step.id = 3;
                    } else if (orderInfo.status.equals("1-01") || orderInfo.status.equals("1-02") || orderInfo.status.equals("1-03") || orderInfo.status.equals("1-05")) {
                        step.id = 4;
                    } else if (orderInfo.status.equals("1-04")) {
                        step.id = 5;
                    }

                    // The display text comes from statusDsc whichever branch matched, so the step
                    // number and its label come from separate server fields.
                    step.name = orderInfo.statusDsc;
                    info.step = step;
                    info.confirmToShop = orderInfo.confirmToShop;

                    // Wraps the delivery type code and its description in a nested bean, the shape
                    // the view reads for delivery.
                    OrderInfo.SendTypeBean send_type = new OrderInfo.SendTypeBean();
                    send_type.id = orderInfo.sendType;
                    send_type.name = orderInfo.sendTypeDsc;

                    info.send_type = send_type;

                    // The shipping contact, phone and address are grouped into one bean so the
                    // view reads them from order_address.
                    OrderInfo.OrderAddressBean order_address = new OrderInfo.OrderAddressBean();
                    order_address.mobi = orderInfo.addressPhone;
                    order_address.name = orderInfo.addressName;
                    order_address.address = orderInfo.address;

                    info.order_address = order_address;

                    // code and id both receive orderId, so the view sees the same identifier under
                    // either name.
                    info.code = orderInfo.orderId;
                    info.add_time = orderInfo.createDate;

                    OrderInfo.PayType payType = new OrderInfo.PayType();
                    payType.name = orderInfo.payTypeDsc;
                    payType.type = orderInfo.payType;

                    info.pay_type = payType;
                    info.serviceRate = orderInfo.serviceRate;
                    // Concatenation with an empty string turns each amount into its text form, the
                    // same as String.valueOf, so the view gets strings. goods_price takes
                    // totalRealPrice and price takes realPrice.
                    info.goods_price = orderInfo.totalRealPrice + "";
                    info.price = orderInfo.realPrice + "";
                    // trackkey and trackvalue pair the delivery type description with the pickup
                    // name, which is also stored in info.mentionName.
                    info.trackkey = orderInfo.sendTypeDsc;
                    info.trackvalue = orderInfo.mentionName;
                    info.expressName = orderInfo.expressName;
                    info.expressNumber = orderInfo.expressNumber;
                    info.coupon_fee = orderInfo.couponPrice;

                    info.paymentCode = orderInfo.paymentCode;
                    info.payDate = orderInfo.payDate;


                    ArrayList<OrderInfo.OrderGoodsBean> orderGoodsBeanArrayList = new ArrayList<>();
                    // Builds one goods bean per order item, kept in list order. orderItemList is
                    // read directly, so it must be non-null; an empty list gives an empty
                    // order_goods.
                    for (int i = 0; i < orderInfo.orderItemList.size(); i++) {
                        OrderInfoNew.OrderItemListBean orderItemListBean = orderInfo.orderItemList.get(i);
                        OrderInfo.OrderGoodsBean orderGoodsBean = new OrderInfo.OrderGoodsBean();
                        orderGoodsBean.name = orderItemListBean.goodsName;
                        orderGoodsBean.img = orderItemListBean.goodsImg;
                        orderGoodsBean.nums = orderItemListBean.goodsCount;
                        // skuName feeds both unit and attrItem. attrItem is its concatenated text
                        // form, so a null skuName becomes the string "null" there while unit stays
                        // null.
                        orderGoodsBean.unit = orderItemListBean.skuName;
                        orderGoodsBean.price = orderItemListBean.price + "";
                        orderGoodsBean.attrItem = orderItemListBean.skuName + "";
                        orderGoodsBean.discountPrice = orderItemListBean.discountPrice + "";
                        orderGoodsBean.buyType = orderItemListBean.buyType;
                        orderGoodsBeanArrayList.add(orderGoodsBean);

                    }
                    info.order_goods = orderGoodsBeanArrayList;
                    // This single call hands the finished model to the view.
                    mMvpView.orderInfo(info);
                }
            }
        });
    }

    /**
     * Performs the same conversion as getOrderInfoById2 but loads through getOrderInfoBigOrder.
     * serviceAmount, payServiceAmount and totalServiceAmount are not copied here, so they keep
     * whatever OrderInfo's constructor gives them.
     */
    public void getBigOrderInfoById(final String orderId, final String goodsUrl) {
        mOrderApi.getOrderInfoBigOrder(orderId).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<OrderInfoNew>() {
            @Override
            public void onHandleSuccess(OrderInfoNew orderInfo) {
                if (orderInfo != null) {

                    OrderInfo info = new OrderInfo();
                    info.id = (orderInfo.orderId);
                    info.mentionName = (orderInfo.mentionName);
                    info.mentionId = (orderInfo.mentionId);
                    info.send_price = (orderInfo.sendPrice);
                    info.userName = (orderInfo.userName);
                    info.info = (orderInfo.userInfo);
                    info.shopId = (orderInfo.shopId);
                    info.reasons = (orderInfo.reasons);
                    info.refundMark = (orderInfo.refundMark);

                    info.shareReward = (orderInfo.shareReward);
                    info.orderItemType = (orderInfo.orderItemType);
                    info.settlementTime = (orderInfo.settlementTime);
                    info.totalShareCommission = (orderInfo.totalShareCommission);
                    info.totalBrokerage = (orderInfo.totalBrokerage);

                    // 将订单状态码映射为步骤序号
                    OrderInfo.StepBean step = new OrderInfo.StepBean();
                    // This status-to-step table is a separate copy of the one in
                    // getOrderInfoById2, so editing one leaves the other unchanged.
                    if (orderInfo.status.equals("0-01")) {
                        step.id = (0);
                    } else if (orderInfo.status.equals("0-02") || orderInfo.status.equals("0-03")) {
                        step.id = 1;
                    } else if (orderInfo.status.equals("2-01") || orderInfo.status.equals("2-02")) {
                        step.id = 2;
                    } else if (orderInfo.status.equals("0-04")) {
                        step.id = 3;
                    } else if (orderInfo.status.equals("1-01") || orderInfo.status.equals("1-02") || orderInfo.status.equals("1-03") || orderInfo.status.equals("1-05")) {
                        step.id = 4;
                    } else if (orderInfo.status.equals("1-04")) {
                        step.id = 5;
                    }
                    step.name = orderInfo.statusDsc;
                    info.step = step;
                    info.confirmToShop = orderInfo.confirmToShop;

                    OrderInfo.SendTypeBean send_type = new OrderInfo.SendTypeBean();
                    send_type.id = orderInfo.sendType;
                    send_type.name = orderInfo.sendTypeDsc;

                    info.send_type = send_type;

                    OrderInfo.OrderAddressBean order_address = new OrderInfo.OrderAddressBean();
                    order_address.mobi = orderInfo.addressPhone;
                    order_address.name = orderInfo.addressName;
                    order_address.address = orderInfo.address;

                    info.order_address = order_address;

                    info.code = orderInfo.orderId;
                    info.add_time = orderInfo.createDate;

                    OrderInfo.PayType payType = new OrderInfo.PayType();
                    payType.name = orderInfo.payTypeDsc;
                    payType.type = orderInfo.payType;

                    info.pay_type = payType;
                    info.serviceRate = orderInfo.serviceRate;
                    info.goods_price = orderInfo.totalRealPrice + "";
                    info.price = orderInfo.realPrice + "";
                    info.trackkey = orderInfo.sendTypeDsc;
                    info.trackvalue = orderInfo.mentionName;
                    info.expressName = orderInfo.expressName;
                    info.expressNumber = orderInfo.expressNumber;
                    info.coupon_fee = orderInfo.couponPrice;

                    info.paymentCode = orderInfo.paymentCode;
                    info.payDate = orderInfo.payDate;

                    ArrayList<OrderInfo.OrderGoodsBean> orderGoodsBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < orderInfo.orderItemList.size(); i++) {
                        OrderInfoNew.OrderItemListBean orderItemListBean = orderInfo.orderItemList.get(i);
                        OrderInfo.OrderGoodsBean orderGoodsBean = new OrderInfo.OrderGoodsBean();
                        orderGoodsBean.name = orderItemListBean.goodsName;
                        orderGoodsBean.img = orderItemListBean.goodsImg;
                        orderGoodsBean.nums = orderItemListBean.goodsCount;
                        orderGoodsBean.unit = orderItemListBean.skuName;
                        orderGoodsBean.price = orderItemListBean.price + "";
                        orderGoodsBean.attrItem = orderItemListBean.skuName + "";
                        orderGoodsBean.discountPrice = orderItemListBean.discountPrice + "";
                        orderGoodsBean.buyType = orderItemListBean.buyType;
                        orderGoodsBeanArrayList.add(orderGoodsBean);

                    }
                    info.order_goods = orderGoodsBeanArrayList;
                    mMvpView.orderInfo(info);
                }
            }
        });

    }

    /**
     * 立即处理订单
     *
     * @param orderId orderId
     * @param action  行为
     */
    public void disposeOrderNow(String orderId, final String action) {
        // On success the view receives the same action string that was sent, so one view callback
        // can handle several kinds of action.
        mOrderApi.disposeOrderNow2(orderId, action).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String o) {
                mMvpView.disposeOrderNow(action);
            }
        });
    }


    /**
     * 取消订单
     *
     * @param orderId orderId
     */
    public void cancelOrder(String orderId, final String action, String subTyep) {
        // Cancellation reports through the same view callback as disposeOrderNow, passing action
        // back. subTyep is only forwarded to mchcancel.
        mOrderApi.mchcancel(orderId, action, subTyep).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String o) {
                mMvpView.disposeOrderNow(action);
            }
        });
    }


    /**
     * 再次提醒客户取货
     */
    public void sendSmsToUser(String orderId) {

        // The server's String reply is not read; success only shows a fixed toast.
        mOrderApi.sendSmsToUser(orderId).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String o) {
                mMvpView.showToast("再次提醒客户取货成功！ 并且再次将到店的通知发送给用户，短信内容不变。");
            }
        });
    }

    public void shopConfirm(String orderId) {

        // The Ignore payload means only success matters, and success triggers the view's
        // shopConfirm.
        mOrderApi.shopConfirm(orderId).compose(this.applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore o) {
                mMvpView.shopConfirm();
            }
        });
    }
}
