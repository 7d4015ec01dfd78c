/*
 * Fetches the data behind the share-to-earn goods detail screen and passes each result to the
 * attached view. The data is a goods detail, a shop detail, a branded share title and image, and a
 * share link for a goods item. Each public method starts one request through toSubscribe on the
 * ShareMoneyApi service built in the constructor. The success callback calls the matching view
 * method.
 */
package cn.talrator.sharemoney.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.sharemoney.activity.ShareMoneyGoodsDetileMvp;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.StoreDataModuleNew;

import java.util.Map;

/**
 * 分享赚商品详情Persenter
 */
public class ShareMoneyGoodDetilePersenter extends BasePresenter<ShareMoneyGoodsDetileMvp> {
    private ShareMoneyApi mShareMoneyApi;

    public ShareMoneyGoodDetilePersenter() {
        mShareMoneyApi= mManager.obtainRetrofitService(ShareMoneyApi.class);
    }

    /**
     * 描述 拿到分享赚商品详情
     * @param id
     */
    public void getShareGoodsInfo(String id){

        // The account's shopTypeCode picks the endpoint. Exactly "1105" uses
        // getShopGoodsDetailQYG, and any other value, null included, uses getShopGoodsDetail2.
        // Both feed the same view callback.
        if("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)){
            toSubscribe(mShareMoneyApi.getShopGoodsDetailQYG(id), new BaseDisposableObserver<ShareMoneyGoodsDetailInfo>() {
                @Override
                public void onHandleSuccess(ShareMoneyGoodsDetailInfo shopGoodsDetailInfo) {
                    mMvpView.getGoodsDetile(shopGoodsDetailInfo);
                }
            },true);
        }else{

            toSubscribe(mShareMoneyApi.getShopGoodsDetail2(id), new BaseDisposableObserver<ShareMoneyGoodsDetailInfo>() {
                @Override
                public void onHandleSuccess(ShareMoneyGoodsDetailInfo shopGoodsDetailInfo) {
                    mMvpView.getGoodsDetile(shopGoodsDetailInfo);
                }
            },true);
        }
    }

    /**
     * 描述 获取店铺详情
     * @param shopId
     */
    public void getShopDetailInfo(String shopId) {
        toSubscribe(mShareMoneyApi.getShopDetailInfo(shopId), new BaseDisposableObserver<StoreDataModuleNew>() {
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                mMvpView.getShopDetailInfo(storeDataModuleNew);
            }
        },true);
    }

    /**
     * 描述 拿到店铺信息，陆续分享出去
     */
    public void getStoreDataToShare(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo, final String shareUrlLink,String shopId){
        toSubscribe(mShareMoneyApi.getStoreData2(shopId),new BaseDisposableObserver<StoreDataModuleNew>(){
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                if(storeDataModuleNew!=null){
                    // The shop name goes in corner brackets ahead of the tagline: name "Tea House"
                    // with tagline "Buy now" gives "【Tea House】Buy now". A null store response
                    // sends nothing to the view.
                    String shareTitle = TextUtils.concat("【", storeDataModuleNew.name, "】", storeDataModuleNew.shareTitleTagline).toString();

                    mMvpView.getStoreDataToShareSuccess(shareMoenyGoodsInfo,shareTitle,storeDataModuleNew.shareImageTagline,shareUrlLink);

                }
            }

        },true);
    }

    /**
     * 描述 拿到分享所必须的参数
     */
    public void getShareData(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo) {

        // Clearing the inherited params map stops keys from an earlier request reaching this one.
        // shareType is fixed at "2", and the sharing shop is the logged-in account's shop.
        initMap();
        params.clear();
        params.put("shareType", "2");
        params.put("goodsId", shareMoenyGoodsInfo.id);
        params.put("shareShopId", ShopPreferences.getPreferences().getAccount().shopId);

        toSubscribe(mShareMoneyApi.getShareGoodsData(params), new BaseDisposableObserver<ShareMoneyCategory>() {
            @Override
            public void onHandleSuccess(ShareMoneyCategory shareData) {
                // The mini-program path is built here from the returned shareId, so shareId 42
                // gives "pages/index/index?shareId=42". The path is then handed to the view with
                // the original goods item.
                shareData.shareLink="pages/index/index?shareId="+shareData.shareId;
                mMvpView.getShareDataSuccess(shareData,shareMoenyGoodsInfo);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, true, false);
    }

    public void getShareDataAll(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareEntity,String shareTag, String image, Map<String, Object> params) {
        // Makes no request. The tag and image go straight to the share callback with an empty
        // link, and params is never read.
        mMvpView.getStoreDataToShareSuccess(shareEntity,shareTag,image,"");
    }

    /**
     * 获取店铺信息
     */
    public void getStoreDataByNet(){
        // Requests the logged-in account's own shop and passes the response to the view without a
        // null check.
        toSubscribe(mShareMoneyApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId+""), new BaseDisposableObserver<StoreDataModuleNew>() {
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {


                mMvpView.getStoreDataByNetSuccess(storeDataModuleNew);
            }
        },true);

    }
}
