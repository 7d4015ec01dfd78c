/*
 * Fetches the share identifier for the signed-in account's shop and passes it to the view. The
 * reply string is parsed as JSON, and the view's getShareId runs only when a shareId key is
 * present; parse errors are printed and otherwise dropped.
 */
package cn.talrator.goods.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.fragment.ShareShopMVPView;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;

import org.json.JSONObject;

public class ShareShopPresenter extends BasePresenter<ShareShopMVPView> {
    private GoodsApi mGoodsApi;

    public ShareShopPresenter() {
        mGoodsApi = mManager.obtainRetrofitService(GoodsApi.class);
    }

    public void getShareId() {
        String shopId = ShopPreferences.getPreferences().getAccount().shopId;
        toSubscribe(mGoodsApi.getShareId(shopId), new BaseDisposableObserver<String>() {
            @Override
            public void onHandleSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("shareId")){
                        // The has check guarantees the key, and getString turns a non-string value
                        // such as a number into text.
                        mMvpView.getShareId(jsonObject.getString("shareId"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, true);
    }
}
