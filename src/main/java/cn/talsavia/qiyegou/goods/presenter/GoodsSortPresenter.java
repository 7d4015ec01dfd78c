/*
 * Serves a shop's category screen: it loads the category list and the shop's top banner image. The
 * chosen sort is kept as JSON in preferences while the view is attached. detachView empties the
 * stored sort, so the setting lasts only until the presenter is detached.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.activity.GoodsSortMvpView;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.model.Classify;

import java.util.List;

import org.json.JSONObject;

public class GoodsSortPresenter extends BaseQYGPresenter<GoodsSortMvpView> {
    private GoodsApi mApi;

    public GoodsSortPresenter() {
        super();
        mApi = mManager.obtainRetrofitService(GoodsApi.class);
    }

    public void getClassifyList(String shopId) {
        // The category list goes to the view as received. Errors use the observer's default
        // handling, so the view is told only on success.
        mApi.getClassifyList(shopId, mPreferences.getCityCode(), "102").compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<Classify>>() {
            @Override
            public void onHandleSuccess(List<Classify> t) {
                mMvpView.getClassify(t);
            }
        });
    }

    public void getBannerImage(String shopId) {
        mApi.getBannerImage(shopId, "102").compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleError(String message, boolean isNetworkError, int code) {
                mMvpView.initBanner(null);
            }

            @Override
            public void onHandleSuccess(String t) {
                // The banner URL is read from the topImage key. A missing key, an unparsable body
                // or a request error all give the view null.
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.has("topImage")) {
                        mMvpView.initBanner(jsonObject.getString("topImage"));
                    } else {
                        mMvpView.initBanner(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.initBanner(null);
                }
            }
        });
    }

    public void setSort(String json) {
        mPreferences.setSort(json);
    }

    @Override
    public void detachView() {
        // The base detach runs first, and then the stored sort is emptied.
        super.detachView();
        mPreferences.setSort("");
    }
}
