/*
 * Searches the current shop's goods by title and switches one item on or off, sending each request
 * to one of two endpoints picked by the account's shop type code. getGoodsListByState builds a
 * paged filter map and passes it to one of two private loaders that run the same RxJava chain. In
 * that chain the raw body is parsed on an IO thread into a GoodsListInfo, and the result or an
 * empty list reaches the view through getGoodsListSearchSuccess on the main thread.
 * setGoodsStatusSave2 sends the new status with an enqueued Retrofit call and calls the view's
 * setGoodsStatusSave after a 2xx reply. Server status codes 3 and 5 pair with client values 1 and
 * 0 in both directions.
 */
package cn.talrator.goods.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.goods.moudle.GoodsSaleInfo;
import cn.talrator.goods.view.GoodsSearchNewActivityMvpView;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mManager, mMvpView, applySchedulers, clearMap and params are not declared here and come from
 * BasePresenter.
 */
public class GoodsSearchNewPresenter extends BasePresenter<GoodsSearchNewActivityMvpView> {

    /**
     * Retrofit service created once in the constructor and used by every request method below.
     */
    private GoodsApi goodsApi;
    /** The null that flatMap returns for a result without goods becomes an empty list; other errors go on to onError. */
    private final Function<Throwable, ObservableSource<GoodsListInfo>> nullAsEmptyList = new Function<Throwable, ObservableSource<GoodsListInfo>>() {
        @Override
        public ObservableSource<GoodsListInfo> apply(Throwable throwable) {
            return throwable instanceof NullPointerException
                    ? Observable.just(new GoodsListInfo())
                    : Observable.<GoodsListInfo>error(throwable);
        }
    };

    public GoodsSearchNewPresenter() {
        goodsApi = mManager.obtainRetrofitService(GoodsApi.class);
    }

    /**
     * Requests one page of up to 40 goods whose title matches parm in the current shop. page is
     * passed through unchanged, so its numbering is whatever the server expects.
     */
    public void getGoodsListByState(int page, final String parm) {
        Map<String, Object> params = new HashMap<>();
        // The filter packs two key::value pairs joined by a bar; for parm "tea" and shopId "42" it
        // becomes title::tea|shopId::42.
        params.put("filter", "title::" + parm + "|shopId::" + ShopPreferences.getPreferences().getAccount().shopId);
        params.put("page", page);
        params.put("size", 40);
        String shopTypeCode = ShopPreferences.getPreferences().getAccount().shopTypeCode;
        // Putting the constant first keeps a null shopTypeCode from throwing; null or any other
        // code goes to the SC loader. setGoodsStatusSave2 picks its endpoint by the same test.
        if ("1105".equals(shopTypeCode)) {
            getGoodsListByStateQYG(params);
        } else {
            getGoodsListByStateSC(params);
        }
    }


