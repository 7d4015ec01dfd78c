/*
 * Drives the delivery order list screen through ShopApi requests and reports each result to the
 * DeliveryOrderListMvpView. Each public method starts one asynchronous call, composed with the
 * inherited applySchedulers(true), and replies only through BaseDefaultObserver callbacks, so
 * nothing is returned to the caller. The four order actions share one success path that shows a
 * toast and calls operatingSuccess with a code from 1 to 4. getDistributinLins reports an order's
 * batches with the caller's list position and order id. getDistributinShops takes a batch list
 * with that position and id, fetches pick-up points per batch and writes them into the same model
 * objects.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.DeliveryOrderListMvpView;
import cn.talrator.shop.model.DeliveryLine;
import cn.talrator.shop.model.DeliveryLineModel;
import cn.talrator.shop.model.DeliveryLineSelfGoods;
import cn.talrator.shop.model.DeliveryList;
import cn.talrator.shop.model.DeliveryPickUpPointModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class DeliveryOrderListPresenter extends BasePresenter<DeliveryOrderListMvpView> {

    public ShopApi mShopApi;

    public DeliveryOrderListPresenter() {
        mShopApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    /**
     * 获取配送订单列表
     *
     * @param offset
     * @param status
     */
    public void getDistributins(int offset, int status, boolean isRefresh) {
        // The page size is fixed at 20, so offset steps through the list in pages of 20; isRefresh
        // is not sent to the server and is only echoed back to the view with the result.
        mShopApi.getDistributins(offset, 20, status)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<DeliveryList>() {
                    @Override
                    public void onHandleSuccess(DeliveryList deliveryList) {
                        // A null body still reaches the view as a success with a null list, so the
                        // view must cope with null as well as with an empty result.
                        if (deliveryList != null) {
                            mMvpView.getDistributinsSuccess(deliveryList, isRefresh);
                        } else {
                            mMvpView.getDistributinsSuccess(null, isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(String reason, boolean isNetWorkError) {
                        // The inherited error handling runs first, then the view gets only the
                        // network-error flag; the reason text is not passed on.
                        super.onHandleError(reason, isNetWorkError);
                        mMvpView.getDistributinserror(isNetWorkError);
                    }
                });
    }

    /**
     * 发起配送
     *
     * @param orderId
     */
    public void sendDistributins(String orderId) {
        // Only success is overridden, so on failure operatingSuccess is not called and the error
        // is left to BaseDefaultObserver's own handling.
        mShopApi.sendDistributins(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<DeliveryList>() {
                    @Override
                    public void onHandleSuccess(DeliveryList deliveryList) {
                        mMvpView.showToast("操作成功");
                        // Code 1 marks a started delivery; delete, finish and confirm use 2, 3 and
                        // 4, so the view can tell which action completed.
                        mMvpView.operatingSuccess(1);
                    }
                });
    }

    /**
     * 删除配送
     *
     * @param orderId
     */
    public void deleteDistributins(String orderId) {
        mShopApi.deleteDistributins(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.showToast("操作成功");
                        mMvpView.operatingSuccess(2);
                    }
                });
    }

    /**
     * 完成配送
     *
     * @param orderId
     */
    public void finishDistributins(String orderId) {
        mShopApi.finishDistributins(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<DeliveryList>() {
                    @Override
                    public void onHandleSuccess(DeliveryList deliveryList) {
                        mMvpView.showToast("操作成功");
                        mMvpView.operatingSuccess(3);
                    }
                });
    }

    /**
     * 确认配送
     *
     * @param orderId
     */
    public void confirmDistributins(String orderId) {
        mShopApi.confirmDistributins(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.showToast("操作成功");
                        mMvpView.operatingSuccess(4);
                    }
                });
    }

    /**
     * 查看配送批次
     *
     * @param orderid
     */
    public void getDistributinLins(final String orderid, final int position) {
        mShopApi.getDistributinLins(orderid)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<DeliveryLine>() {
                    @Override
                    public void onHandleSuccess(DeliveryLine deliveryLine) {
                        if (deliveryLine != null) {
                            mMvpView.getDistributinLinsSuccess(deliveryLine.getBatchs(), position, orderid);
                        } else {
                            mMvpView.getDistributinLinsSuccess(null, position, orderid);
                        }
                    }

                    @Override
                    public void onHandleError(String reason, boolean isNetWorkError) {
                        super.onHandleError(reason, isNetWorkError);
                        // A failed request is reported through the success callback with a null
                        // list, so the view sees a failure and an empty reply the same way.
                        mMvpView.getDistributinLinsSuccess(null, position, orderid);
                    }
                });
    }

    public void getDistributinShops(final List<DeliveryLineModel> deliveryOrderModels, final int position, final String id) {
        // One-element array, so the anonymous observer can increment a counter captured from an
        // effectively final local.
        final int[] count = {0};
        // flatMap starts one getDistributinShops request per model and merges the replies, so they
        // can arrive in any order rather than in list order.
        Observable.fromIterable(deliveryOrderModels)
                .flatMap(new Function<DeliveryLineModel, Observable<BaseEntity<DeliveryLineSelfGoods>>>() {
                    @Override
                    public Observable<BaseEntity<DeliveryLineSelfGoods>> apply(DeliveryLineModel deliveryOrderLinesModel) throws Exception {
                        if (deliveryOrderLinesModel != null) {
                            return mShopApi.getDistributinShops(deliveryOrderLinesModel.getBatchId());
                        } else {
                            return mShopApi.getDistributinShops("");
                        }
                    }
                })
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<DeliveryLineSelfGoods>() {
                    @Override
                    public void onHandleSuccess(DeliveryLineSelfGoods deliveryLineSelfGoods) {
                        super.onHandleSuccess(deliveryLineSelfGoods);
                        // Counted before the empty check so that replies with no pick-up points
                        // still move the counter towards the list size.
                        count[0]++;
                        List<DeliveryPickUpPointModel> list = deliveryLineSelfGoods.getSelfgoodsList();
                        if (list == null || list.size() <= 0) {
                            if (count[0] == deliveryOrderModels.size())
                                mMvpView.getDistributinShopsSuccess(deliveryOrderModels, position, id);
                            return;
                        }
                        int size = deliveryOrderModels.size();
                        for (int i = 0; i < size; i++) {
                            // A reply is matched to its model by the batch id of its first pick-up
                            // point, because replies do not come back in request order; the loop
                            // stops at the first model with that id.
                            if (deliveryOrderModels.get(i).getBatchId().equals(list.get(0).getBatchId())) {
                                deliveryOrderModels.get(i).setDeliveryPickUpPointModel(list);
                                break;
                            }
                        }
                        // The view is notified only when the counter reaches the list size: with
                        // three batches it goes 1, 2, 3, and the third reply passes all three
                        // models on, each one whose reply had points now carrying them.
                        if (count[0] == deliveryOrderModels.size())
                            mMvpView.getDistributinShopsSuccess(deliveryOrderModels, position, id);
                    }
                });
    }
}
