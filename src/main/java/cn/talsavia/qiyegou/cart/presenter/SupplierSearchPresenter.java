/*
 * Searches goods inside one supplier's shop and adds chosen goods to the cart. getGoodsListByWords
 * pages through a HAL list whose next-page URL comes from the server, while getShopGoodsList pages
 * by number through QiyeGouApi; each reports to SupplierSearchMvpView. Both the first-page search
 * and addGoodsToCart rebuild the inherited params map from scratch.
 */
package cn.talsavia.qiyegou.cart.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talsavia.qiyegou.cart.activity.SupplierSearchMvpView;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class SupplierSearchPresenter extends BaseQYGPresenter<SupplierSearchMvpView> {
    private CoreApi mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    private QiyeGouApi mQiyeGouApi=mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * page has two meanings. On load-more it must be the next link earlier handed to
     * getGoodsListSuccess, and it is fetched unchanged. Otherwise it is ignored and rebuilt as
     * page 0, size 20, sorted by created, with params joined by StringUtils.filterJoint as the
     * filter.
     */
    public void getGoodsListByWords(String page, String shopId, String words, boolean isLoadMore) {
        if (!isLoadMore) {
            clearMap();
            // A null or empty query becomes "" so the title key is always present in the filter.
            params.put("title", TextUtils.isEmpty(words) ? "" : words);
            params.put("platformId", "102");
            params.put("shopId", shopId);
            params.put("citycode", mPreferences.getCityCode());
            params.put("status", 3);
            page = "gds/goods-qygs-list?page=0&size=20&sort=created&filter=" + StringUtils.filterJoint(params);
        }

        mCoreApi.get(page).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
            @Override
            public void onHandleSuccess(HalRepresentation halRepresentation) {
                try {
                    List<Goods> goodsList = HalUtils.getHalList(halRepresentation, "content", Goods.class);
                    // The next href is passed on so the view can supply it as page on the
                    // following load-more call. A parse failure counts as a load failure.
                    mMvpView.getGoodsListSuccess(goodsList, HalUtils.getLinkHref(halRepresentation, "next"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.getGoodsListFailure();
                }

            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                mMvpView.getGoodsListFailure();
            }
        });
    }

    public void addGoodsToCart(String gsId, int totalNum, String shopId, String skuId) {
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", totalNum);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // Unlike the reads, this request uses applySchedulers(true). Only success is reported,
        // with a toast.
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                isFinish();
                mMvpView.showToast("添加成功！");

            }
        });

    }


    public void getShopGoodsList(int pageNum, String shopId, String words) {
       // Page size is fixed at 20, and words is sent as given with no empty-string substitution.
       toSubscribe(mQiyeGouApi.getShopGoodsList(pageNum, 20, shopId, words), new BaseDisposableObserver<CategoryGoodsBean>() {
            @Override
            public void onHandleSuccess(CategoryGoodsBean categoryGoodsBean) {
                mMvpView.getGoodsSuccess(categoryGoodsBean);
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                super.onHandleError(message, isNetWorkError);
                mMvpView.getGoodsFailure();
            }

        },"");
    }
}
