/*
 * Defines the callbacks the share-money presenter calls on its view: the goods pages, banner
 * goods, the end of paging, categories, and the two steps of collecting share data. Permission
 * callbacks come from BaseUserPermissMvpView.
 */
package cn.talrator.sharemoney.fragment;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;

import java.util.List;

public interface ShareMoneyHomeMvpView extends BaseUserPermissMvpView {


    void getGoodsList(List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> goodsList);

    void getBannerGoodsListSuccess(List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> goodsList);

    /**
     * In the goods list fragment, this signals that no more pages exist, and it shows either a
     * bottom footer or the no-data layout.
     */
    void addFootView();

    void shareMoneyGoodsCategory(List<ShareMoneyCategory> shareMoneyCategoryList);

    /**
     * This reply carries the goods item from the request so the next step, fetching store data,
     * can use it.
     */
    void getShareDataSuccess(ShareMoneyCategory shareMoneyCategory, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo);

    void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mInfo, String shareLink, String StoreName, String StoreImage);
}
