/*
 * Declares the callbacks a presenter invokes on the goods detail screen once goods details, store
 * data or share data have loaded. Each callback receives the loaded model. The share callbacks
 * also receive the chosen goods item and the identifiers used for the share.
 */
package cn.talrator.sharemoney.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.StoreDataModuleNew;

public interface ShareMoneyGoodsDetileMvp extends MvpView {
    void getGoodsDetile(ShareMoneyGoodsDetailInfo detailInfo);

    void getStoreDataByNetSuccess(StoreDataModuleNew storeDataModuleNew);
    void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX detailInfo, String cdkId, String merchantID, String goodID);
    void getShareDataSuccess(ShareMoneyCategory shareMoneyCategory, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mContent);

    void getShopDetailInfo(StoreDataModuleNew shopInfo);
}
