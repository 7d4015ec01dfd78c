/*
 * Fetches pages of goods for a keyword, sort and set of shop ids, and adds goods to the cart,
 * reporting each result to the attached GoodsListMvpView. Both requests use services obtained once
 * in the constructor. addGoodsToCart refills the inherited params map before sending it as the
 * JSON body.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.activity.GoodsListMvpView;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.model.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenter extends BaseQYGPresenter<GoodsListMvpView> {
    private GoodsApi mGoodsApi;
    private QiyeGouApi mQiyeGouApi;

    public GoodsListPresenter() {
        super();
        mGoodsApi = mManager.obtainRetrofitService(GoodsApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    public void getGoodsList(int page, int size, String keyWord, String sort, String shopIds) {
        mGoodsApi.getGoodsList(page, size, keyWord, sort, shopIds).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<GoodsListBean>() {
            @Override
            public void onHandleSuccess(GoodsListBean t) {
                // A response without an embedded part gives the view an empty list. A failed
                // request gives it null instead, which keeps the two cases apart.
                List goods = new ArrayList<>();
                if (t.get_embedded() != null) {
                    goods = t.get_embedded().getContent();
                }
                mMvpView.getGoodsList(goods);
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                mMvpView.getGoodsList(null);
            }
        });
    }

    public void addGoodsToCart(String gsId, int goodsNum, String shopId, String skuId) {
        // The map is emptied first so that values from an earlier call are not sent again.
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", goodsNum);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // On success the view shows a toast and is then told the cart changed. Errors use the
        // observer's default handling.
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore t) {
                isFinish();
                mMvpView.showToast("添加成功！");
                mMvpView.operationCartSuccess();
            }
        });
    }
}
