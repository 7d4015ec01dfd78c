/*
 * Presenter for a shop's goods-category screen that loads, deletes, adds, edits and re-sorts
 * categories through GoodsApi. Every change that succeeds calls operationGoodsCategorySuccess on
 * the view, while the list load reports through getGoodsCategoryListSuccess. Add and edit build
 * their JSON bodies from the params map shared within the presenter, so each clears it first.
 */
package cn.talrator.goods.presenter;

import android.text.TextUtils;

import cn.talrator.goods.activity.GoodsClassifyListActivityMvpView;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodsCategory;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class GoodsClassifyListPresenter extends BasePresenter<GoodsClassifyListActivityMvpView> {
    private GoodsApi goodsApi = mManager.obtainRetrofitService(GoodsApi.class);

    /**
     * 商品分类列表
     *
     * @param shopId 店铺Id
     */
    public void getGoodsCategoryList(String shopId) {
        goodsApi.getGoodsCategoryList(shopId)
                .compose(applySchedulers(true))
                .safeSubscribe(new BaseDefaultObserver<GoodsCategory>() {

                    @Override
                    public void onHandleSuccess(GoodsCategory goodsCategory) {
                        // The view gets null whenever the response, its _embedded part or the
                        // content list is null, and also after a failed call, so null stands for
                        // both no data and failure.
                        if (goodsCategory == null || goodsCategory.get_embedded() == null ||
                                goodsCategory.get_embedded().getContent() == null) {
                            mMvpView.getGoodsCategoryListSuccess(null);
                        } else {
                            mMvpView.getGoodsCategoryListSuccess(goodsCategory.get_embedded().getContent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mMvpView.getGoodsCategoryListSuccess(null);
                    }
                });
    }

    /**
     * 删除商品分类
     *
     * @param shopId     店铺Id
     * @param categoryId 商品分类Id
     */
    public void deleteGoodsCategory(String shopId, String categoryId) {
        goodsApi.deleteGoodsCategory(shopId, categoryId)
                .compose(applySchedulers(true))
                .safeSubscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.operationGoodsCategorySuccess();
                    }

                    @Override
                    public void onHandleError(final String message, boolean isNetWorkError, int code) {
                        // Errors go to deleteGoodsCategoryError when the code is 303 or the
                        // message contains 删除; everything else gets the base handling. For
                        // example, code 500 with a message containing 删除 reaches the view, while
                        // code 500 with an empty message does not.
                        if (code != 303 && (TextUtils.isEmpty(message) || !message.contains("删除"))) {
                            super.onHandleError(message, isNetWorkError, code);
                        } else {
                            mMvpView.deleteGoodsCategoryError(message);
                        }
                    }
                });
    }

    /**
     * 新增商品分类
     *
     * @param shopId
     * @param name
     */
    public void addGoodsCategory(String shopId, String name) {
        // Clearing first drops keys left by an earlier call, such as the id put by
        // eidtGoodsCategory, which would otherwise be sent with the new category.
        clearMap();
        params.put("shopId", shopId);
        params.put("name", name);
        goodsApi.addGoodsCategory(new JsonBody(params))
                .compose(applySchedulers(true))
                .safeSubscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.operationGoodsCategorySuccess();
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError, int code) {
                        super.onHandleError(message, isNetWorkError, code);
                        // The base handling always runs first, and codes below 400 also reach the
                        // view through eidtGoodsCategoryError, so code 303 does and 404 does not.
                        if (code < 400) {
                            mMvpView.eidtGoodsCategoryError(message);
                        }
                    }
                });
    }

    /**
     * @param shopId
     * @param categoryId 编辑才有
     * @param name
     * @param sort
     */
    public void eidtGoodsCategory(String shopId, String categoryId, String name, String sort) {
        clearMap();
        params.put("shopId", shopId);
        // name and id are sent only when non-empty, so an empty categoryId gives a body of just
        // shopId and name, the same shape as an add.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("id", categoryId);
        }
        goodsApi.eidtGoodsCategory(new JsonBody(params))
                .compose(applySchedulers(true))
                .safeSubscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.operationGoodsCategorySuccess();
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError, int code) {
                        super.onHandleError(message, isNetWorkError, code);
                        if (code < 400) {
                            mMvpView.eidtGoodsCategoryError(message);
                        }
                    }
                });
    }

    public void cahngGoodsCategory(String id, String shopId, String sort) {
        // id, shopId and sort go straight to the API as given; errors follow the same below-400
        // rule as add and edit.
        goodsApi.cahngGoodsCategory(id, shopId, sort)
                .compose(applySchedulers(true))
                .safeSubscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.operationGoodsCategorySuccess();
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError, int code) {
                        super.onHandleError(message, isNetWorkError, code);
                        if (code < 400) {
                            mMvpView.eidtGoodsCategoryError(message);
                        }
                    }
                });
    }
}
