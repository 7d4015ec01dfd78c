/*
 * Runs goods searches and category listings for a search-results screen and passes the outcome to
 * the view. A search request is built from the keyword, city and sort, or taken as a ready URL,
 * and its HAL response is unpacked into a Goods list plus the href of its next link. Each search
 * is also sent as a count event before the network call. Category paging goes through a typed API
 * with a fixed page size of 20.
 */
package cn.talsavia.qiyegou.goods.presenter;

import android.support.v4.util.ArrayMap;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.JEventUtils;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talsavia.qiyegou.goods.activity.SearchResultMvpView;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class SearchResultPresenter extends BaseQYGPresenter<SearchResultMvpView> {

    private CoreApi mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * When isUrl is true, url is requested unchanged, and keyWord is used only for the count
     * event. When it is false, url is ignored and rebuilt from the inherited params map, always at
     * page 0 with size 20. For example, keyWord "tea" and sort "price,asc" give
     * "gds/goods-qygs-list?page=0&size=20&filter=" + filterJoint(params) + "&sort=price,asc".
     */
    public void getSearchGoodsList(String url, String keyWord, String sort, boolean isUrl) {
        if (!isUrl) {
            // params is inherited presenter state, so it is reset with clearMap before this
            // search's keys are put.
            clearMap();
            params.put("platformId", "102");
            params.put("title", keyWord);
            params.put("citycode", mPreferences.getCityCode());
            params.put("status", 3);
            url = "gds/goods-qygs-list?page=0&size=20&filter=" + StringUtils.filterJoint(params) + "&sort=" + sort;
        }
        // Sent for every call, paged URL requests included, and before the request starts, so it
        // counts searches whether or not they succeed.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("city", mPreferences.getCity());
        map.put("keywords", keyWord);
        JEventUtils.onCountEvent(mMvpView.getContext(), map,"1");
        mCoreApi.get(url)
                .compose(applySchedulers(false))
                .subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
                    @Override
                    public void onHandleSuccess(HalRepresentation halRepresentation) {
                        // Any exception while extracting the list or link turns into
                        // getGoodsListFailure, so the view gets exactly one of the two callbacks.
                        try {
                            List<Goods> goodsList = HalUtils.getHalList(halRepresentation, "content", Goods.class);
                            mMvpView.getGoodsListSuccess(goodsList, HalUtils.getLinkHref(halRepresentation, "next"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMvpView.getGoodsListFailure();
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        mMvpView.getGoodsListFailure();
                    }
                });
    }

    public void setSearchHistory(String history) {
        mPreferences.setSearchHistory(history);
    }

    public void getCategoryGoodsList(int page, String categoryId) {
        // Page size is fixed at 20, and page is passed through as given.
        toSubscribe(mQiyeGouApi.getCategoryGoodsList(page, 20, categoryId),
                new BaseDisposableObserver<CategoryGoodsBean>() {
                    @Override
                    public void onHandleSuccess(CategoryGoodsBean t) {
                        mMvpView.getGoodsSuccess(t);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        // The base error handling runs first, then the view is told to leave its
                        // loading state as failed.
                        super.onHandleError(msg, isNetError);
                        mMvpView.getGoodsFailure();
                    }
                }, "");
    }

}
