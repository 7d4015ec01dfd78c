/*
 * Callbacks through which the area presenter reports banner audit status, binding, the bound list
 * and single or batch modification results to its screen.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.BannerListBean;

public interface AreaMvpView extends MvpView {
    void isBannerAudit(BannerAuditStatusBean bannerAuditBean);

    void bannerBind();

    void getBannerBindList(BannerListBean bannerListBean);

    void bannerBindModify(BannerAuditStatusBean bannerAuditStatusBean);

    void bannerBindModifyBatch(BannerAuditStatusBean bannerAuditStatusBean);
}
