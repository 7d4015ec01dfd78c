/*
 * Lists the shops or factories assigned to a delivery line page by page, and moves an entry to
 * another line, reporting to DeliveryLineListMvpView. The shop and factory variants differ only in
 * the endpoint they call. Both report through the same view callbacks, getShopLineShopListSuccess
 * and changerShopLine. The change methods build their request body from the inherited params map.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.DeliveryLineListMvpView;
import cn.talrator.shop.model.SleftModle;

import java.util.ArrayList;

public class DeliveryLinesListPresenter extends BasePresenter<DeliveryLineListMvpView> {
    public ShopApi mShopApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getShopLineShopList(String lineID, int page, final boolean isRefresh) {
        // The page size is fixed at 20, and page and size go to the API as strings.
        final int size = 20;
        String pShopId = ShopPreferences.getPreferences().getAccount().shopId;
        // Filters are packed into one string. For example, shopId "s1" and lineID "L2" give
        // "pShopId::s1|lineId::L2".
        String conditionsString = "pShopId::" + pShopId + "|lineId::" + lineID;
        mShopApi.getShopLineShopList(String.valueOf(page), String.valueOf(size), conditionsString).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle>() {
            @Override
            public void onHandleSuccess(SleftModle list) {
                // A null response or null content becomes an empty list, so the view always
                // receives a non-null list with isRefresh.
                if (list != null && list.getContent() != null) {
                    mMvpView.getShopLineShopListSuccess(list.getContent(), isRefresh);
                } else {
                    mMvpView.getShopLineShopListSuccess(new ArrayList<SleftModle.LineSleft>(), isRefresh);
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                // Errors are reported as an empty success page, so the view cannot tell a failed
                // load from an empty one. isRefresh is passed back unchanged.
                mMvpView.getShopLineShopListSuccess(new ArrayList<SleftModle.LineSleft>(), isRefresh);
            }
        });
    }

    /**
     * Same flow as getShopLineShopList against the factory endpoint, with the same filter format
     * and a page size of 20.
     */
    public void getFactoryLineShopList(String lineID, int page, final boolean isRefresh) {
        final int size = 20;
        String pShopId = ShopPreferences.getPreferences().getAccount().shopId;
        String conditionsString = "pShopId::" + pShopId + "|lineId::" + lineID;
        mShopApi.getFactoryLineShopList(String.valueOf(page), String.valueOf(size), conditionsString).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle>() {
            @Override
            public void onHandleSuccess(SleftModle list) {
                if (list != null && list.getContent() != null) {
                    mMvpView.getShopLineShopListSuccess(list.getContent(), isRefresh);
                } else {
                    mMvpView.getShopLineShopListSuccess(new ArrayList<SleftModle.LineSleft>(), isRefresh);
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                mMvpView.getShopLineShopListSuccess(new ArrayList<SleftModle.LineSleft>(), isRefresh);
            }
        });
    }


    public void changerShopLine(String lineId, String id, String shopName) {
        // params is an inherited field that both change methods write, so it is cleared before the
        // three keys are put.
        clearMap();
        params.put("lineId", lineId);
        // The shopName argument is sent under the key "lineName".
        params.put("lineName", shopName);
        params.put("id", id);
        mShopApi.changerShopLine(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle.LineSleft>() {
            @Override
            public void onHandleSuccess(SleftModle.LineSleft lineSleft) {
                // A success with a null body counts as failure, so the view gets false and a
                // failure toast.
                if (lineSleft != null) {
                    mMvpView.changerShopLine(true);
                    mMvpView.showToast("更换线路成功");
                } else {
                    mMvpView.changerShopLine(false);
                    mMvpView.showToast("更换线路失败");
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                // On error the view gets false. This method adds no toast beyond what the base
                // handler does.
                mMvpView.changerShopLine(false);
            }
        });
    }


    /**
     * Mirrors changerShopLine for factories and reports through the same changerShopLine callback,
     * so the view cannot tell which request finished.
     */
    public void changeFactoryLine(String lineId, String id, String shopName) {
        clearMap();
        params.put("lineId", lineId);
        params.put("lineName", shopName);
        params.put("id", id);
        mShopApi.changeFactoryLine(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<SleftModle.LineSleft>() {
            @Override
            public void onHandleSuccess(SleftModle.LineSleft lineSleft) {
                if (lineSleft != null) {
                    mMvpView.changerShopLine(true);
                    mMvpView.showToast("更换线路成功");
                } else {
                    mMvpView.changerShopLine(false);
                    mMvpView.showToast("更换线路失败");
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                mMvpView.changerShopLine(false);
            }
        });
    }


}
