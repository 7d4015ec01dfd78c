/*
 * Fetches paged HAL lists from the fav/favorate-goods and fav/favorate-shop endpoints and passes
 * each page to the view. Both methods follow the same cycle. A first call (isLoadingMore false)
 * builds a page-0 URL and ignores the passed link. The view then receives the items plus the
 * response's next href, and a later call with isLoadingMore true sends that href back as the URL.
 * Parse exceptions, and errors with isListEmpty true, report getListFailure; other errors report
 * success with a null list and an empty next link.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talsavia.qiyegou.goods.fragment.EnshrineMvpView;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class EnshrinePresenter extends BaseQYGPresenter<EnshrineMvpView> {

    private final CoreApi mCoreApi;

    public EnshrinePresenter() {
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    /**
     * 获取收藏商品信息
     */
    @SuppressWarnings("unchecked")
    public void getRecordGoodsList(String link, boolean isLoadingMore) {
        // For example, getRecordGoodsList(x, false) discards x and requests
        // fav/favorate-goods?page=0&size=10&platformId=102. With true, x is requested unchanged,
        // so it must be the next href from a previous page.
        String url = link;
        if (!isLoadingMore) {
            url = "fav/favorate-goods?page=" + 0 + "&size=" + 10 + "&platformId=102" ;
        }
        mCoreApi.get(url)
                .compose(applySchedulers(false))
                .subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
                    @Override
                    public void onHandleSuccess(HalRepresentation halRepresentation) {
                        try {
                            List<Goods> goodsList = HalUtils.getHalList(halRepresentation, "content", Goods.class);
                            mMvpView.getGoodsListSuccess(goodsList, HalUtils.getLinkHref(halRepresentation, "next"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMvpView.getListFailure();
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isListEmpty) {
                        if (isListEmpty) {
                            mMvpView.getListFailure();
                        } else {
                            // An error that is not flagged as an empty list is reported as a
                            // success with a null list and an empty next href rather than as a
                            // failure, so the view must accept a null list here.
                            mMvpView.getGoodsListSuccess(null, "");
                        }
                    }
                });
    }

    /**
     * 获取收藏供应商列表
     */
    @SuppressWarnings("unchecked")
    public void getRecordSupplierList(String url, boolean isLoadingMore) {
        if (!isLoadingMore) {
            // Shops use page size 20 where goods use 10. The parameter itself is overwritten, so
            // the passed url is ignored on a first load.
            url ="fav/favorate-shop?page=" + 0 + "&size=" + 20 + "&platformId=102" ;
        }
        mCoreApi.get(url)
                .compose(applySchedulers(false))
                .subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", ShopInfo.class)) {
                    @Override
                    public void onHandleSuccess(HalRepresentation halRepresentation) {
                        try {
                            List<ShopInfo> infoList = HalUtils.getHalList(halRepresentation, "content", ShopInfo.class);
                            mMvpView.getSupplierListSuccess(infoList, HalUtils.getLinkHref(halRepresentation, "next"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMvpView.getListFailure();
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isListEmpty) {
                        if (isListEmpty) {
                            mMvpView.getListFailure();
                        } else {
                            mMvpView.getSupplierListSuccess(null, "");
                        }
                    }
                });
    }
}
