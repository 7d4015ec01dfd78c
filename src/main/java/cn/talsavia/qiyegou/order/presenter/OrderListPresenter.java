/*
 * Loads the order list and the buy-goods list for the list screen, and runs order status changes
 * and deletions. getOrderList builds a first-page address from a tab type, or reuses the next-page
 * address a previous response provided, then reads HAL-embedded orders and hands them to the view
 * together with the next link. The two list requests carry the tags "getOrderList" and
 * "getBuyGoods", which detachView uses to remove them, so those strings must stay in step. The
 * last two methods read the login flag and store a time offset in shared preferences.
 */
package cn.talsavia.qiyegou.order.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalDisposableObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.fragment.OrderListMvpView;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.model.OrderGoods;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

/**
 * 订单列表
 */

public class OrderListPresenter extends BaseQYGPresenter<OrderListMvpView> {

    /**
     * Order endpoints for status changes, deletion and the buy-goods list.
     */
    private OrderApi mApi;
    /**
     * Generic client used to GET the order list by relative address, so that paging links from the
     * server can be followed directly.
     */
    private CoreApi mCoreApi;

    public OrderListPresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    /**
     * 修改订单状态
     */
    public void changeOrder(String orderId, String type, String reason) {
        // The status string is sent exactly as the caller gives it, with no mapping here.
        mApi.changeOrder(orderId, type, reason)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        mMvpView.operationSuccess();
                    }
                });
    }


    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        // As with changeOrder, only success is handled, and it triggers the same operationSuccess
        // callback.
        mApi.deleteOrder(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        mMvpView.operationSuccess();
                    }
                });
    }

    /**
     * 获取购物单列表
     *
     * @param type (0:全部,1:待付款,2:待签收,3:售后中)
     */
    public void getOrderList(String url, int type) {
        // Left empty for type 0 or any unknown type, which requests every status.
        String statusQuery = "";
        // A non-empty url is used unchanged, normally the "next" link passed back to the view;
        // only an empty or null url builds a first-page address.
        if(TextUtils.isEmpty(url)){
            switch (type){
                case 1:
                    //待付款
                    statusQuery = "&status=0-02,0-03,4-02,4-03";
                    break;
                case 2:
                    //待签收
                    statusQuery = "&status=0-04,4-04";
                    break;
                case 3:
                    //售后中
                    statusQuery = "&status=2-01,2-02,4-05";
                    break;
                default:

            }
            // For example type 2 gives
            // "ods/orders?platformId=102&page=0&size=10&status=0-04,4-04", which is the first page
            // of 10 orders in those statuses.
            url = "ods/orders?platformId=102&page=0&size=10"+statusQuery;
        }
        // The embedded type info tells the HAL parser to read "orderInfoes" as Order objects and
        // each order's "orderItemList" as OrderGoods.
        toSubscribe(mCoreApi.get(url), new BaseHalDisposableObserver<HalRepresentation>(
                EmbeddedTypeInfo.withEmbedded("orderInfoes", Order.class,
                        EmbeddedTypeInfo.withEmbedded("orderItemList", OrderGoods.class))
        ) {
            @Override
            public void onHandleSuccess(HalRepresentation data) {
                try {
                    List<Order> orderInfoList = HalUtils.getHalList(data, "orderInfoes", Order.class);
                    // The next link is passed along so the view can request the following page by
                    // calling getOrderList again with it as url.
                    mMvpView.getOrderListSuccess(orderInfoList, HalUtils.getLinkHref(data,"next"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is reported the same way as an action error.
                    mMvpView.getOrderListFailure();
                }
            }

            @Override
            public void onHandleError(String message, boolean isAction) {
                // isAction true reports a failure; otherwise the view gets a success with a null
                // list and an empty next link, which it must treat as no data.
                if (isAction) {
                    mMvpView.getOrderListFailure();
                } else {
                    mMvpView.getOrderListSuccess(null, "");
                }
            }
        }, "getOrderList");
    }

    @Override
    public void detachView() {
        super.detachView();
        // Tags must match the ones passed to toSubscribe in getOrderList and getBuyGoods,
        // otherwise those requests are not removed on detach.
        removeHttpRequest("getOrderList");
        removeHttpRequest("getBuyGoods");
    }

    public void getBuyGoods() {
        // Arguments 2 and "102" are fixed, and "102" matches the platformId in the list address.
        toSubscribe(mApi.getBuyGoodsList(2,"102"), new BaseDisposableObserver<List<BuyGoodsList>>() {
            @Override
            public void onHandleSuccess(List<BuyGoodsList> nowBuyGoodsLists) {
                mMvpView.getBuyGoods(nowBuyGoodsLists);
            }

            @Override
            public void onHandleError(String message, boolean isAction) {
                // 获取购物单失败时，不做错误处理
            }
        }, "getBuyGoods");
    }

    /**
     * 是否登录
     */
    public boolean getIsLogin() {
        // Reads the shared Preferences singleton directly rather than the presenter's mPreferences
        // field.
        return Preferences.getPreferences().getIsLogin();
    }

    /**
     * 服务器时间与本地时间的时间误差
     */
    public void setTimeDif(String timeDif) {
        // Stored as the raw string given; no parsing or checking happens here.
        mPreferences.setTimeDif(timeDif);
    }
}
