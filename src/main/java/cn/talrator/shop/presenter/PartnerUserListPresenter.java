/*
 * Queries partner shop lists page by page and binds a factory. checkPartnerShopCode and
 * checkWorkShopCode both build a filter of key::value pairs joined by |. Each sends that filter
 * with page and size through the same checkPartnerShopCode endpoint and reports to the same view
 * callback, passing isRefresh back unchanged. bindFactory forwards the bind result to
 * bindFactorySucceed.
 */
package cn.talrator.shop.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PartnerSiteBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.fragment.PartnerUserListFgmentMvpView;

public class PartnerUserListPresenter extends BasePresenter<PartnerUserListFgmentMvpView> {
    private BaseUserPermissApi mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    public void getStoreBusinessData(boolean b) {
    }

    /**
     * Lists shops at supplement step 3 that are not deleted, narrowed by partner code and search
     * text when those are non-empty; null or empty strings are left out. With partnerCode P01 and
     * no search the filter is data_supplement_step::3|isDeleted::false|pPartnerCode::P01.
     */
    public void checkPartnerShopCode(int page, String partnerCode, String search, boolean isRefresh) {
        clearMap();
        clearMap();
        params.put("page", page);
        params.put("size", 20);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("data_supplement_step" + "::" + 3);
        stringBuffer.append("|isDeleted" + "::" + "false");

        if (!TextUtils.isEmpty(partnerCode)) {
            stringBuffer.append("|pPartnerCode" + "::" + partnerCode);
        }


        if (!TextUtils.isEmpty(search)) {
            stringBuffer.append("|search" + "::" + search);
        }


        params.put("filter", stringBuffer);

        mApi.checkPartnerShopCode(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PartnerSiteBean>() {
                    @Override
                    public void onHandleSuccess(PartnerSiteBean response) {
                        // A missing response, _embedded or content is reported as null, just like
                        // a failed request. isRefresh is passed back to the view unchanged.
                        if (response == null || response.get_embedded() == null || response.get_embedded().getContent() == null) {
                            mMvpView.checkPartnerShopCodeSucces(null, isRefresh);
                            return;
                        }
                        mMvpView.checkPartnerShopCodeSucces(response.get_embedded().getContent(), isRefresh);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        // A failed request is reported like an empty answer: null, together with
                        // the caller's isRefresh.
                        mMvpView.checkPartnerShopCodeSucces(null, isRefresh);

                    }
                });
    }


    /**
     * Works like checkPartnerShopCode but has no isDeleted condition. It filters instead by
     * status, shop type code and search text, each only when non-empty. With status 1, no code and
     * search tea the filter is data_supplement_step::3|status::1|search::tea.
     */
    public void checkWorkShopCode(int page, String status, String code, String searchdata, boolean isRefresh) {
        clearMap();
        clearMap();
        params.put("page", page);
        params.put("size", 20);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("data_supplement_step" + "::" + 3);

        if (!TextUtils.isEmpty(status)) {
            stringBuffer.append("|status" + "::" + status);
        }
        if (!TextUtils.isEmpty(code)) {
            stringBuffer.append("|shopTypeCode" + "::" + code);
        }

        if (!TextUtils.isEmpty(searchdata)) {
            stringBuffer.append("|search" + "::" + searchdata);
        }


        params.put("filter", stringBuffer);

        mApi.checkPartnerShopCode(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PartnerSiteBean>() {
                    @Override
                    public void onHandleSuccess(PartnerSiteBean response) {
                        if (response == null || response.get_embedded() == null || response.get_embedded().getContent() == null) {
                            mMvpView.checkPartnerShopCodeSucces(null, isRefresh);
                            return;
                        }
                        mMvpView.checkPartnerShopCodeSucces(response.get_embedded().getContent(), isRefresh);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        // Errors reach the view as null after the inherited handling, through the
                        // same callback as checkPartnerShopCode.
                        mMvpView.checkPartnerShopCodeSucces(null, isRefresh);

                    }
                });
    }

    /**
     * Binds the factory with the given id and passes the returned BindShopInfo to the view;
     * failures get only the inherited error handling and no view callback.
     */
    public void bindFactory(long factoryId) {
        mApi.bindFactory(factoryId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BindShopInfo>() {
                    @Override
                    public void onHandleSuccess(BindShopInfo response) {
                        mMvpView.bindFactorySucceed(response);
                    }
                });
    }
}
