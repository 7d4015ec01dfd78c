/*
 * Loads pages of orders by status tab, by scanned code or as the factory-mode list, and flattens
 * the server's JSON into OrderListModel rows for the list view. Each response is parsed on an io
 * thread, and the resulting list, possibly empty, is handed to the view on the main thread; HTTP
 * 401 or 403 sends the user to login instead. The presenter also owns the FloatingItemDecoration
 * shown with the list: getFloatingItemDecoration must create it before getFloatingItem fills its
 * keys, which mark the row positions where the order date changes. getTypeStringByTnt turns tabs
 * into server status codes.
 */
package cn.talrator.order.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.order.fragment.OrderListDefaultMvpView;
import cn.talrator.order.model.FactoryOrderListNewModel;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.order.model.OrderListNewModel;
import cn.talrator.order.view.FloatingItemDecoration;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.TimeUtil;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.HttpException;

public class OrderListDefaultPresenter extends BaseOrderPresenter<OrderListDefaultMvpView> {

    /**
     * Created once by getFloatingItemDecoration and reused after that; getFloatingItem writes into
     * it, so it is null until that getter has run.
     */
    private FloatingItemDecoration floatingItemDecoration;

    /**
     * Maps a 1-based row position to "date_nums" for each row where the day changes;
     * getFloatingItem rebuilds it in place and hands it to the decoration.
     */
    private Map<Integer, String> keys = new HashMap<>();

