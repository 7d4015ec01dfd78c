/*
 * Fetches the goods categories of a shop under a given category through QiyeGouApi. It passes the
 * list to SupplierGoodsCategoryMvpView, or signals failure after the base error handling.
 */
package cn.talsavia.qiyegou.cart.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.cart.fragment.SupplierGoodsCategoryMvpView;

import java.util.List;

public class SupplierGoodsCategoryPresenter extends BaseQYGPresenter<SupplierGoodsCategoryMvpView> {
    private QiyeGouApi mApi;

    public SupplierGoodsCategoryPresenter() {
        mApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        removeHttpRequest("getMainData");
    }

    /**
     * 获取商品分类
     * @param shopId
     */
    public void getGoodsCategory(String shopId, String categoryId) {
        // Subscribed with an empty tag. On success the list goes to the view unchanged; on error
        // the base handler runs before getGoodsCategoryFailure.
        toSubscribe(mApi.getGoodsCategory(shopId, categoryId), new BaseDisposableObserver<List<GoodsCategoryNew>>() {
            @Override
            public void onHandleSuccess(List<GoodsCategoryNew> goodsCategoryNew) {
                mMvpView.getGoodsCategorySuccess(goodsCategoryNew);
            }

            @Override
            public void onHandleError(String msg, boolean more) {
                super.onHandleError(msg, more);
                mMvpView.getGoodsCategoryFailure();
            }
        }, "");
    }
}
