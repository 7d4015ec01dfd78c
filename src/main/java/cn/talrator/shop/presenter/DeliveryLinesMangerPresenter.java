/*
 * Lists a shop's delivery lines page by page and creates, deletes or edits a line, reporting to
 * DeliveryLineMangerView. All three changes report through the single creatLineSuccess callback,
 * with true on success and false on error. The view therefore receives the same signal whichever
 * change ran.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.DeliveryLineMangerView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.shop.model.LineModle;
import cn.talrator.shop.model.SleftModle;

import java.util.ArrayList;

public class DeliveryLinesMangerPresenter extends BasePresenter<DeliveryLineMangerView> {
    public ShopApi mShopApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getShopLineList(String shopId, int page, final boolean isRefresh) {
        // The page size is fixed at 30.
        final int size = 30;
        mShopApi.getShopLineList(shopId, String.valueOf(page), String.valueOf(size)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<LineModle>() {
            // No error handler is overridden, so a failed load produces no view callback.
            @Override
            public void onHandleSuccess(LineModle list) {
                // A missing level of the nested response, or an empty line list, gives an empty
                // list. The view therefore always receives a non-null list together with
                // isRefresh.
                if (list != null && list.get_embedded() != null && list.get_embedded().getErpLines() != null && list.get_embedded().getErpLines().size() > 0) {
                    mMvpView.getShopLineListSuccess(list.get_embedded().getErpLines(), isRefresh);
                } else {
                    mMvpView.getShopLineListSuccess(new ArrayList<>(), isRefresh);
                }
            }
        });
    }

    //创建线路
    public void creatLine(String lineName) {
        // params is an inherited map also used by other requests, so it is cleared before lineName
        // is set.
        clearMap();
        params.put("lineName", lineName);
        mShopApi.creatLine(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle.LineSleft>() {
            @Override
            public void onHandleSuccess(SleftModle.LineSleft lineSleft) {
                // The returned line is not used, and only the flag and a toast reach the view.
                mMvpView.creatLineSuccess(true);
                mMvpView.showToast("添加线路成功");
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                mMvpView.creatLineSuccess(false);
            }
        });
    }

    //删除线路
    public void deleteLine(String lineId) {
        mShopApi.deleteLine(lineId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                // Deleting reuses the create callback with true.
                mMvpView.creatLineSuccess(true);
                mMvpView.showToast("操作成功");
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                mMvpView.creatLineSuccess(false);
            }
        });
    }

    //编辑线路
    public void editLine(LineInfor lineInfor) {
        // The LineInfor object itself is sent as the JSON body. params is not involved, so there
        // is no clearMap call here.
        mShopApi.editLine(new JsonBody(lineInfor)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle.LineSleft>() {
            @Override
            public void onHandleSuccess(SleftModle.LineSleft lineSleft) {
                mMvpView.creatLineSuccess(true);
                mMvpView.showToast("操作成功");
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                // The base handler runs first, then the view gets false.
                mMvpView.creatLineSuccess(false);
            }
        });
    }
}
