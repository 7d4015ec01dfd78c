/*
 * Handles the shop's banner audits and bindings for the area screen: it reads the audit status,
 * lists bound banners, changes one binding or all of a super shop's bindings, and submits or
 * modifies a banner audit. The request-building methods fill the inherited params map, wrap it in
 * a JsonBody and forward the response to the matching AreaMvpView callback. closeAll and openAll
 * are shorthands over the batch call with fixed status values.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.AreaMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.BannerListBean;

public class AreaPresenter extends BasePresenter<AreaMvpView> {

    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * Passes the audit status bean to the view unchanged.
     */
    public void isBannerAudit() {
        mApi.isBannerAudit().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<BannerAuditStatusBean>() {
            @Override
            public void onHandleSuccess(BannerAuditStatusBean bean) {
                mMvpView.isBannerAudit(bean);
            }
        });
    }

    /**
     * @param category      listCategory 专区（R：区域   A：行政区   Z：专区ID）
     * @param auditAreaType 审核区域类型（区域ID、行政区ID、专区ID）
     * @param auditAreaId   审核区域ID
     */
    public void getBannerBindList(String category, String auditAreaType, String auditAreaId) {
        mApi.getBannerBindList(category, auditAreaType, auditAreaId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<BannerListBean>() {
            @Override
            public void onHandleSuccess(BannerListBean bean) {
                mMvpView.getBannerBindList(bean);
            }
        });
    }

    public void bannerBindModify(int bindStatus, String id) {
        // The params map is inherited and shared by all these methods, so clearMap() runs first
        // each time, before the keys for this request go in.
        clearMap();
        params.put("bindStatus", bindStatus);
        params.put("id", id);
        mApi.bannerBindModify(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<BannerAuditStatusBean>() {
            @Override
            public void onHandleSuccess(BannerAuditStatusBean bean) {
                mMvpView.bannerBindModify(bean);
            }
        });
    }

    /**
     * 批量修改绑定状态
     */
    public void bannerBindModifyBatch(int bindStatus, String superShopId) {
        // Changes every binding under superShopId in one request instead of calling
        // bannerBindModify once per id.
        clearMap();
        params.put("bindStatus", bindStatus);
        params.put("superShopId", superShopId);
        mApi.bannerBindModifyBatch(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<BannerAuditStatusBean>() {
            @Override
            public void onHandleSuccess(BannerAuditStatusBean bean) {
                mMvpView.bannerBindModifyBatch(bean);
            }
        });
    }

    public void bannerAudit(String shopId, String bannerId) {
        clearMap();
        params.put("shopId", shopId);
        // The banner id is sent under the key auditAreas; success only triggers bannerBind,
        // because the Ignore body carries nothing to forward.
        params.put("auditAreas", bannerId);
        mApi.bannerAudit(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore bean) {
                mMvpView.bannerBind();
            }
        });
    }

    public void bannerAuditModify(String shopId, String bannerId, String id) {
        // Same body as bannerAudit plus the existing record's id, sent to the modify endpoint,
        // with the same bannerBind callback.
        clearMap();
        params.put("shopId", shopId);
        params.put("auditAreas", bannerId);
        params.put("id", id);
        mApi.bannerModify(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore bean) {
                mMvpView.bannerBind();
            }
        });
    }

    public void closeAll(String superShopId) {
        // Closing all is a batch change with bindStatus -1.
        bannerBindModifyBatch(-1, superShopId);
    }

    public void openAll(String superShopId) {
        // Opening all is a batch change with bindStatus 0.
        bannerBindModifyBatch(0, superShopId);
    }

}
