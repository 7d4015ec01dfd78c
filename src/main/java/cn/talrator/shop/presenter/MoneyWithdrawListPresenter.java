/*
 * Loads one page of the shop's withdrawal records and hands them to the view as WithdrawListModel
 * items. The reply passes through two map steps. The first unwraps the BaseEntity envelope and
 * parses the record array with GsonUtil, turning any failure into an empty list. The second copies
 * each record into the view model and adds step and account-type labels. withdrawListSuccess
 * always receives a non-null list, and HTTP errors go to the login-expiry handling in onError.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.shop.activity.account.MoneyWithdrawListMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CashRecordsModel;
import cn.talrator.shop.model.WithdrawListModel;
import cn.talrator.utils.BaseApplication;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.HttpException;

public class MoneyWithdrawListPresenter extends BasePresenter<MoneyWithdrawListMvpView> {

    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * Requests the given page with a fixed size of 40, filtered by the string
     * shopInfoId::<shopId>; for shop id 12 the filter is shopInfoId::12.
     */
    public void getWithdrawList( int page) {
        mApi
                .getWithdrawList(page, 40, "shopInfoId::" + ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .map(new Function<BaseEntity<String>, List<CashRecordsModel>>() {
                    @Override
                    public List<CashRecordsModel> apply(BaseEntity<String> responeEntity) {
                        try {
                            // A failed envelope shows its message as a toast and falls through to
                            // the empty list at the end.
                            if (responeEntity.isSuccess()) {
                                JSONObject jsonObject = new JSONObject(responeEntity.getData());
                                // Data without _embedded means no records and yields an empty list
                                // rather than an error.
                                if (!jsonObject.has("_embedded")) {
                                    return new ArrayList<>();
                                }
                                String json = jsonObject.optJSONObject("_embedded").optJSONArray("content").toString();
                                return GsonUtil.fromJsonArray(json, CashRecordsModel[].class);
                            } else {
                                ToastUtils.makeTextShort(responeEntity.getMsg());
                            }
                        } catch (Exception e) {
                            // Any parse error, including a missing content array, is printed and
                            // the page is reported as empty.
                            e.printStackTrace();
                        }
                        return new ArrayList<>();
                    }
                })
                .map(new Function<List<CashRecordsModel>, List<WithdrawListModel>>() {
                    @Override
                    public List<WithdrawListModel> apply(List<CashRecordsModel> cashRecordsModels) throws Exception {
                        // A null or empty record list maps to a new empty list, so the subscriber
                        // always gets a list.
                        if (cashRecordsModels != null && cashRecordsModels.size() > 0) {
                            List<WithdrawListModel> result = new ArrayList<>();

                            for (int i = 0; i < cashRecordsModels.size(); i++) {
                                CashRecordsModel cashRecordsModel = cashRecordsModels.get(i);
                                WithdrawListModel model = new WithdrawListModel();
                                model.id = cashRecordsModel.id;
                                // Fields are copied under new names: createTime becomes add_time,
                                // cashAmount becomes price, reviewFailedInfo becomes reason and
                                // rollBackParams becomes params.
                                model.add_time = cashRecordsModel.createTime;
                                model.price = cashRecordsModel.cashAmount;
                                model.reason = cashRecordsModel.reviewFailedInfo;
                                model.name = cashRecordsModel.name;
                                model.accountUserName = cashRecordsModel.accountUserName;

                                model.params = cashRecordsModel.rollBackParams;

                                WithdrawListModel.StepBean stepBean = new WithdrawListModel.StepBean();

                                // Steps 1 to 4 get labels for under review, processing, failed and
                                // succeeded; any other step id keeps a null name.
                                stepBean.id = cashRecordsModel.cashStep;
                                if (stepBean.id == 1) {
                                    stepBean.name = "审核中";
                                }
                                if (stepBean.id == 2) {
                                    stepBean.name = "提现处理中";
                                }
                                if (stepBean.id == 3) {
                                    stepBean.name = "提现失败";
                                }
                                if (stepBean.id == 4) {
                                    stepBean.name = "提现成功";
                                }


                                model.step = stepBean;

                                WithdrawListModel.AccTypeBean accTypeBean = new WithdrawListModel.AccTypeBean();
                                // Account types 0, 1 and 2 get labels; other ids keep a null name.
                                accTypeBean.id = cashRecordsModel.accountType;
                                if (accTypeBean.id == 0) {
                                    accTypeBean.name = "银行卡";
                                }
                                if (accTypeBean.id == 1) {
                                    accTypeBean.name = "微信";
                                }
                                if (accTypeBean.id == 2) {
                                    accTypeBean.name = "支付宝";
                                }
                                model.acc_type = accTypeBean;
                                result.add(model);
                            }
                            return result;
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribe(new DefaultObserver<List<WithdrawListModel>>() {
                    @Override
                    public void onNext(List<WithdrawListModel> withdrawListModels) {
                        // The view gets the mapped list, which may be empty.
                        mMvpView.withdrawListSuccess(withdrawListModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                        XLog.e(e);
                        // On a 401 or 403, the user is told the login has expired and is sent to
                        // the route read from the "cn.talrator.login.path" meta value. A failure
                        // to open that screen is ignored. Other errors are only logged, and the
                        // view gets no callback.
                        if (e instanceof HttpException) {
                            HttpException responeEntity = (HttpException) e;
                            if (responeEntity.code() == 401 || responeEntity.code() == 403) {
                                ToastUtils.makeTextShort("登录状态已过期，请重新登录！");
                                try {
                                    RouterCommonUtils.startNoParameterActivity(StringUtils.getMetaValue(BaseApplication.getInstance(),
                                            "cn.talrator.login.path"));
                                } catch (Exception e1) {
                                }
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