    private void getGoodsListByStateSC(Map<String, Object> params) {
        // After applySchedulers, observeOn(Schedulers.io()) moves the parsing in flatMap onto an
        // IO thread, because responseBody.string() reads the whole body synchronously.
        goodsApi.getGoodsListByState2(params)
                .compose(applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsListInfo>>() {
                    @Override
                    public ObservableSource<GoodsListInfo> apply(ResponseBody responseBody) {
                        XLog.d("getGoodsListByState+++flatMap" + Thread.currentThread());
                        JSONObject jsonObject = null;
                        try {
                            // A body that is not a JSON object ends here as an error.
                            // nullAsEmptyList passes it on to onError, so a toast is shown and the
                            // view still gets an empty list.
                            jsonObject = new JSONObject(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.<GoodsListInfo>error(e);
                        }
                        // The total count defaults to "0" when there is no page object. It stays
                        // the server's string, such as "123", and is never parsed to a number.
                        String num = "0";
                        // re_code "0" means success. Any other code, including a missing one for
                        // which optString gives "", shows a non-empty re_message and produces no
                        // list.
                        if (jsonObject.optString("re_code").equals("0")) {
                            // re_result is read without a null check, so a success reply without
                            // it throws NullPointerException, which nullAsEmptyList also turns
                            // into an empty list.
                            JSONObject re_result = jsonObject.optJSONObject("re_result");
                            if (re_result.has("page")) {
                                num = re_result.optJSONObject("page").optString("totalElements");
                            }
                            if (re_result.has("_embedded")) {
                                JSONObject optString = re_result.optJSONObject("_embedded");
                                if (optString.has("content")) {
                                    JSONArray content = optString.optJSONArray("content");
                                    // A missing or empty content array falls through to the null
                                    // return, so zero matches reach the view as an empty
                                    // GoodsListInfo and not as an error.
                                    if (content != null && content.length() > 0) {
                                        List<GoodsInfo> list = new ArrayList<>();
                                        for (int i = 0; i < content.length(); i++) {
                                            GoodsInfo goodsInfo = new GoodsInfo();
                                            JSONObject jsonObject2 = content.optJSONObject(i);
                                            goodsInfo.id = jsonObject2.optString("id");
                                            // Server status 3 becomes 1 and 5 becomes 0. Any other
                                            // value, or a missing one for which optInt gives 0,
                                            // leaves the GoodsInfo default unchanged.
                                            int status = jsonObject2.optInt("status");
                                            if (status == 3) {
                                                goodsInfo.status = 1;
                                            }
                                            if (status == 5) {
                                                goodsInfo.status = 0;
                                            }
                                            goodsInfo.name = jsonObject2.optString("title");
                                            goodsInfo.img = jsonObject2.optString("icon");
                                            goodsInfo.buy_type = jsonObject2.optString("buyType");
                                            goodsInfo.buyPoint = jsonObject2.optString("buyPoint");
                                            JSONArray skuInfos = jsonObject2.optJSONArray("skuInfos");
                                            String price = "";
                                            String discountPrice = "";
                                            // Only the first SKU supplies price, discount price
                                            // and stock. With no SKUs, price and m_price stay
                                            // empty strings, and saleInfo and stock are not set.
                                            if (skuInfos != null && skuInfos.length() > 0) {
                                                JSONObject jsonObject3 = skuInfos.optJSONObject(0);
                                                GoodsSaleInfo goodsSaleInfo = new GoodsSaleInfo();
                                                price = jsonObject3.optString("price");
                                                discountPrice = jsonObject3.optString("discountPrice");
                                                goodsSaleInfo.price = jsonObject3.optString("price");
                                                goodsInfo.saleInfo = goodsSaleInfo;
                                                goodsInfo.stock = jsonObject3.optString("stock");
                                            }
                                            // For a first SKU with price "20.00" and discountPrice
                                            // "15.00", the item gets price "20.00" and m_price
                                            // "15.00".
                                            goodsInfo.price = price + "";
                                            goodsInfo.m_price = discountPrice + "";
                                            goodsInfo.isShow = false;
                                            goodsInfo.isToPShow = false;
                                            list.add(goodsInfo);
                                        }
                                        // list holds only this page's items, while num is the
                                        // total read from page.totalElements.
                                        GoodsListInfo listInfo = new GoodsListInfo();
                                        listInfo.list = list;
                                        listInfo.num = num;
                                        return Observable.just(listInfo);
                                    }
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                                ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                            }
                        }
                        // Reached for server-reported errors and for success replies without
                        // goods. RxJava rejects the null mapper result with NullPointerException.
                        return null;

                    }

                })
                .onErrorResumeNext(nullAsEmptyList)
                .subscribeOn(Schedulers.io())//--IO线程，网络操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GoodsListInfo value) {
                        XLog.d("getGoodsListByState+++onNext" + Thread.currentThread());
                        // Runs on the main thread because of
                        // observeOn(AndroidSchedulers.mainThread()) above. value is either the
                        // parsed page or an empty GoodsListInfo.
                        mMvpView.getGoodsListSearchSuccess(value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("GoodsHoneNewFragment", throwable.toString() + "onError");
                        // ExceptionHandle turns the throwable into a user message. The view is
                        // then called through the same method as for an empty result, with an
                        // empty GoodsListInfo.
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(throwable).msg);
                        mMvpView.getGoodsListSearchSuccess(new GoodsListInfo());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Used for shop type 1105. The request and parsing match getGoodsListByStateSC and only the
     * endpoint differs, so any parsing change has to be made in both methods.
     */
    private void getGoodsListByStateQYG(Map<String, Object> params) {
        goodsApi.getGoodsListByStateQYG(params)
                .compose(applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsListInfo>>() {
                    @Override
                    public ObservableSource<GoodsListInfo> apply(ResponseBody responseBody) {
                        XLog.d("getGoodsListByState+++flatMap" + Thread.currentThread());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.<GoodsListInfo>error(e);
                        }
                        String num = "0";
                        if (jsonObject.optString("re_code").equals("0")) {
                            JSONObject re_result = jsonObject.optJSONObject("re_result");
                            if (re_result.has("page")) {
                                num = re_result.optJSONObject("page").optString("totalElements");
                            }
                            if (re_result.has("_embedded")) {
                                JSONObject optString = re_result.optJSONObject("_embedded");
                                if (optString.has("content")) {
                                    JSONArray content = optString.optJSONArray("content");
                                    if (content != null && content.length() > 0) {
                                        List<GoodsInfo> list = new ArrayList<>();
                                        for (int i = 0; i < content.length(); i++) {
                                            GoodsInfo goodsInfo = new GoodsInfo();
                                            JSONObject jsonObject2 = content.optJSONObject(i);
                                            goodsInfo.id = jsonObject2.optString("id");
                                            // Keep this 3→1 and 5→0 mapping in step with the "3"
                                            // and "5" values that setGoodsStatusSave2 sends.
                                            int status = jsonObject2.optInt("status");
                                            if (status == 3) {
                                                goodsInfo.status = 1;
                                            }
                                            if (status == 5) {
                                                goodsInfo.status = 0;
                                            }
                                            goodsInfo.name = jsonObject2.optString("title");
                                            goodsInfo.img = jsonObject2.optString("icon");
                                            goodsInfo.buy_type = jsonObject2.optString("buyType");
                                            goodsInfo.buyPoint = jsonObject2.optString("buyPoint");
                                            JSONArray skuInfos = jsonObject2.optJSONArray("skuInfos");
                                            String price = "";
                                            String discountPrice = "";
                                            if (skuInfos != null && skuInfos.length() > 0) {
                                                JSONObject jsonObject3 = skuInfos.optJSONObject(0);
                                                GoodsSaleInfo goodsSaleInfo = new GoodsSaleInfo();
                                                price = jsonObject3.optString("price");
                                                discountPrice = jsonObject3.optString("discountPrice");
                                                goodsSaleInfo.price = jsonObject3.optString("price");
                                                goodsInfo.saleInfo = goodsSaleInfo;
                                                goodsInfo.stock = jsonObject3.optString("stock");
                                            }
                                            goodsInfo.price = price + "";
                                            goodsInfo.m_price = discountPrice + "";
                                            goodsInfo.isShow = false;
                                            goodsInfo.isToPShow = false;
                                            list.add(goodsInfo);
                                        }
                                        GoodsListInfo listInfo = new GoodsListInfo();
                                        listInfo.list = list;
                                        listInfo.num = num;
                                        return Observable.just(listInfo);
                                    }
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                                ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                            }
                        }
                        return null;

                    }

                })
                .onErrorResumeNext(nullAsEmptyList)
                .subscribeOn(Schedulers.io())//--IO线程，网络操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GoodsListInfo value) {
                        XLog.d("getGoodsListByState+++onNext" + Thread.currentThread());
                        mMvpView.getGoodsListSearchSuccess(value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("GoodsHoneNewFragment", throwable.toString() + "onError");
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(throwable).msg);
                        mMvpView.getGoodsListSearchSuccess(new GoodsListInfo());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Switches item id on when checkedStatus is true, sending status "3", or off when it is false,
     * sending "5". The list parser maps these codes back to 1 and 0. Shops of type 1105 go through
     * setGoodsStatus2, and all others use the call made here.
     */
    public void setGoodsStatusSave2(final String id, final boolean checkedStatus) {
        clearMap();
        params.put("id", id);
        params.put("status", checkedStatus ? 1 : 0);
        String status = checkedStatus ? "3" : "5";
        String shopTypeCode = ShopPreferences.getPreferences().getAccount().shopTypeCode;
        if ("1105".equals(shopTypeCode)) {
            setGoodsStatus2(id, status, checkedStatus);
        } else {
            goodsApi.setGoodsStatusSave2(id, status)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The view is notified only for a 2xx response. Non-2xx replies leave
                            // it untouched, and network failures show a toast.
                            if (response.isSuccessful()) {
                                Log.e("okhttp", "response" + response.code());
                                int code = response.code();
                                mMvpView.setGoodsStatusSave();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            mMvpView.showToast(ExceptionHandle.handleException(throwable).msg);
                        }
                    });
        }

    }

    /**
     * Counterpart of the inline call for shop type 1105, using setGoodsStatusSave3 with the status
     * already converted to "3" or "5". A 2xx reply calls setGoodsStatusSave, and a failed call
     * shows a toast.
     */
    private void setGoodsStatus2(final String id, String status, boolean checkedStatus) {
        goodsApi.setGoodsStatusSave3(id, status)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Log.e("okhttp", "response" + response.code());
                            int code = response.code();
                            mMvpView.setGoodsStatusSave();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        mMvpView.showToast(ExceptionHandle.handleException(throwable).msg);
                    }
                });
    }
}
