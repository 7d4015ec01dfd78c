/*
 * Loads a shop's profit figures for a date range and pushes each result into the attached view.
 * toJoinEarnings is the entry point. Only after its earnings reply arrives does it start
 * getInviteCount and getLeagueAwardBean with the same range, so those two panels depend on the
 * earnings request reaching its success callback. toCommission runs on its own and fills the
 * commission list. Requests that need a shop id read it from the stored account at call time
 * through getAccount.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.shop.activity.ProfitStatisticsMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CommissionNew;
import cn.talrator.shop.model.InviteCountModel;
import cn.talrator.shop.model.LeagueAwardBean;
import cn.talrator.utils.app.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitStatisticsPresenter extends BasePresenter<ProfitStatisticsMvpView> {

    private ShopApi mApi;

    public ProfitStatisticsPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    public void toJoinEarnings(final String start_time, final String end_time) {
        // The reply is raw text. Only its "result" field is passed on, and optString yields an
        // empty string when that field is absent.
        mApi.toJoinEarnings(getAccount().shopId, start_time, end_time)
                .compose(this.applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            mMvpView.joinAllEarning(jsonObject.optString("result"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These start from inside the earnings callback, not alongside it, so they
                        // never run if the earnings request fails.
                        getInviteCount(start_time, end_time);
                        getLeagueAwardBean(start_time, end_time);
                    }
                });
    }

    public void getInviteCount(String startDate, String endDate) {
        toSubscribe(mApi.getInviteCount(getAccount().shopId, startDate, endDate), new BaseDisposableObserver<InviteCountModel>() {
            @Override
            public void onHandleSuccess(InviteCountModel inviteCountModel) {
                mMvpView.setInviteCount(inviteCountModel);
            }

            @Override
            public void onHandleError(String msg, boolean isNeedRetry, int errorType) {
                // An error of type 404 is dropped without any message. Every other error type
                // shows its message as a short toast, and the view gets no callback.
                if (errorType != 404) {
                    ToastUtils.makeTextShort(msg);
                }
            }
        });
    }

    public void toCommission(String start_time, String end_time, String orderNumber, String userNumber) {
        // "101" is a fixed first argument, while the dates and the two number filters are passed
        // through unchanged.
        mApi.toCommission("101", start_time, end_time, orderNumber, userNumber)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<CommissionNew>() {
                    @Override
                    public void onHandleSuccess(CommissionNew commission) {
                        // A null body or a missing embedded block is reported as a null list, so
                        // the view must treat null as "no rows". A failed request goes to
                        // getCommissionListFailure instead.
                        if (commission != null && commission._embedded != null) {
                            mMvpView.getCommissionList(commission._embedded.orderBrokerageVoes);
                        } else {
                            mMvpView.getCommissionList(null);
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetwork) {
                        mMvpView.getCommissionListFailure();
                    }
                });
    }

    /**
     * 获取同盟商奖励
     */
    public void getLeagueAwardBean(String startTime, String endTime) {
        mApi.getLeagueAwardBean(startTime, endTime).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<LeagueAwardBean>() {
                    @Override
                    public void onHandleSuccess(LeagueAwardBean o) {
                        mMvpView.getLeagueAwardBeanSuccess(o);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetwork) {
                        // Failure reuses the success callback with null, so the view sees an error
                        // the same way as an empty award.
                        mMvpView.getLeagueAwardBeanSuccess(null);
                    }
                });
    }

    /**
     * The account is read again on every call, so the next request uses whatever account is
     * currently stored.
     */
    public Account getAccount() {
        return ShopPreferences.getPreferences().getAccount();
    }
}
