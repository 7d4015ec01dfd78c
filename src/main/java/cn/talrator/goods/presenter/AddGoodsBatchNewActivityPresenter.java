/*
 * Presenter for a batch goods-adding screen that calls GoodsApi and reports to its view. It loads
 * the category list by parsing a raw JSON body by hand. It loads one page of goods-bank items for
 * a category and hands them to the view as a single list. It also submits the chosen items' ids to
 * be added to the current shop, and the shop id for both the page filter and the insert comes from
 * the account stored in ShopPreferences.
 */
package cn.talrator.goods.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodBankInfo;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.view.AddGoodsBatchNewActivityMvpView;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddGoodsBatchNewActivityPresenter extends BasePresenter<AddGoodsBatchNewActivityMvpView> {
    private GoodsApi goodsApi = mManager.obtainRetrofitService(GoodsApi.class);

    /**
     * Success requires re_code to be the string "0". The list is then built from
     * re_result._embedded.content, reading each entry's name and id with optString, which yields
     * an empty string when a key is missing.
     */
    public void getAllSortGoodsTypeNew() {
        goodsApi.getAllSortGoodsTypeNew2("2")
                .compose(applySchedulers(true))
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the whole body, so it is read once here and the
                            // parsed JSON is reused below.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.optString("re_code").equals("0")) {
                                JSONObject re_result = jsonObject.optJSONObject("re_result");
                                JSONObject _embedded = re_result.optJSONObject("_embedded");
                                JSONArray content = _embedded.optJSONArray("content");
                                List<GoodsTypes> list = new ArrayList<>();
                                for (int i = 0; i < content.length(); i++) {
                                    JSONObject object = content.optJSONObject(i);
                                    GoodsTypes goodsTypes = new GoodsTypes();
                                    goodsTypes.setName(object.optString("name"));
                                    goodsTypes.setId(object.optString("id"));
                                    list.add(goodsTypes);
                                }
                                mMvpView.setGoodsTypes(list);
                            } else {
                                if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                                    ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                                }
                            }
                        } catch (Exception e) {
                            // Any parse problem, including a missing re_result or _embedded, ends
                            // here with just a stack trace and no view update.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged and shown as the message ExceptionHandle
                        // maps the throwable to.
                        Log.e("onError", "" + e.toString());
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * start is an item offset rounded down to a page, so any start from 40 to 79 requests page
     * "1". The result reaches the view through setGoodsBank together with the categoryId that was
     * asked for.
     */
    public void getGoodsBank(int start, int categoryId, int total) {
        // Collects mapped items across onNext calls. A fresh list per call keeps separate requests
        // apart, and it is handed to the view only in onComplete.
        List<GoodsInfoSearch> infoSearchList = new ArrayList<>();
        // Filter format is "categoryId::<id>|shopId::<shopId>"; categoryId 5 and shopId "88" give
        // "categoryId::5|shopId::88". Pages hold 40, so start 40 requests page "1".
        goodsApi.getGoodsBank("categoryId::" + categoryId + "|shopId::" + ShopPreferences.getPreferences().getAccount().shopId, String.valueOf(start / 40), "40")
                .compose(applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseEntity<GoodBankInfo>, ObservableSource<GoodBankInfo.EmbeddedBean.GoodsBanksBean>>() {
                    // A successful entity is split into its goodsBanks entries. Otherwise the
                    // message is toasted and null is returned, which RxJava turns into an error,
                    // so the subscriber's onError runs.
                    @Override
                    public ObservableSource<GoodBankInfo.EmbeddedBean.GoodsBanksBean> apply(BaseEntity<GoodBankInfo> goodBankInfoBaseEntity) throws Exception {
                        if (goodBankInfoBaseEntity.isSuccess()) {
                            return Observable.fromIterable(goodBankInfoBaseEntity.getData()._embedded.goodsBanks);
                        } else {
                            ToastUtils.makeTextShort(goodBankInfoBaseEntity.getMsg());
                            return null;
                        }
                    }
                })
                .flatMap(new Function<GoodBankInfo.EmbeddedBean.GoodsBanksBean, ObservableSource<GoodsInfoSearch>>() {
                    // Maps each bank entry to the view's search item, carrying hasShopGoods over
                    // as already and turning price into a string by appending "".
                    @Override
                    public ObservableSource<GoodsInfoSearch> apply(GoodBankInfo.EmbeddedBean.GoodsBanksBean goodsBanksBean) throws Exception {
                        GoodsInfoSearch goodsInfoSearch = new GoodsInfoSearch();
                        goodsInfoSearch.already = goodsBanksBean.hasShopGoods;
                        goodsInfoSearch.price = goodsBanksBean.price + "";
                        goodsInfoSearch.img = goodsBanksBean.image;
                        goodsInfoSearch.name = goodsBanksBean.name;
                        goodsInfoSearch.id = goodsBanksBean.id;
                        return Observable.just(goodsInfoSearch);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsInfoSearch>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodsInfoSearch goodsBanksBean) {
                        infoSearchList.add(goodsBanksBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load reaches the view as null for this category, while a page
                        // with no items completes with an empty list.
                        mMvpView.setGoodsBank(categoryId, null);
                        XLog.d(e);
                    }

                    @Override
                    public void onComplete() {
                        // Only here does the view receive the collected list, after every emitted
                        // item has been mapped and added.
                        mMvpView.setGoodsBank(categoryId, infoSearchList);
                    }
                });

    }

    /**
     * Each id is followed by a comma, so ids "7" and "9" are sent as "7,9,". On success
     * submitInsertGoodsBank is called, and errors are left to BaseDefaultObserver's own handling.
     */
    public void insertGoodsBankInfo(List<GoodsInfoSearch> list) {
        List<String> idList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).id + ",");
        }
        goodsApi.insertGoodsBank(ShopPreferences.getPreferences().getAccount().shopId + "", sb.toString())
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.submitInsertGoodsBank();
                    }
                });
    }
}
