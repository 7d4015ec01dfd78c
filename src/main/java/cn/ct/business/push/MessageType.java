/*
 * Integer action codes for push messages. PushMessageCenter implements this interface and keys its
 * listener sets by these values. The codes are not contiguous: order events use 10 to 16, and the
 * distribution request uses 20.
 */
package cn.ct.business.push;

/**
 * 推送消息的类型
 */
public interface MessageType {
    int ACTION_SERTEM_NEW_APP = 0;

    int ACTION_SERTEM_NEW_MSG = 1;

    /**
     * 新订单
     */
    int ACTION_ORDER_NEW = 10;

    /**
     * 接单
     */
    int ACTION_ORDER_ACCEPT = 11;

    /**
     * 马上出发
     */
    int ACTION_ORDER_COURIER_ACCEPT = 12;

    /**
     * 配送
     */
    int ACTION_ORDER_SEND = 13;

    /**
     * 请求配送
     */
    int ACTION_NEW_REQUEST_DISTRIBUTION = 20;

    /**
     * 送达
     */
    int ACTION_ORDER_SEND_COMPLETE = 14;

    /**
     * 买家取消订单
     */
    int ACTION_ORDER_CANCEL_MEMBER = 16;

    /**
     * 商家取消订单
     */
    int ACTION_ORDER_CANCEL_SELLER = 15;

}
