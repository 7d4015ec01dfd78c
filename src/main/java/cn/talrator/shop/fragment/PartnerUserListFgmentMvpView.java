/*
 * Callbacks for a partner user list view: one reports a successful factory binding, and one
 * delivers partner shops from a code check along with a refresh flag.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface PartnerUserListFgmentMvpView extends MvpView {
    void bindFactorySucceed(BindShopInfo info);

    void checkPartnerShopCodeSucces(List<PartnerShopBean> partnerShopBean, boolean isRefresh);
}
