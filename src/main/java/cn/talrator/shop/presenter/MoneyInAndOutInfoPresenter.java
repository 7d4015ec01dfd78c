/*
 * Fetches a shop's money-in and money-out records, its monthly in/out totals and its offline
 * collection total, and hands each result to the attached view. The list call builds a filter
 * string and parses the paged JSON response into record models. It then copies each record into
 * the list-bean shape the view uses. The totals call reuses the inherited params map; the other
 * two calls pass their arguments straight to the API. Every request reads the shop id from the
 * cached account in ShopPreferences, so an account must already be stored.
 */
package cn.talrator.shop.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.shop.activity.account.MoneyInAndOutInfoMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.InOutMoneyTotalBean;
import cn.talrator.shop.model.MoneyInOutModel;
import cn.talrator.shop.model.MoneyInOutNewModel;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyInAndOutInfoPresenter extends BasePresenter<MoneyInAndOutInfoMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * Filters are joined as "key::value" pairs separated by "|", and a non-empty time argument is
     * sent as the operationType value. For example, with time empty, inOrOut 1 and createTime "X",
     * the filter is "createTime::X|operationType::32,36,37|shopInfoId::" followed by the shop id.
     * With any other inOrOut, the operationType pair is dropped.
     */
    public void getMoneyInAndOutList(int page, String time, String createTime, int inOrOut) {
        String params;
        if (!TextUtils.isEmpty(time)) {
            params = "createTime::" + createTime + "|operationType::" + time + "|shopInfoId::" + ShopPreferences.getPreferences().getAccount().shopId;
        } else {
            if (inOrOut == 1) {
                params = "createTime::" + createTime + "|operationType::" + "32,36,37" + "|shopInfoId::" + ShopPreferences.getPreferences().getAccount().shopId;
            } else {
                params = "createTime::" + createTime + "|shopInfoId::" + ShopPreferences.getPreferences().getAccount().shopId;
            }
        }
        // The page number and the fixed 40 are sent as strings. Any error from the request or from
        // either mapping step is replaced by onErrorResumeNext with an empty MoneyInOutNewModel,
        // so the view still receives a model through onNext.
        mApi.getMoneyInAndOut(params, page + "", 40 + "").compose(applySchedulers(true))
                .map(new Function<BaseEntity<String>, List<MoneyInOutModel>>() {
                    @Override
                    public List<MoneyInOutModel> apply(BaseEntity<String> baseEntity) throws Exception {
                        List<MoneyInOutModel> datas = new ArrayList<MoneyInOutModel>();
                        // A failed response shows its message as a toast and yields an empty list.
                        // A successful one without "_embedded", without "content", or with an
                        // empty array also yields the empty list.
                        if (baseEntity.isSuccess()) {
                            JSONObject jsonObject = new JSONObject(baseEntity.getData());
                            if (jsonObject.has("_embedded")) {
                                JSONObject object = jsonObject.optJSONObject("_embedded");
                                if (object.has("content")) {
                                    JSONArray jsonArray = object.optJSONArray("content");
                                    if (jsonArray.length() > 0) {
                                        return GsonUtil.fromJsonArray(jsonArray.toString(), MoneyInOutModel[].class);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.makeTextShort(baseEntity.getMsg());
                        }
                        return datas;
                    }
                }).map(new Function<List<MoneyInOutModel>, MoneyInOutNewModel>() {
            @Override
            public MoneyInOutNewModel apply(List<MoneyInOutModel> moneyInOutModels) throws Exception {
                // The two models use different field names, so each record is copied by hand:
                // createTime becomes add_time, orderId becomes id, operationName becomes act and
                // params becomes note. An empty input gives a model whose list is empty rather
                // than unset.
                if (moneyInOutModels != null) {
                    MoneyInOutNewModel mio = new MoneyInOutNewModel();
                    List<MoneyInOutNewModel.ListBean> list = new ArrayList<MoneyInOutNewModel.ListBean>();
                    for (int i = 0; i < moneyInOutModels.size(); i++) {
                        MoneyInOutNewModel.ListBean listBean = new MoneyInOutNewModel.ListBean();
                        listBean.add_time = moneyInOutModels.get(i).createTime;
                        listBean.in_price = moneyInOutModels.get(i).inMoney;
                        listBean.out_price = moneyInOutModels.get(i).outMoney;
                        listBean.curr = moneyInOutModels.get(i).currentMoney;
                        listBean.id = moneyInOutModels.get(i).orderId;
                        listBean.act = moneyInOutModels.get(i).operationName;
                        listBean.isJump = moneyInOutModels.get(i).isJump;
                        listBean.orderSource = moneyInOutModels.get(i).orderSource;
                        listBean.operationType = moneyInOutModels.get(i).operationType;
                        listBean.note = moneyInOutModels.get(i).params;
                        list.add(listBean);
                    }
                    mio.list = list;
                    return mio;
                } else {
                    return new MoneyInOutNewModel();
                }
            }
        }).onErrorResumeNext(Observable.just(new MoneyInOutNewModel())).subscribe(new Observer<MoneyInOutNewModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MoneyInOutNewModel moneyInOutModels) {
                mMvpView.moneyInOutListSuccess(moneyInOutModels);
            }

            @Override
            public void onError(Throwable e) {
                XLog.d(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getInOutMoneySum(String time) {
        // The shared params map is cleared first, so only the month and shop id are sent with this
        // request.
        clearMap();
        params.put("month", time);
        params.put("shopId", ShopPreferences.getPreferences().getAccount().shopId);
        toSubscribe(mApi.getInOutMoneySum(params), new BaseDisposableObserver<InOutMoneyTotalBean>() {
            @Override
            public void onHandleSuccess(InOutMoneyTotalBean inOutMoneyTotalBean) {
                mMvpView.setInOutMoneySum(inOutMoneyTotalBean);
            }
        }, false);
    }

    /**
     * Every "-" becomes 年 and 月 is appended, so "A-B" turns into "A年B月" and "A-B-C" into "A年B年C月".
     * A null or empty input returns "".
     */
    public String getTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            return time.replace("-", "年") + "月";
        }
        return "";
    }

    /**
     * 获取线下收款记录的总金额
     *
     * @param startDate
     * @param endDate
     */
    public void getOfflineMoney(String startDate, String endDate) {
        mApi.getLineMoney(ShopPreferences.getPreferences().getAccount().shopId + "", startDate, endDate).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String info) {
                        XLog.e("accountIntro" + info);
                        // An empty body calls nothing on the view. Otherwise the "result" field is
                        // forwarded, which optString turns into "" when it is absent. A body that
                        // is not a JSON object also sends "", so the view still gets a value.
                        if (!TextUtils.isEmpty(info)) {
                            try {
                                mMvpView.getTotalMomeySuccess(new JSONObject(info).optString("result"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mMvpView.getTotalMomeySuccess("");
                            }
                        }
                    }
                });
    }
}
