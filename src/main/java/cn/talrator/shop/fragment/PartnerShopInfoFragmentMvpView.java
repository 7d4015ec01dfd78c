/*
 * Single callback that delivers the partner shop found by code to the shop info view.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface PartnerShopInfoFragmentMvpView extends MvpView {
    void getPartnerShopInforFormCodeSuccess(PartnerShopBean partnerShopBean);
}
