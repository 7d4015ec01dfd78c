/*
 * Presenter for the second-level category view, loading the category tree and paged category goods
 * through HomeApi and adding goods to the cart through QiyeGouApi. Each load reports to a success
 * or failure callback on SecondCategoryMvpView, and every load is tagged with an empty string. The
 * cart request is built the same way as on the purchase market page.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.fragment.SecondCategoryMvpView;

import java.util.List;

public class SecondCategoryPresenter extends BaseQYGPresenter<SecondCategoryMvpView> {

    private HomeApi mApi = mManager.obtainRetrofitService(HomeApi.class);
    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    @Override
    public void detachView() {
        super.detachView();
        removeHttpRequest("getMainData");
    }


    /**
     * The platform code and classification are passed through unchanged, and the resulting list is
     * forwarded as is.
     */
    public void getGoodsCategory(String platformCode, String categoryClassify) {
        toSubscribe(mApi.getGoodsCategory(platformCode, categoryClassify),
                new BaseDisposableObserver<List<GoodsCategoryNew>>() {
                    @Override
                    public void onHandleSuccess(List<GoodsCategoryNew> list) {
                        mMvpView.getGoodsCategorySuccess(list);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        mMvpView.getGoodsCategoryFailure();

                    }
                }, "");
    }

    public void getCategoryGoodsList(int pageNum, int pageSize, String state) {
        // Paging is fully caller-controlled: pageNum, pageSize and state are all passed through
        // with no defaults.
        toSubscribe(mApi.getCategoryGoodsList(pageNum, pageSize, state), new BaseDisposableObserver<CategoryGoodsBean>() {
            @Override
            public void onHandleSuccess(CategoryGoodsBean categoryGoodsBean) {
                mMvpView.getGoodsSuccess(categoryGoodsBean);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getGoodsFailure();
            }
        }, "");
    }


    /**
     * 添加商品到购物车
     */
    public void addGoodsToCart(final String gsId, final int num, String shopId, final String skuId) {
        // Fills the inherited params map after calling clearMap, with cartType "1", platformId
        // "102" and num stored as an int.
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", num);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // Bypasses toSubscribe, so the request has no tag. Only success is overridden: isFinish
        // runs, and then the toast is shown.
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        isFinish();
                        mMvpView.showToast("添加成功！");

                    }
                });
    }
}
