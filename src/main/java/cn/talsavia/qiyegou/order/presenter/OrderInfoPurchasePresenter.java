/*
 * Loads a purchase order's details for the view and opens a supplier chat page. getOrderInfo sends
 * one request through toSubscribe and passes a non-null Order to the view, showing the
 * R.string.empty toast when the body is null or the view callback throws. getShopUserId makes no
 * request: it builds a chat web address from the shop id and the stored access token and routes to
 * the web-view screen.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseMvpView;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.model.Order;

import java.util.Locale;

public class OrderInfoPurchasePresenter extends BaseQYGPresenter<OrderInfoPurchaseMvpView> {
    /**
     * Order endpoints, used by getOrderInfo.
     */
    private OrderApi mApi;
    private QiyeGouApi mQiyeGouApi;


    public OrderInfoPurchasePresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    public void getOrderInfo(String orderId) {
        // The trailing true is forwarded to toSubscribe unchanged.
        toSubscribe(mApi.getOrderInfo1(orderId), new BaseDisposableObserver<Order>() {
            @Override
            public void onHandleSuccess(Order data) {
                // Any exception thrown inside the view's getOrderInfo is caught here and shown as
                // the same empty-content toast as a null order.
                try {
                    // order转换null处理
                    if (data != null) {
                        mMvpView.getOrderInfo(data);
                    } else {
                        mMvpView.showToast(R.string.empty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.showToast(R.string.empty);
                }
            }
        }, true);
    }

    /**
     * 联系供应商
     *
     * @param shopId 供应商id
     */
    public void getShopUserId(String shopId) {
        // The chat pane id is "shop_" followed by shopId, for example "shop_42", and the current
        // access token goes into the query string, so this route only works while a token is
        // stored.
        RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView")
                .withString("url", String.format(Locale.CHINESE, "https://chat.example/index.html?chatType=user&chatPaneId=%1$s&accessToken=%2$s", "shop_" + shopId, Preferences.getPreferences().getAccessToken()))
                .navigation();
    }
}