    /**
     * Loads one page of orders for a tab; getTypeStringByTnt turns tab into the status codes sent.
     * page is the page number, and type is copied into each row's classify. A scanned qr is searched
     * for instead (sent as param, as the order search sends its keyword, with no status codes).
     */
    public void getOrderListByType(int tab, final int page, final int type, String shopId, String qr) {


        (qr == null ? mOrderApi.getOrderList2(getTypeStringByTnt(tab), page + "", "20", type + "", shopId)
                : mOrderApi.serchOrderList(page + "", "20", qr, type + "", shopId)).compose(this.<BaseEntity<String>>applySchedulers(true))
                .observeOn(Schedulers.io())
                .map(new Function<BaseEntity<String>, List<OrderListModel>>() {//子线程进行耗时任务
                    // map runs on an io thread because of the observeOn before it, so the JSON
                    // work stays off the main thread; any exception thrown here reaches onError.
                    @Override
                    public List<OrderListModel> apply(BaseEntity<String> entity) throws Exception {
                        XLog.d("getOrderListByType+++map+++" + Thread.currentThread());
                        // Stays empty when the response code is not 0 or the data has no
                        // "_embedded" key; the empty list still goes to orderListSuccess, not to
                        // the failure path.
                        final List<OrderListModel> list = new ArrayList<>();
                        if (entity.getCode() == 0) {
                            // The JSONObject only checks for "_embedded"; Gson then parses its
                            // text into OrderListNewModel.
                            JSONObject jsonObject = new JSONObject(entity.getData());
                            if (jsonObject.has("_embedded")) {
                                List<OrderListNewModel.EmbeddedBean.ContentBean> content = GsonUtil.fromJson(jsonObject.toString(), OrderListNewModel.class)._embedded.content;
                                if (null != content && content.size() >0) {
                                    // The data is grouped: each content entry holds its own datas
                                    // rows and an orderTotal, and every row of a group gets that
                                    // group's orderTotal as nums. Groups of 3 and 2 rows give 5
                                    // models, the first 3 carrying the first group's total.
                                    for (int j = 0; j < content.size(); j++) {
                                        String orderTotal = content.get(j).orderTotal + "";
                                        List<OrderListNewModel.EmbeddedBean.ContentBean.DatasBean> datas = content.get(j).datas;
                                        // A group with null or empty datas adds nothing.
                                        if (null == datas || datas.size() <= 0) {
                                            continue;
                                        }
                                        int size = datas.size();
                                        for (int k = 0; k < size; k++) {
                                            // Each server row becomes one new OrderListModel;
                                            // nested beans for address, pay type, step and send
                                            // type are filled and attached to it.
                                            OrderListModel orderListModel = new OrderListModel();
                                            orderListModel.nums = orderTotal;
                                            OrderListNewModel.EmbeddedBean.ContentBean.DatasBean listBean = datas.get(k);
                                            orderListModel.id = listBean.orderId;
                                            orderListModel.serviceAmount = listBean.serviceAmount;
                                            orderListModel.payServiceAmount = listBean.payServiceAmount;
                                            orderListModel.totalServiceAmount = listBean.totalServiceAmount;
                                            orderListModel.price = listBean.realPrice+"";
                                            // createDate becomes add_time, which getFloatingItem
                                            // parses to decide where the date keys go.
                                            orderListModel.add_time = listBean.createDate;
                                            orderListModel.userName = listBean.userName;
                                            OrderListModel.OrderAddressBean addressBeans = new OrderListModel.OrderAddressBean();
                                            addressBeans.address = listBean.address;
                                            addressBeans.mobi = listBean.addressPhone;
                                            addressBeans.name = listBean.addressName;
                                            orderListModel.shareReward = listBean.shareReward;
                                            OrderInfo.PayType payType = new OrderInfo.PayType();
                                            payType.name = listBean.payTypeDsc;
                                            payType.type = listBean.payType;
                                            orderListModel.payDate = listBean.payDate;
                                            orderListModel.pay_type = payType;
                                            orderListModel.order_address = addressBeans;
                                            orderListModel.mentionName = listBean.mentionName;
                                            //根据type_id类型的到对应class
                                            orderListModel.classify = type + "";
                                            orderListModel.refundMark = listBean.refundMark;
                                            // The step keeps the server's statusDsc as its display
                                            // name, while its id is chosen from status below.
                                            OrderListModel.StepBean stepBeans = new OrderListModel.StepBean();
                                            stepBeans.name = listBean.statusDsc;
                                            orderListModel.step = stepBeans;
                                            // Maps status codes to the step ids that
                                            // OrderListAdapter and OrderInfoActivity2 read: 0-01
                                            // gives 0, 0-02/0-03 give 1, 2-01/2-02 (已完成, tab 3)
                                            // give 2, 0-04 (待完成, tab 2) gives 3, and
                                            // 1-01..1-05 give 4. Any other code leaves the
                                            // step id at its default. equals is called on status,
                                            // so status must not be null.
                                            if (listBean.status.equals("0-01")) {
                                                stepBeans.id = 0;
                                            } else if (listBean.status.equals("0-02") || listBean.status.equals("0-03")) {
                                                stepBeans.id = 1;
                                                if (listBean.status.equals("0-03")) {
                                                    // is_remind is only set for 0-02 and 0-03; rows with
                                                    // any other status leave it unset.
                                                    orderListModel.is_remind = "1";
                                                } else {
                                                    orderListModel.is_remind = "0";
                                                }
                                            } else if (listBean.status.equals("2-01") || listBean.status.equals("2-02")) {
                                                stepBeans.id = 2;
                                            } else if (listBean.status.equals("0-04")) {
                                                stepBeans.id = 3;
                                            } else if (listBean.status.equals("1-01") || listBean.status.equals("1-02") || listBean.status.equals("1-03") || listBean.status.equals("1-04") || listBean.status.equals("1-05")) {
                                                stepBeans.id = 4;
                                            }
                                            // Send type id and description are copied as given,
                                            // with no mapping.
                                            OrderListModel.SendTypeBean send_type = new OrderListModel.SendTypeBean();
                                            send_type.id = listBean.sendType;
                                            send_type.name = listBean.sendTypeDsc;
                                            orderListModel.send_type = send_type;
                                            // A row with no items is still added, with order_goods
                                            // left unset.
                                            if (null == listBean.orderItemList || listBean.orderItemList.size() <= 0) {
                                                list.add(orderListModel);
                                                continue;
                                            }
                                            List<OrderListModel.OrderGoodsBean> goodsBeans = new ArrayList<>();
                                            for (int l = 0; l < listBean.orderItemList.size(); l++) {
                                                OrderListModel.OrderGoodsBean orderGoodsBean = new OrderListModel.OrderGoodsBean();
                                                orderGoodsBean.img = listBean.orderItemList.get(l).goodsImg;
                                                orderGoodsBean.name = listBean.orderItemList.get(l).goodsName;
                                                orderGoodsBean.nums = listBean.orderItemList.get(l).goodsCount;
                                                orderGoodsBean.price = listBean.orderItemList.get(l).price;
                                                orderGoodsBean.discountPrice = listBean.orderItemList.get(l).discountPrice;
                                                orderGoodsBean.key_name = listBean.orderItemList.get(l).skuName;
                                                goodsBeans.add(orderGoodsBean);
                                                // The same goodsBeans list is assigned on every
                                                // pass, so after the loop order_goods holds all
                                                // items in server order.
                                                orderListModel.order_goods = goodsBeans;
                                            }
                                            list.add(orderListModel);
                                        }
                                    }
                                }
                            }
                        }
                        // Models come out in server order, group by group; nothing here sorts
                        // them.
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OrderListModel>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(final List<OrderListModel> value) {
                        // Runs on the main thread after the second observeOn, so the view can be
                        // updated directly.
                        mMvpView.orderListSuccess(value);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // HTTP 401 and 403 send the user to login. Any other error, including a
                        // JSON failure in map, is reported to the view as a failure.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            if (exception.code() == 401 || exception.code() == 403) {
                                RouterCommonUtils.toLogin();
                                return;
                            }
                        }
                        mMvpView.orderListFailure(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    //获取工厂模式的订单列表
    public void getFactoryOrderListByType(int tab, final int page, final int type) {
        // Same parsing as getOrderListByType, but shopId is fixed to "102", there is no qr search,
        // and the JSON holds one flat list under _embedded.orderInfoes instead of groups.
        mOrderApi.getOrderList2(getTypeStringByTnt(tab), page + "", "20", type + "", "102").compose(this.<BaseEntity<String>>applySchedulers(true))
                .observeOn(Schedulers.io())
                .map(new Function<BaseEntity<String>, List<OrderListModel>>() {//子线程进行耗时任务
                    @Override
                    public List<OrderListModel> apply(BaseEntity<String> entity) throws Exception {
                        XLog.d("getOrderListByType+++map+++" + Thread.currentThread());
                        final List<OrderListModel> list = new ArrayList<>();
                        if (entity.getCode() == 0) {
                            JSONObject jsonObject = new JSONObject(entity.getData());
                            if (jsonObject.has("_embedded")) {
                                List<FactoryOrderListNewModel.EmbeddedBean.DatasBean> datas =  GsonUtil.fromJson(jsonObject.toString(), FactoryOrderListNewModel.class)._embedded.orderInfoes;
                                if (null != datas && datas.size() > 0) {
                                    int size = datas.size();
                                    for (int k = 0; k < size; k++) {
                                        OrderListModel orderListModel = new OrderListModel();
                                        // nums is the row count of this page, not a server total:
                                        // a page of 7 rows gives "7" on each row.
                                        orderListModel.nums = datas.size()+"" ;
                                        FactoryOrderListNewModel.EmbeddedBean.DatasBean listBean = datas.get(k);
                                        orderListModel.id = listBean.orderId;
                                        orderListModel.price = listBean.realPrice+"";
                                        orderListModel.add_time = listBean.createDate;
                                        orderListModel.userName = listBean.userName;
                                        OrderListModel.OrderAddressBean addressBeans = new OrderListModel.OrderAddressBean();
                                        addressBeans.address = listBean.address;
                                        addressBeans.mobi = listBean.addressPhone;
                                        addressBeans.name = listBean.addressName;
                                        orderListModel.shareReward = listBean.shareReward;
                                        OrderInfo.PayType payType = new OrderInfo.PayType();
                                        payType.name = listBean.payTypeDsc;
                                        payType.type = listBean.payType;
                                        orderListModel.payDate = listBean.payDate;
                                        orderListModel.pay_type = payType;
                                        orderListModel.order_address = addressBeans;
                                        orderListModel.mentionName = listBean.mentionName;
                                        //根据type_id类型的到对应class
                                        orderListModel.classify = type + "";
                                        orderListModel.refundMark = listBean.refundMark;
                                        OrderListModel.StepBean stepBeans = new OrderListModel.StepBean();
                                        stepBeans.name = listBean.statusDsc;
                                        orderListModel.step = stepBeans;
                                        // Same status-to-step mapping as getOrderListByType,
                                        // except that only 1-01 to 1-04 give 4 here; status must
                                        // not be null.
                                        if (listBean.status.equals("0-01")) {
                                            stepBeans.id = 0;
                                        } else if (listBean.status.equals("0-02") || listBean.status.equals("0-03")) {
                                            stepBeans.id = 1;
                                            if (listBean.status.equals("0-03")) {
                                                orderListModel.is_remind = "1";
                                            } else {
                                                orderListModel.is_remind = "0";
                                            }
                                        } else if (listBean.status.equals("2-01") || listBean.status.equals("2-02")) {
                                            stepBeans.id = 2;
                                        } else if (listBean.status.equals("0-04")) {
                                            stepBeans.id = 3;
                                        } else if (listBean.status.equals("1-01") || listBean.status.equals("1-02") || listBean.status.equals("1-03") || listBean.status.equals("1-04")) {
                                            stepBeans.id = 4;
                                        }
                                        OrderListModel.SendTypeBean send_type = new OrderListModel.SendTypeBean();
                                        send_type.id = listBean.sendType;
                                        send_type.name = listBean.sendTypeDsc;
                                        orderListModel.send_type = send_type;
                                        // As above, an order with no items is added without goods.
                                        if (null == listBean.orderItemList || listBean.orderItemList.size() <= 0) {
                                            list.add(orderListModel);
                                            continue;
                                        }
                                        List<OrderListModel.OrderGoodsBean> goodsBeans = new ArrayList<>();
                                        for (int l = 0; l < listBean.orderItemList.size(); l++) {
                                            OrderListModel.OrderGoodsBean orderGoodsBean = new OrderListModel.OrderGoodsBean();
                                            orderGoodsBean.img = listBean.orderItemList.get(l).goodsImg;
                                            orderGoodsBean.name = listBean.orderItemList.get(l).goodsName;
                                            orderGoodsBean.nums = listBean.orderItemList.get(l).goodsCount;
                                            orderGoodsBean.price = listBean.orderItemList.get(l).price;
                                            orderGoodsBean.discountPrice = listBean.orderItemList.get(l).discountPrice;
                                            orderGoodsBean.key_name = listBean.orderItemList.get(l).skuName;
                                            goodsBeans.add(orderGoodsBean);
                                            orderListModel.order_goods = goodsBeans;
                                        }
                                        list.add(orderListModel);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OrderListModel>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(final List<OrderListModel> value) {
                        mMvpView.orderListSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getOrderListByType, 401 or 403 goes to login without calling
                        // orderListFailure.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            if (exception.code() == 401 || exception.code() == 403) {
                                RouterCommonUtils.toLogin();
                                return;
                            }
                        }
                        mMvpView.orderListFailure(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 发送broadcast及新订单信息
     *
     * @param isHasNewOrders state
     */
    public void sendBroadcastIsHasNewOrder(int isHasNewOrders, int size) {
        // Sent through LocalBroadcastManager, so only receivers registered with it for action
        // "newOrderReceiver" in this app process get the "state" and "size" extras. The view must
        // be attached, since its context is used.
        Intent intent = new Intent();
        intent.setAction("newOrderReceiver");
        intent.putExtra("state", isHasNewOrders);
        intent.putExtra("size", size);
        LocalBroadcastManager.getInstance(mMvpView.getContext()).sendBroadcast(intent);
    }

    //返回悬浮框
    public FloatingItemDecoration getFloatingItemDecoration() {
        // Built lazily on the first call and cached in the field; later calls return the same
        // instance, so settings made on it persist.
        if (floatingItemDecoration == null) {
            // The background colour is fully transparent, because #00000000 has alpha 0.
            floatingItemDecoration = new FloatingItemDecoration(mMvpView.getContext(), Color.parseColor("#00000000"), 3, 3);
            // The title height is 35dp in pixels: applyDimension multiplies by the display
            // density, so a density of 2.0 gives 70, and the cast drops any fraction.
            floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, mMvpView.getContext().getResources().getDisplayMetrics()));
            return floatingItemDecoration;
        } else {
            return floatingItemDecoration;
        }
    }

    //生成悬浮框
    public void getFloatingItem(List<OrderListModel> listShow) {
        String cutTSTime = "";
        // keys is cleared first so that positions from an earlier list do not survive.
        keys.clear();
        for (int i = 0; i < listShow.size(); i++) {
            // Rows whose add_time is empty or the text "null" are skipped, but i still counts
            // them, so keys stay positions in listShow.
            if ("null".equals(listShow.get(i).add_time) || TextUtils.isEmpty(listShow.get(i).add_time)) {
                continue;
            }
            // Formats to day precision, so orders on the same day share one key.
            SimpleDateFormat tsTimeS = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                // add_time is parsed by TimeUtil and reformatted; a new SimpleDateFormat per row
                // keeps the format object local to this call.
                String date = tsTimeS.format(TimeUtil.parseDateTime(listShow.get(i).add_time));
                String nums = listShow.get(i).nums;
                // A key is written at the first usable row and then whenever the day differs from
                // the previous usable row. Rows 0 and 1 on day A and row 2 on day B give keys {1:
                // "A_n0", 3: "B_n2"}, where n is that row's nums. If row 0 is skipped, the first
                // usable row still differs from the empty cutTSTime and gets a key.
                if (i == 0) {
                    cutTSTime = date;
                    keys.put(i + 1, date + "_" + nums);
                } else if (!cutTSTime.equals(date)) {
                    cutTSTime = date;
                    keys.put(i + 1, date + "_" + nums);
                }
            } catch (ParseException e) {
                // A row whose add_time TimeUtil cannot parse is skipped and does not change
                // cutTSTime.
                e.printStackTrace();
            }
        }
        // floatingItemDecoration is only created by getFloatingItemDecoration, so that method must
        // be called before this one.
        floatingItemDecoration.setKeys(keys);
    }

    /**
     * Turns a tab index into the status codes sent with the list request; tab 1, for example, asks
     * for 0-01, 0-02 and 0-03 together.
     */
    private String[] getTypeStringByTnt(int type) {
        // Any tab outside 0 to 4 keeps this default and asks for 0-01 only.
        String[] statusCodes = {"0-01"};
        switch (type) {
            case 0:
                statusCodes = new String[]{"0-01"};
                break;
            case 1:
                statusCodes = new String[]{"0-01", "0-02", "0-03"};
                break;
            case 2:
                statusCodes = new String[]{"0-04"};
                break;
            case 3:
                statusCodes = new String[]{"2-01", "2-02"};
                break;
            case 4:
                statusCodes = new String[]{"1-01", "1-02", "1-03", "1-04", "1-05"};
                break;
        }
        return statusCodes;
    }
}
