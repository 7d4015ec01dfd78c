/*
 * Drives a shop's second-level category screen. It loads the category list for a shop and label,
 * loads goods for a child label page by page, and adds goods to the cart. The two reads go through
 * toSubscribe and report success or failure to SupplierSecondCategoryMvpView. The cart write uses
 * compose and subscribe and reports only success.
 */
package cn.talsavia.qiyegou.cart.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.cart.fragment.SupplierSecondCategoryMvpView;

import java.util.List;

public class SupplierSecondCategoryPresenter extends BaseQYGPresenter<SupplierSecondCategoryMvpView> {

    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * The base detach runs first, then removeHttpRequest with the key "getMainData". Both requests
     * here pass "" as their key to toSubscribe.
     */
    @Override
    public void detachView() {
        super.detachView();
        removeHttpRequest("getMainData");
    }
    public void getGoodsCategory(String shopId,String shopLabelId){
       toSubscribe(mQiyeGouApi.getGoodsCategory(shopId, shopLabelId), new BaseDisposableObserver<List<GoodsCategoryNew>>() {
            @Override
            public void onHandleSuccess(List<GoodsCategoryNew> goodsCategoryNewList) {
                mMvpView.getGoodsCategorySuccess(goodsCategoryNewList);
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                // Calling super keeps the base error handling before the view's failure callback,
                // and getCategoryGoodsList does the same.
                super.onHandleError(message, isNetWorkError);
                mMvpView.getGoodsCategoryFailure();
            }

        },"");
    }

    public void getCategoryGoodsList(int pageNum, int pageSize, String childLabelId){
        toSubscribe(mQiyeGouApi.getCategoryGoodsList(pageNum, pageSize, childLabelId), new BaseDisposableObserver<CategoryGoodsBean>() {
            @Override
            public void onHandleSuccess(CategoryGoodsBean goodsBeanPage) {
                mMvpView.getGoodsSuccess(goodsBeanPage);
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                super.onHandleError(message, isNetWorkError);
                mMvpView.getGoodsFailure();
            }

        } , "");
    }




    /**
     * Clears params and sends the same body as the search screen's addGoodsToCart. It also calls
     * operationCartSuccess after the toast so the view can react beyond the message.
     */
    public void addGoodsToCart(String gsId, int totalNum, String shopId, String skuId) {
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", totalNum);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                isFinish();
                mMvpView.showToast("添加成功！");
                mMvpView.operationCartSuccess();
            }

        });

    }
}
