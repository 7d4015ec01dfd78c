/*
 * Fetches the spec data for one goods item and passes it to the view, calling getGoodsAttr on
 * success and getGoodsAttrFail on error.
 */
package cn.talrator.qiyegou.utils.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.view.GoodsSizeMvpView;

public class GoodsSizePresenter extends BaseQYGPresenter<GoodsSizeMvpView> {

    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * 获取商品规格
     *
     * @param goodsId 商品id
     */
    public void getGoodsSize(String goodsId) {
        mQiyeGouApi.getGoodsSize(goodsId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<GoodsSizeNew>() {
            @Override
            public void onHandleSuccess(GoodsSizeNew data) {
                mMvpView.getGoodsAttr(data);
            }

            @Override
            public void onHandleError(String msg, boolean isNetError) {
                // The base observer's error handling runs first, and only then is the view told
                // the request failed.
                super.onHandleError(msg, isNetError);
                mMvpView.getGoodsAttrFail();
            }
        });
    }
}
