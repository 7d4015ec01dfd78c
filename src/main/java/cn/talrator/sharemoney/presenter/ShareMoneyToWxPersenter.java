/*
 * Fetches a goods detail for the WeChat share screen and then chains a second request for that
 * goods' share id. The view receives the detail first. It gets the share id only after that
 * response is parsed.
 */
package cn.talrator.sharemoney.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.sharemoney.activity.ShareMoneyToWxMvp;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;

import org.json.JSONObject;

public class ShareMoneyToWxPersenter extends BasePresenter<ShareMoneyToWxMvp> {


    private ShareMoneyApi mShareMoneyApi= mManager.obtainRetrofitService(ShareMoneyApi.class);

    public void getShareGoodsInfo(String id){
        toSubscribe(mShareMoneyApi.getShopGoodsDetail2(id), new BaseDisposableObserver<ShareMoneyGoodsDetailInfo>() {
            @Override
            public void onHandleSuccess(ShareMoneyGoodsDetailInfo data) {

                mMvpView.getGoodsDetile(data);
                // The share id is requested with the id from the returned detail, not with the id
                // argument.
                getShareId(data.id);
            }
        },true,false);
    }


    public void getShareId(String goodsId){
        // The shop id is read from the saved account at call time.
        String shopId=ShopPreferences.getPreferences().getAccount().shopId;
        // The body arrives as a raw string and is parsed as JSON. The view is called only when a
        // shareId key exists. If the key is missing or the JSON is malformed, the view gets no
        // callback, and the exception is only printed.
        toSubscribe(mShareMoneyApi.getShareId(goodsId,shopId), new BaseDisposableObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if (jsonObject.has("shareId")){
                        mMvpView.getShareId(jsonObject.getString("shareId"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },false,true);

    }
}
