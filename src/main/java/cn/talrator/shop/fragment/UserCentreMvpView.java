/*
 * Callbacks a user-centre screen implements so a presenter can hand it loaded results. Each method
 * takes one result, mostly a model bean or a raw string, and nothing here fixes the order in which
 * they arrive.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.PartnerListBean;
import cn.talrator.shop.model.StoreDataModuleNew;

import java.util.List;

public interface UserCentreMvpView extends BaseUserPermissMvpView {

    void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> data);

    void returnSqr(String str);

    /**
     * Both counts arrive as strings, so the view must show or parse them itself.
     */
    void getOrderNum(String today_order, String waitPayOrders);

    void setShopData(StoreDataModuleNew data);

    void signAgreenment(String name, String url);

    void getPartnerList(PartnerListBean bean);

    void getShopStrp(PayReviewedBean bean);

    /**
     * Pairs with getFactoryFailed, which takes no argument, so no error detail reaches the view.
     */
    void getFactorySucceed(BindShopInfo availableMerchants);

    void setWebVeiwUrl(String url);

    void getFactoryFailed();

    void getTomorrowOrderNum(String toMorrowOrderNum);

    void isBannerAudit(BannerAuditStatusBean bean);

    void shopSignAgreement(String signUrl);

    void joinEarnings(String data);
}
