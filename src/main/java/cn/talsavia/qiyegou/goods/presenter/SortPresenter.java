/*
 * Loads the second-level sort entries for one first-level id in the current city and hands the
 * result straight to the view.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.fragment.SortMvpView;
import cn.talsavia.qiyegou.goods.model.SecondSort;

public class SortPresenter extends BaseQYGPresenter<SortMvpView> {

    private GoodsApi mApi = mManager.obtainRetrofitService(GoodsApi.class);

    /**
     * The id is sent as a string, together with the city code. Errors are not overridden, so this
     * presenter gives the view no failure callback.
     */
    public void getAllSecondSort(int id) {
        // params is shared presenter state, so it is reset before the id and city code are put.
        clearMap();
        params.put("id", id + "");
        params.put("citycode", mPreferences.getCityCode());
        mApi.getAllSecondSort(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<SecondSort>() {
                    @Override
                    public void onHandleSuccess(SecondSort secondSort) {
                        mMvpView.getSortList(secondSort);
                    }
                });
    }
}
