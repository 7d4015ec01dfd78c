/*
 * Loads the top-level goods categories for the stored city code and hands the list to the attached
 * view.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.GoodsSort;
import cn.talsavia.qiyegou.goods.activity.AllSortMvpView;
import cn.talsavia.qiyegou.goods.api.GoodsApi;

import java.util.List;

public class AllSortPresenter extends BaseQYGPresenter<AllSortMvpView> {

	private final GoodsApi mApi;

	public AllSortPresenter() {
		mApi = mManager.obtainRetrofitService(GoodsApi.class);
	}


	public void getAllFirstSort(){
		// Clearing first keeps keys left in the shared params map by an earlier request out of
		// this one, so only citycode is sent.
		clearMap();
		params.put("citycode", mPreferences.getCityCode());

		// Only success is overridden, so failures go to the base observer's handling and never
		// reach the view.
		mApi.getAllFirstSort(params)
			.compose(applySchedulers(true))
			.subscribe(new BaseDefaultObserver<List<GoodsSort>>() {
				@Override
				public void onHandleSuccess(List<GoodsSort> goodsSorts) {
					mMvpView.getSortList(goodsSorts);
				}
			});
	}
}
