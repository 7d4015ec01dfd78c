/*
 * Loads a shop's goods categories and paged goods lists, and changes goods on the server,
 * reporting every result to the attached mMvpView. The shop id and shopTypeCode always come from
 * the stored ShopPreferences account, and shopTypeCode decides which endpoint serves categories
 * and single-item shelf changes. List requests build a pipe-separated filter string, parse the raw
 * JSON reply by hand on an io thread, and hand a GoodsListInfo to the view on the main thread.
 * Batch shelf changes are followed by a matching status-message request, sent only after the save
 * returns a 2xx response.
 */
package cn.talrator.goods.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.goods.moudle.GoodsSaleInfo;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.view.GoodsHomeNewFragmentMvpView;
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
 * Rx chains that use their own Observer pass their Disposable to addDispose. Retrofit Callback
 * requests are enqueued with no handle kept here.
 */
public class GoodsHoneNewFragmentPresenter extends UserPermissionPresenter<GoodsHomeNewFragmentMvpView> {

    /**
     * Created once in the constructor and reused by every request below.
     */
    private GoodsApi goodsApi;

    public GoodsHoneNewFragmentPresenter() {
        // mManager is inherited, and the superclass constructor runs before this body, so the
        // service can be obtained here.
        goodsApi = mManager.obtainRetrofitService(GoodsApi.class);
    }

    public void getAllSortGoodsTypeNew(String mShopId, String u) {
        // shopTypeCode "1105" uses the QYG-type endpoint and "1002" the raw-JSON endpoint parsed
        // by hand. Any other code, null included since equals is called on the literal, uses the
        // default endpoint.
        if("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            getDianShangGoodsType2();
        }else if("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            getXiaoDianGoodsType();
        }else {
            getDianShangGoodsType1();
        }
    }

    private void getDianShangGoodsType1() {
        // Only onHandleSuccess is overridden, so errors follow BaseDefaultObserver's own handling.
        goodsApi.getGoodsTypeByShopId(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<GoodsTypes>>() {
                    @Override
                    public void onHandleSuccess(List<GoodsTypes> goodsTypes) {
                        mMvpView.setGoodsTypes(goodsTypes);
                    }
                });
    }

