/*
 * Loads the rebate screens: rebate orders and rebated goods, each with a URL for the next page,
 * plus monthly and daily rebate tags. Each method starts one request through toSubscribe on the
 * ShareMoneyApi service and passes the result to the view. getNextUrl rebuilds a request URL with
 * its page parameter raised by one, so the view can ask for the following page with the returned
 * URL.
 */
package cn.talrator.sharemoney.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.UrlUtls;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.fragment.ShareMoneyRewardNewMvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyGoods;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.sharemoney.moudle.ShareMoneyTag;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分享商品展示界面
 * */

public class ShareMoneyRewardNewPresenter extends BasePresenter<ShareMoneyRewardNewMvpView> {
    private ShareMoneyApi mShareMoneyApi;

    public ShareMoneyRewardNewPresenter() {
        mShareMoneyApi = mManager.obtainRetrofitService(ShareMoneyApi.class);
    }

    /**
     * 获取返利订单列表
     * @param andOrUrl 我的返利接口
     */
    public void getShareMoneyOrder(String andOrUrl) {
        toSubscribe(mShareMoneyApi.getShareMoenyOrder(andOrUrl), new BaseDisposableObserver<ShareMoneyOrder>() {
            @Override
            public void onHandleSuccess(ShareMoneyOrder shareMoneyOrder) {
                // A page without _embedded reaches the view as null items and a null next URL.
                if (shareMoneyOrder.get_embedded() == null) {
                    mMvpView.shareMoneyList(null, null);
                    return;
                }
                String url = null;
                // The next-page URL comes from the response's self link. Without a self link it
                // stays null.
                if (shareMoneyOrder.get_links().getSelf() != null) {
                    url = getNextUrl(shareMoneyOrder.get_links().getSelf().getHref());
                }

                mMvpView.shareMoneyList(shareMoneyOrder.get_embedded().getOrderInfoes(), url);
            }
        }, true);
    }


    /**
     * 获取返利商品列表
     * @param andOrUrl 我的返利接口
     */
    public void getShareMoenyGoodsLsit(final String andOrUrl) {
        toSubscribe(mShareMoneyApi.getShareMoenyGoodsLsit(andOrUrl), new BaseDisposableObserver<ShareMoneyGoods>() {
            @Override
            public void onHandleSuccess(ShareMoneyGoods shareMoneyOrder) {
                if (shareMoneyOrder.get_embedded() == null) {
                    mMvpView.shareMoneyList(null, null);
                    return;
                }
                String url = null;
                // Unlike the order list, the next page comes from the URL this request was made
                // with.
                url = getNextUrl(andOrUrl);

                mMvpView.shareMoneyGoodsList(shareMoneyOrder.get_embedded().getContent(), url);
            }

            @Override
            public void onHandleError(String errCode, boolean isShowDialog) {
                super.onHandleError(errCode, isShowDialog);
            }
        }, true);
    }

    /**
     * Keeps the path from UrlUtls.UrlPage and rewrites every query entry from UrlUtls.URLRequest
     * in the map's order, raising only page by one. If those calls return "x/list" and {page=1,
     * size=10}, the result is "x/list?page=2&size=10".
     */
    private String getNextUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String pramt = null;
        String urlPage = UrlUtls.UrlPage(url);
        Map<String, String> map = UrlUtls.URLRequest(url);
        if (map != null && map.size() > 0) {
            pramt = new StringBuffer(urlPage).append("?").toString();
            Set<Map.Entry<String, String>> set = map.entrySet();
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry : set) {
                if ("page".equals(entry.getKey())) {//页码
                    // A page value that is not an integer makes Integer.valueOf throw
                    // NumberFormatException.
                    sb.append("&").append(entry.getKey()).append("=").append(Integer.valueOf(entry.getValue()) + 1);
                } else {
                    sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
            // Every entry was written with a leading "&", so the first character is dropped before
            // joining with the "?" prefix.
            sb.replace(0, 1, "");
            pramt += sb;
        }
        // An empty URL, or one with no query entries, yields "" and never null.
        return pramt != null ? pramt : "";
    }

    /**
     * 获取返利月度列表
     */
    public void getShareMoneyTag(int page) {
        // This call passes no dialog flag, unlike the other requests here.
        toSubscribe(mShareMoneyApi.getShareMoenyTag(page), new BaseDisposableObserver<List<ShareMoneyTag>>() {
            @Override
            public void onHandleSuccess(List<ShareMoneyTag> shareMoneyTags) {

                mMvpView.shareMoneyMonth(shareMoneyTags);
            }

            @Override
            public void onHandleError(String errCode, boolean isShowDialog) {

                // A failure passes null to the view, so it gets the same callback whether a
                // request succeeds or fails.
                mMvpView.shareMoneyMonth(null);
            }
        });
    }

    /**
     * 获取返利每日列表
     *
     * @param bDate 返利时间
     */
    public void getShareMoneyTag(final int page, String bDate) {
        toSubscribe(mShareMoneyApi.getShareMoenyTag(page, bDate),
                new BaseDisposableObserver<List<ShareMoneyTag>>() {
            @Override
            public void onHandleSuccess(List<ShareMoneyTag> shareMoneyTags) {

                mMvpView.shareMoneyDay(shareMoneyTags);
            }

            @Override
            public void onHandleError(String errCode, boolean isShowDialog) {

                // As with the monthly list, a failure reaches the view as a null daily list.
                mMvpView.shareMoneyDay(null);
            }
        }, true);
    }
}
