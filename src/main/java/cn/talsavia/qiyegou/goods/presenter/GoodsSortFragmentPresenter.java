/*
 * Loads one page of goods from a category URL. It reports the Goods list, together with the href
 * of the page's next link, to GoodsSortFragmentMvpView.
 */
package cn.talsavia.qiyegou.goods.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talsavia.qiyegou.goods.fragment.GoodsSortFragmentMvpView;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class GoodsSortFragmentPresenter extends BaseQYGPresenter<GoodsSortFragmentMvpView> {
    private CoreApi mCoreApi;

    public GoodsSortFragmentPresenter() {
        super();
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    public void getClassifyGoodsList(String url) {
        // An empty or null URL sends no request and leaves the view uncalled.
        if (TextUtils.isEmpty(url)) return;
        mCoreApi.get(url).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
            @Override
            public void onHandleSuccess(HalRepresentation t) {
                try {
                    List<Goods> goods = HalUtils.getHalList(t, "content", Goods.class);
                    mMvpView.getGoodsListSuccess(goods, HalUtils.getLinkHref(t, "next"));
                } catch (Exception e) {
                    // A response whose content list cannot be read is reported as a failure.
                    e.printStackTrace();
                    mMvpView.getGoodsListFailure();
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                // Network errors are reported as failures. Any other error is reported as a
                // success with a null list and an empty next link.
                if (isNetworkError) {
                    mMvpView.getGoodsListFailure();
                } else {
                    mMvpView.getGoodsListSuccess(null, "");
                }
            }
        });
    }
}