    private void getDianShangGoodsType2() {
        // Same flow as getDianShangGoodsType1 against getGoodsTypeShopIdQYG. Both feed
        // setGoodsTypes, so the view receives categories the same way whichever endpoint answered.
        goodsApi.getGoodsTypeShopIdQYG(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<GoodsTypes>>() {
                    @Override
                    public void onHandleSuccess(List<GoodsTypes> goodsTypes) {
                        mMvpView.setGoodsTypes(goodsTypes);
                    }
                });
    }
    public void getXiaoDianGoodsType() {
        // The shop id is concatenated onto an empty string to make a String argument. The reply is
        // a raw body, so the flatMap below does the parsing.
        goodsApi.getGoodsTypeShopId("" + ShopPreferences.getPreferences().getAccount().shopId)
                .flatMap(new Function<ResponseBody, ObservableSource<List<GoodsTypes>>>() {
                    @Override
                    public ObservableSource<List<GoodsTypes>> apply(ResponseBody responseBody) throws Exception {
                        List<GoodsTypes> list = null;
                        String responseBodyStr = "";
                        // No observeOn precedes this step, so reading and parsing run on the io
                        // thread chosen by subscribeOn below. The body can only be read once.
                        responseBodyStr = responseBody.string();
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        // Only re_code "0" counts as success, and then re_result._embedded.content
                        // is walked in order. Each entry yields a GoodsTypes carrying just name
                        // and id, e.g. {"id":"9","name":"Tea"} gives name Tea and id 9.
                        if (jsonObject.optString("re_code").equals("0")) {
                            JSONObject result = jsonObject.optJSONObject("re_result");
                            JSONObject _embedded = result.optJSONObject("_embedded");
                            JSONArray content = _embedded.optJSONArray("content");
                            list = new ArrayList<>();
                            for (int i = 0; i < content.length(); i++) {
                                JSONObject jsonObject1 = content.optJSONObject(i);
                                GoodsTypes goodsTypes = new GoodsTypes();
                                goodsTypes.setName(jsonObject1.optString("name"));
                                goodsTypes.setId(jsonObject1.optString("id"));
                                list.add(goodsTypes);
                            }
                            // fromArray with one argument emits the whole list as a single item,
                            // so onNext runs once with all categories.
                            return Observable.fromArray(list);
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                                ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                            }
                            // An empty Observable completes without onNext, so a non-zero re_code
                            // leaves setGoodsTypes uncalled.
                            return Observable.empty();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GoodsTypes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers this request with addDispose like the other custom-Observer
                        // chains here.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(List<GoodsTypes> list) {
                        mMvpView.setGoodsTypes(list);
                    }

                    // Errors in this chain give the view no callback; only a toast is shown.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of ten goods and passes the parsed GoodsListInfo to
     * getGoodsListByStateSuccess. type and id must be non-null because equals is called on them.
     */
    public void getGoodsListByState(String type, int page, String status, String orderType, String id, String buyType) {
        Map<String, Object> params = new HashMap<>();
        if (type.equals("1")) {

            // Type "1" filters by categoryId. Example: shopId 7, id "12", status "3", empty
            // orderType and buyType "0" give shopId::7|categoryId::12|status::3.
            String filter = "shopId::" + ShopPreferences.getPreferences().getAccount().shopId + "|categoryId::" + id;
            if (!TextUtils.isEmpty(status)) {
                filter = filter + "|status::" + status;
            }
            if (!TextUtils.isEmpty(orderType)) {
                filter = filter + "|stock::" + orderType;
            }
            // buyType "0" leaves the clause out; any other value is appended as text.
            if (!"0".equals(buyType)) {
                filter = filter + "|buyType::" + buyType;
            }

            params.put("filter", filter);
            // page is passed through unchanged and size is fixed at 10 in both branches.
            params.put("page", page);
            params.put("size", 10);

        } else {
            // In this branch any non-empty status is replaced by "3", so the caller's value only
            // decides whether a status clause is sent at all.
            if (!TextUtils.isEmpty(status)) {
                status = "3";
            }
            String filter = "shopId::" + ShopPreferences.getPreferences().getAccount().shopId;
            if (!TextUtils.isEmpty(status)) {
                filter = filter + "|status::" + status;
            }
            if (!TextUtils.isEmpty(orderType)) {
                filter = filter + "|stock::" + orderType;
            }
            // id "-1" leaves out the category clause. Example: shopId 7, status "5", orderType
            // "1", buyType "2" and id "12" give
            // shopId::7|status::3|stock::1||shopCategoryId::12|buyType::2. With id "-1" the result
            // is shopId::7|status::3|stock::1|buyType::2.
            if (id.equals("-1")) {
                if (!"0".equals(buyType)) {
                    filter = filter + "|buyType::" + buyType;
                }
            } else {
                filter = filter + "||shopCategoryId::" + id;
                if (!"0".equals(buyType)) {
                    filter = filter + "|buyType::" + buyType;
                }
            }
            params.put("filter", filter);
            params.put("page", page);
            params.put("size", 10);
        }
        goodsApi.getGoodsListByState2(params)
                .compose(applySchedulers(false))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsListInfo>>() {
                    @Override
                    public ObservableSource<GoodsListInfo> apply(ResponseBody body) {
                        XLog.d("getGoodsListByState+++flatMap" + Thread.currentThread());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // num stays "0" unless re_result has a page object. In that case its
                        // totalElements becomes the total carried with the list.
                        String num = "0";

                        // Success needs re_code "0". Otherwise a non-empty re_message is toasted,
                        // and an empty GoodsListInfo is still emitted at the end.
                        if (jsonObject.optString("re_code").equals("0")) {
                            JSONObject result = jsonObject.optJSONObject("re_result");
                            if (result.has("page")) {
                                num = result.optJSONObject("page").optString("totalElements");
                            }
                            JSONObject _embedded = null;
                            if (result.has("_embedded")) {
                                _embedded = result.optJSONObject("_embedded");
                                JSONArray content = null;
                                if (_embedded.has("content")) {
                                    content = _embedded.optJSONArray("content");
                                }
                                List<GoodsInfo> goodslist;
                                // Only a non-empty content array yields a filled GoodsListInfo. A
                                // missing _embedded, a missing content or zero items all fall
                                // through to the empty GoodsListInfo, which does not carry num.
                                if (content != null && content.length() > 0) {
                                    goodslist = new ArrayList<>();
                                    for (int i = 0; i < content.length(); i++) {
                                        GoodsInfo goodsInfo = new GoodsInfo();
                                        JSONObject item = content.optJSONObject(i);
                                        // optString gives an empty string for a missing key, so id
                                        // and goodsTag are never null here.
                                        goodsInfo.id = item.optString("id");
                                        goodsInfo.goodsTag = item.optString("goodsTag");
                                        // server status 3 is on shelf, 5 is off shelf
                                        int status = item.optInt("status");
                                        // Any status other than 3 or 5 leaves goodsInfo.status
                                        // unassigned.
                                        if (status == 3) {
                                            goodsInfo.status = 1;
                                        }
                                        if (status == 5) {
                                            goodsInfo.status = 0;
                                        }
                                        goodsInfo.name = item.optString("title");
                                        goodsInfo.img = item.optString("icon");
                                        goodsInfo.buy_type = (item.optString("buyType"));
                                        goodsInfo.buyPoint = (item.optString("buyPoint"));
                                        JSONArray skuInfos = item.optJSONArray("skuInfos");
                                        String price0 = "";
                                        String m_price0 = "";
                                        // Only the first SKU is read. Its price fills both
                                        // saleInfo.price and price, and its discountPrice fills
                                        // m_price. Without SKUs, price and m_price stay empty
                                        // strings and saleInfo is not assigned.
                                        if (skuInfos != null && skuInfos.length() > 0) {
                                            GoodsSaleInfo goodsSaleInfo = new GoodsSaleInfo();
                                            JSONObject skuInfos0 = skuInfos.optJSONObject(0);
                                            price0 = skuInfos0.optString("price");
                                            m_price0 = skuInfos0.optString("discountPrice");
                                            goodsSaleInfo.price = (skuInfos0.optString("price"));
                                            goodsInfo.saleInfo = goodsSaleInfo;
                                        }

                                        goodsInfo.stock = (item.optString("stock"));
                                        goodsInfo.commission = (item.optString("commission"));
                                        goodsInfo.price = ("" + price0);
                                        goodsInfo.m_price = ("" + m_price0);

                                        // Both display flags start false for each freshly parsed
                                        // item.
                                        goodsInfo.isShow = false;
                                        goodsInfo.isToPShow = false;
                                        goodslist.add(goodsInfo);
                                    }

                                    GoodsListInfo goodsList = new GoodsListInfo();
                                    goodsList.list = (goodslist);
                                    goodsList.num = (num);
                                    return Observable.just(goodsList);
                                }

                            }
                        } else if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                            ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                        }
                        // Emitting an empty GoodsListInfo instead of nothing means onNext fires on
                        // every non-error path. The view always receives
                        // getGoodsListByStateSuccess, with an empty result when nothing matched.
                        return Observable.just(new GoodsListInfo());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(GoodsListInfo goodsList) {
                        XLog.d("getGoodsListByState+++onNext" + Thread.currentThread());
                        mMvpView.getGoodsListByStateSuccess(goodsList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GoodsHoneNewFragment", e.toString() + "onError");
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                        // After the toast the view still receives an empty GoodsListInfo, so
                        // success and failure end in the same callback.
                        mMvpView.getGoodsListByStateSuccess(new GoodsListInfo());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Batch shelf change. Each id is followed by a comma, so [a, b] becomes "a,b,", and an empty
     * list sends null. bol true sends status 3; false sends 5.
     */
    public void setGoodsStatusSave(List<String> ids, String shopCategoryId, String shopId, final boolean bol) {
        StringBuffer idStr = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            idStr.append(ids.get(i) + ",");
        }
        String status;
        if (bol) {
            status = "3";
        } else {
            status = "5";
        }

        // Integer.valueOf turns the fixed "3" or "5" into the int the API takes.
        goodsApi.setGoodsStatusSave(!TextUtils.isEmpty(idStr) ? idStr.toString() : null, shopCategoryId, shopId, Integer.valueOf(status))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a 2xx response counts. The toast, the view refresh and
                        // setGoodsStatusMessage then run in that order, so the message request
                        // goes out only after the save succeeded. A non-2xx response gives the
                        // view no callback.
                        if (response.isSuccessful()) {
                            mMvpView.showToast(bol ? "上架成功" : "下架成功");
                            mMvpView.setGoodsStatusSave();
                            setGoodsStatusMessage(ids, shopCategoryId, shopId, bol);
                        }
                    }

                    // Network failures are shown to the user as a toast.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mMvpView.showToast(ExceptionHandle.handleException(t).msg);
                    }
                });
    }
    /**
     * Same flow as setGoodsStatusSave against the QYG endpoints, but ids are joined without a
     * trailing comma: [a, b] becomes "a,b".
     */
    public void setGoodsStatusSaveQYG(List<String> ids, String shopCategoryId, String shopId, final boolean bol) {
        StringBuffer idStr = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            idStr.append(ids.get(i));
            if (i < ids.size() - 1) {
                idStr.append(",");
            }
        }
        String status;
        if (bol) {
            status = "3";
        } else {
            status = "5";
        }

        goodsApi.setGoodsStatusSaveQYG(!TextUtils.isEmpty(idStr) ? idStr.toString() : null, shopCategoryId, shopId, Integer.valueOf(status))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            mMvpView.showToast(bol ? "上架成功" : "下架成功");
                            mMvpView.setGoodsStatusSave();
                            // The follow-up goes to setGoodsStatusMessageQYG, keeping the QYG save
                            // and message requests paired.
                            setGoodsStatusMessageQYG(ids, shopCategoryId, shopId, bol);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mMvpView.showToast(ExceptionHandle.handleException(t).msg);
                    }
                });
    }

    /**
     * Sends the same ids and status as the preceding save, joined with a trailing comma. Both
     * callbacks are empty, so its outcome never reaches the view.
     */
    public void setGoodsStatusMessage(List<String> ids, String shopCategoryId, String shopId, final boolean bol) {
        StringBuffer idStr = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            idStr.append(ids.get(i) + ",");
        }
        String status;
        if (bol) {
            status = "3";
        } else {
            status = "5";
        }
        goodsApi.setGoodsStatusMessage(!TextUtils.isEmpty(idStr) ? idStr.toString() : null, shopCategoryId, shopId, Integer.valueOf(status))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
    /**
     * QYG counterpart of setGoodsStatusMessage, joining ids without a trailing comma. Its result
     * is not reported either.
     */
    public void setGoodsStatusMessageQYG(List<String> ids, String shopCategoryId, String shopId, final boolean bol) {
        StringBuffer idStr = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            idStr.append(ids.get(i));
            if (i < ids.size() - 1) {
                idStr.append(",");
            }
        }
        String status;
        if (bol) {
            status = "3";
        } else {
            status = "5";
        }
        goodsApi.setGoodsStatusMessageQYG(!TextUtils.isEmpty(idStr) ? idStr.toString() : null, shopCategoryId, shopId, Integer.valueOf(status))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Single-item shelf change. bol picks status 3 or 5, and on success bol and position are
     * passed back to mMvpView.setGoodsStatusSave.
     */
    public void setGoodsStatusSave2( final String id, final boolean bol, final int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "" + id);
        maps.put("operate", bol ?  "3" : "5");
        String status;
        if (bol) {
            status = "3";
        } else {
            status = "5";
        }
        // shopTypeCode "1105" goes through setGoodsStatus2 to setGoodsStatusSave3; every other
        // type uses setGoodsStatusSave2. Both read the reply the same way.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)){
            setGoodsStatus2(id, status, bol, position);
        }else {
            goodsApi.setGoodsStatusSave2( id, status)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // The HTTP code is logged under the okhttp tag before the body is
                                // parsed.
                                Log.e("okhttp", "response" + response.code());
                                try {
                                    // A 2xx reply is further checked by its JSON re_code. "0"
                                    // updates the view and "400" shows the incomplete-information
                                    // toast. Any other code gets no view call, and a parse error
                                    // is only printed.
                                    JSONObject object = new JSONObject(response.body().string());
                                    if (object.optString("re_code").equals("0")) {
                                        mMvpView.setGoodsStatusSave(bol, position);
                                    } else if(object.optString("re_code").equals("400")) {
                                        //上架失败提示
                                        mMvpView.showToast("商品信息不完善，请完善商品信息");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            mMvpView.showToast(ExceptionHandle.handleException(t).msg);
                        }
                    });
        }
    }

    /**
     * Serves the "1105" shop type with the same reply handling as setGoodsStatusSave2's callback.
     * Callers therefore see the same view calls whichever endpoint is used.
     */
    private void setGoodsStatus2( String id, String status, boolean bol, final int position) {
        goodsApi.setGoodsStatusSave3(id,status)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Log.e("okhttp", "response" + response.code());
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                if (object.optString("re_code").equals("0")) {
                                    mMvpView.setGoodsStatusSave(bol, position);
                                } else if (object.optString("re_code").equals("400")) {
                                    //上架失败提示
                                    mMvpView.showToast("商品信息不完善，请完善商品信息");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mMvpView.showToast(ExceptionHandle.handleException(t).msg);
                    }
                });
    }

    /**
     * Only the first id is sent to setGoodsTopSave, and an empty list makes no request. The
     * success callback does nothing with the result.
     */
    public void goodsTopPaiXu(List<String> ids) {
        if (ids.size() > 0) {
            goodsApi.setGoodsTopSave("" + ids.get(0))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String s) {

                        }
                    });
        }
    }

    public void setSkus(String id, String price) {
        goodsApi.setSkus(id, price).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // setSkus(true) is reported only for a 2xx response. Failures and non-2xx replies
                // give the view no callback.
                if(response.isSuccessful())mMvpView.setSkus(true);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void importGoodsCategory(String id) {
        // Imports by id into the stored account's shop and passes the returned ScanGoodsInfo to
        // setScanCodeInfo. Errors go through BaseDefaultObserver's handling via super.
        goodsApi.importGoodsCategory(id,ShopPreferences.getPreferences().getAccount().shopId).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<ScanGoodsInfo>() {
                    @Override
                    public void onHandleSuccess(ScanGoodsInfo scanGoodsInfo) {
                        mMvpView.setScanCodeInfo(scanGoodsInfo);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                    }
                });
    }
    /**
     * Same filter building, paging and parsing as getGoodsListByState, sent to
     * getGoodsListByStateQYG. Parsed items also carry copyFlag and goodsShopSort.
     */
    public void getGoodsListByStateQYG(String type, int page, String status, String orderType, String id, String buyType) {
        Map<String, Object> params = new HashMap<>();
        if (type.equals("1")) {

            String filter = "shopId::" + ShopPreferences.getPreferences().getAccount().shopId + "|categoryId::" + id;
            if (!TextUtils.isEmpty(status)) {
                filter = filter + "|status::" + status;
            }
            if (!TextUtils.isEmpty(orderType)) {
                filter = filter + "|stock::" + orderType;
            }
            if (!"0".equals(buyType)) {
                filter = filter + "|buyType::" + buyType;
            }

            params.put("filter", filter);
            params.put("page", page);
            params.put("size", 10);

        } else {
            // As in getGoodsListByState, a non-empty status is forced to "3" in this branch.
            if (!TextUtils.isEmpty(status)) {
                status = "3";
            }
            String filter = "shopId::" + ShopPreferences.getPreferences().getAccount().shopId;
            if (!TextUtils.isEmpty(status)) {
                filter = filter + "|status::" + status;
            }
            if (!TextUtils.isEmpty(orderType)) {
                filter = filter + "|stock::" + orderType;
            }
            if (id.equals("-1")) {
                if (!"0".equals(buyType)) {
                    filter = filter + "|buyType::" + buyType;
                }
            } else {
                filter = filter + "||shopCategoryId::" + id;
                if (!"0".equals(buyType)) {
                    filter = filter + "|buyType::" + buyType;
                }
            }
            params.put("filter", filter);
            params.put("page", page);
            params.put("size", 10);
        }
        // Thread hops match getGoodsListByState: parsing on io, view delivery on the main thread.
        goodsApi.getGoodsListByStateQYG(params)
                .compose(applySchedulers(false))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsListInfo>>() {
                    @Override
                    public ObservableSource<GoodsListInfo> apply(ResponseBody body) {
                        XLog.d("getGoodsListByState+++flatMap" + Thread.currentThread());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String num = "0";

                        if (jsonObject.optString("re_code").equals("0")) {
                            JSONObject result = jsonObject.optJSONObject("re_result");
                            if (result.has("page")) {
                                num = result.optJSONObject("page").optString("totalElements");
                            }
                            JSONObject _embedded = null;
                            if (result.has("_embedded")) {
                                _embedded = result.optJSONObject("_embedded");
                                JSONArray content = null;
                                if (_embedded.has("content")) {
                                    content = _embedded.optJSONArray("content");
                                }
                                List<GoodsInfo> goodslist;
                                if (content != null && content.length() > 0) {
                                    goodslist = new ArrayList<>();
                                    for (int i = 0; i < content.length(); i++) {
                                        GoodsInfo goodsInfo = new GoodsInfo();
                                        JSONObject item = content.optJSONObject(i);
                                        goodsInfo.id = item.optString("id");
                                        goodsInfo.goodsTag = item.optString("goodsTag");
                                        // optInt gives 0 when copyFlag is missing or not a number.
                                        goodsInfo.copyFlag = item.optInt("copyFlag");
                                        // server status 3 is on shelf, 5 is off shelf
                                        int status = item.optInt("status");
                                        if (status == 3) {
                                            goodsInfo.status = 1;
                                        }
                                        if (status == 5) {
                                            goodsInfo.status = 0;
                                        }
                                        goodsInfo.name = item.optString("title");
                                        // Kept as a string; optString yields an empty string when
                                        // the key is absent.
                                        goodsInfo.goodsShopSort = item.optString("goodsShopSort");
                                        goodsInfo.img = item.optString("icon");
                                        goodsInfo.buy_type = (item.optString("buyType"));
                                        goodsInfo.buyPoint = (item.optString("buyPoint"));
                                        JSONArray skuInfos = item.optJSONArray("skuInfos");
                                        String price0 = "";
                                        String m_price0 = "";
                                        if (skuInfos != null && skuInfos.length() > 0) {
                                            GoodsSaleInfo goodsSaleInfo = new GoodsSaleInfo();
                                            JSONObject skuInfos0 = skuInfos.optJSONObject(0);
                                            price0 = skuInfos0.optString("price");
                                            m_price0 = skuInfos0.optString("discountPrice");
                                            goodsSaleInfo.price = (skuInfos0.optString("price"));
                                            goodsInfo.saleInfo = goodsSaleInfo;
                                        }

                                        goodsInfo.stock = (item.optString("stock"));
                                        goodsInfo.commission = (item.optString("commission"));
                                        goodsInfo.price = ("" + price0);
                                        goodsInfo.m_price = ("" + m_price0);

                                        goodsInfo.isShow = false;
                                        goodsInfo.isToPShow = false;
                                        goodslist.add(goodsInfo);
                                    }

                                    GoodsListInfo goodsList = new GoodsListInfo();
                                    goodsList.list = (goodslist);
                                    goodsList.num = (num);
                                    return Observable.just(goodsList);
                                }

                            }
                        } else if (!TextUtils.isEmpty(jsonObject.optString("re_message"))) {
                            ToastUtils.makeTextShort(jsonObject.optString("re_message"));
                        }
                        // Non-success replies and empty pages yield an empty GoodsListInfo rather
                        // than no item, so onNext still fires.
                        return Observable.just(new GoodsListInfo());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(GoodsListInfo goodsList) {
                        XLog.d("getGoodsListByState+++onNext" + Thread.currentThread());
                        mMvpView.getGoodsListByStateSuccess(goodsList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GoodsHoneNewFragment", e.toString() + "onError");
                        ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                        // Errors end in an empty GoodsListInfo for the view after the toast, as in
                        // getGoodsListByState.
                        mMvpView.getGoodsListByStateSuccess(new GoodsListInfo());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
