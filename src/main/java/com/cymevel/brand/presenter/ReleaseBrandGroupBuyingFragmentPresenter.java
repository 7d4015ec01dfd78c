/*
 * Loads and submits the data for a group-buying solitaire release screen. It fetches the commodity
 * list, the colonel profile, the description, the open status, the self-pickup shops and pages of
 * buyer logs, and it submits the release itself. Each public method makes one BrandApi call, runs
 * it through the base presenter's applySchedulers transformer and a BaseDefaultObserver, and hands
 * the result to the attached view. On error, every method first lets the base observer handle the
 * message and then calls the same view method with null, so each view callback serves as both the
 * success and the failure handler and must accept null.
 */
package com.cymevel.brand.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.cymevel.brand.BrandSignatureUtil;
import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.fragment.ReleaseBrandGroupBuyingFragmentMvpView;
import com.cymevel.brand.model.BrandBuyLogModel;
import com.cymevel.brand.model.BrandColonelModel;
import com.cymevel.brand.model.BrandCommodityModel;
import com.cymevel.brand.model.BrandGroupBuyingBean;
import com.cymevel.brand.model.BrandReleaseBean;
import com.cymevel.brand.model.BrandReleaseResponseBean;
import com.cymevel.brand.model.BrandSelfMentionShoppingBean;
import com.cymevel.brand.model.SolitaireExplainBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ReleaseBrandGroupBuyingFragmentPresenter extends BasePresenter<ReleaseBrandGroupBuyingFragmentMvpView> {
    /**
     * Retrofit service created once in the constructor from the base presenter's manager; every
     * request method in this class goes through it.
     */
    private BrandApi mApi;
    /**
     * Stays null until the first call to getSolitaireCommodity, getSolitaireColonelModel or
     * Release, each of which creates it lazily.
     */
    CompositeDisposable mCompositeDisposable = null;

    public ReleaseBrandGroupBuyingFragmentPresenter() {
        mApi = mManager.obtainRetrofitService(BrandApi.class);
    }

    /**
     * @description: 获取接龙商品列表
     */
    public void getSolitaireCommodity(String shopId, String pageNo, boolean isRefresh) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The signature is computed from shopId alone and sent alongside it, and the page size is
        // the fixed string "300"; isRefresh is never sent to the server, only passed back to the
        // view with the result.
        mApi.getSolitaireCommodity(shopId, BrandSignatureUtil.generateMobileSignature(shopId), pageNo, "300")
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandCommodityModel>() {


                    @Override
                    public void onHandleSuccess(BrandCommodityModel model) {
                        mMvpView.getsolitaireCommodityModelSuccess(model, isRefresh);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        // Failure reuses the success callback with a null model while keeping
                        // isRefresh, so the view can still match the failure to the request that
                        // caused it.
                        mMvpView.getsolitaireCommodityModelSuccess(null, isRefresh);
                    }
                });
    }

    /**
     * @description: 获取团长基本信息
     */
    public void getSolitaireColonelModel(String shopId) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Signed the same way as the commodity request: the signature is derived from shopId and
        // sent next to it.
        mApi.getSolitaireColonelModel(shopId, BrandSignatureUtil.generateMobileSignature(shopId))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandColonelModel>() {


                    @Override
                    public void onHandleSuccess(BrandColonelModel model) {
                        mMvpView.getSolitaireColonelModel(model);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        mMvpView.getSolitaireColonelModel(null);
                    }
                });
    }

    /**
     * @description: 获取接龙说明
     */
    public void getSolitaireDescribe() {
        // Unlike the signed requests above, this one takes no shop id, its only argument is a
        // fixed literal, and it passes false rather than true to applySchedulers.
        mApi.getSolitaireDescribe("119")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<SolitaireExplainBean>() {
                    @Override
                    public void onHandleSuccess(SolitaireExplainBean bean) {

                        mMvpView.getSolitaireDescribeSuccess(bean);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        mMvpView.getSolitaireDescribeSuccess(null);
                    }
                });
    }

    /**
     * @description: 获取接龙的开启状态
     */
    public void getOpneSolitaireStatus(String shopId) {
        // Unsigned request keyed only by shopId, with false passed to applySchedulers like the
        // description request.
        mApi.getOpneSolitaireStatus(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<BrandGroupBuyingBean>() {
                    @Override
                    public void onHandleSuccess(BrandGroupBuyingBean bean) {
                        mMvpView.getOpneSolitaireStatusSuccess(bean);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        mMvpView.getOpneSolitaireStatusSuccess(null);
                    }
                });
    }

    /**
     * @description: 获取自提门店列表
     */

    public void getSelfMentionShopping(String label, String obtainShopIdType, String shopId, String location, String
            remoteAreaId, String size, String sort, String state) {
        // All eight filters are passed through unchanged as strings, so callers must already have
        // formatted location, size, sort and state.
        mApi.getSelfMentionShopping(label, obtainShopIdType, shopId, location, remoteAreaId, size, sort, state)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandSelfMentionShoppingBean>() {
                    @Override
                    public void onHandleSuccess(BrandSelfMentionShoppingBean bean) {
                        mMvpView.getSelfMentionShopping(bean);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        mMvpView.getSelfMentionShopping(null);
                    }
                });
    }

    /**
     * @description: 获取接龙跟团人员列表
     */
    public void getBuyLogs(String solitaireId, String pageNo, boolean isRefresh) {
        // Buyer log pages always hold 10 entries; only pageNo varies between calls.
        String size = "10";
        mApi.getBuyLogs(solitaireId, size, pageNo)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandBuyLogModel>() {


                    @Override
                    public void onHandleSuccess(BrandBuyLogModel model) {
                        // Three outcomes reach the view through one method. A normal response
                        // yields the content list with the server's total count. A response with a
                        // null body, no _embedded or no content yields an empty list with total
                        // -1. An error yields null with -1. For example, a response without
                        // _embedded gives (empty list, -1, isRefresh), so the view can tell an
                        // empty result apart from a failure by checking for null.
                        if (null != model && null != model.get_embedded() && null != model.get_embedded().getContent()) {
                            mMvpView.getBuyLogSuccess(model.get_embedded().getContent(), model.getPage().getTotalElements(), isRefresh);
                        } else {
                            mMvpView.getBuyLogSuccess(new ArrayList<>(), -1, isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        mMvpView.getBuyLogSuccess(null, -1, isRefresh);
                    }
                });
    }

    /**
     * @description: 发布接龙
     */
    public void Release(String shopId, BrandReleaseBean bean) {

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The whole bean is serialized as a JSON request body, and the server's response bean goes
        // straight to the view.
        mApi.Release(new JsonBody(bean))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandReleaseResponseBean>() {
                    @Override
                    public void onHandleSuccess(BrandReleaseResponseBean data) {
                        mMvpView.ReleaseSuccess(data);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNet) {
                        super.onHandleError(msg, isNet);
                        // A null response is the only signal the view gets that the release
                        // failed.
                        mMvpView.ReleaseSuccess(null);
                    }
                });
    }


}
