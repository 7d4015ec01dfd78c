/*
 * Requests new goods for one category, using the fixed arguments 1 and "102" plus the stored city
 * code. It then tells the view either the resulting list or a failure.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talsavia.qiyegou.goods.activity.EventMvpView;

public class EventPresenter extends BaseQYGPresenter<EventMvpView> {
	private final QiyeGouApi mApi;

	public EventPresenter() {
		mApi = mManager.obtainRetrofitService(QiyeGouApi.class);
	}
	public void getNewGoods(String categoryId) {
		mApi.getNewGoods(1, "102", mPreferences.getCityCode(), categoryId)
			.compose(applySchedulers(false))
			.subscribe(new BaseDefaultObserver<NewGoodsList>() {
						   @Override
						   public void onHandleSuccess(NewGoodsList list) {
							   // An absent or empty bottom category list counts as failure even
							   // though the request itself succeeded.
							   if (list.getBottomCategoryGoodsList() == null || list.getBottomCategoryGoodsList().isEmpty()) {
								   mMvpView.getEventFailure();
							   } else {
								   mMvpView.newGoods(list);
							   }
						   }

						   @Override
						   public void onHandleError(String message, boolean isListEmpty) {
							   // Base error handling runs first. The view hears getEventFailure
							   // only when isListEmpty is true; otherwise it gets no further
							   // callback.
							   super.onHandleError(message, isListEmpty);
							   if (isListEmpty) {
								   mMvpView.getEventFailure();
							   }
						   }
					   }
			);
	}
}
