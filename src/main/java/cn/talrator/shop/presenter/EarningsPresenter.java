/*
 * Loads earnings for one type into EarningsMvpView, and recolours a row of tab titles so that only
 * the selected one stands out.
 */
package cn.talrator.shop.presenter;

import android.widget.TextView;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.EarningsMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.EarningsModel;

import java.util.List;

public class EarningsPresenter extends BasePresenter<EarningsMvpView> {
    private ShopApi mApi;
    public EarningsPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    public void getData(String type) {
        initMap();
        params.put("type",type);
        // type is sent through the inherited params map, filled after initMap; errors skip the
        // inherited handling and give the view only the network flag.
        mApi.getEarningList(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<EarningsModel>() {
                    @Override
                    public void onHandleSuccess(EarningsModel earningsModel) {
                        mMvpView.earningListSuccess(earningsModel);
                    }

                    @Override
                    public void onHandleError(String reason, boolean isNetWorkError) {
                        mMvpView.earningListFailure(isNetWorkError);
                    }
                });

    }

    /**
     * 切换选中状态的文字颜色
     * @param mTitleList
     * @param j
     */
    public void setTextColor(List<TextView> mTitleList, int j) {
        // Index j gets main_color and every other title gets main_tabs. For three titles and j =
        // 1, titles 0 and 2 turn main_tabs and title 1 turns main_color; a j outside the list
        // leaves all of them main_tabs. Colours are read through the view's context on each pass.
        for (int i = 0; i < mTitleList.size(); i++) {
            int color = mMvpView.getContext().getResources().getColor(R.color.main_tabs);
            if (i == j) {
                color = mMvpView.getContext().getResources().getColor(R.color.main_color);
            }
            mTitleList.get(i).setTextColor(color);
        }
    }
}
