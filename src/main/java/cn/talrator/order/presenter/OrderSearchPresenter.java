/*
 * Runs a keyword order search for the search screen and passes the results to the view as
 * OrderListModel rows. The request goes through serchOrderList with the keyword as its third
 * argument, the response is parsed on an io thread, and the list reaches orderListSuccess on the
 * main thread. Parsing follows the grouped _embedded.content layout, but copies fewer fields and
 * takes add_time from payDate. Any error is logged and reported to the view as a failure.
 */
package cn.talrator.order.presenter;

import android.util.Log;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.order.activity.OrderSearchMvpView;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.order.model.OrderListNewModel;
import cn.talrator.utils.app.GsonUtil;

import com.elvishew.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.HttpException;

public class OrderSearchPresenter extends BaseOrderPresenter<OrderSearchMvpView> {

    /**
     * Its own OrderApi instance, obtained once in the constructor from mManager; the inherited
     * mOrderApi is not used in this class.
     */
    private OrderApi mApi;

    public OrderSearchPresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    //关键字查询
    public void getOrderListByKeyword(int page, int pageSize, final String type, String ids, String shopId) {
        // page and pageSize are sent as strings, ids as the search text and type as given; the
        // caller sets the page size here, while the list presenter fixes it at 20.
        mApi.serchOrderList(page + "", pageSize + "", ids, type, shopId).compose(this.<BaseEntity<String>>applySchedulers(true))
                .observeOn(Schedulers.io())
                .map(new Function<BaseEntity<String>, List<OrderListModel>>() {
                    @Override
                    public List<OrderListModel> apply(BaseEntity<String> entity) throws Exception {
                        XLog.d("getOrderListByType+++map+++" + Thread.currentThread());
                        // Empty unless the code is 0 and _embedded is present; an empty result
                        // still counts as success.
                        final List<OrderListModel> list = new ArrayList<>();
                        if (entity.getCode() == 0) {
                            JSONObject jsonObject = new JSONObject(entity.getData());
                            if (jsonObject.has("_embedded")) {
                                // Gson parses the whole JSON text into OrderListNewModel; only
                                // _embedded.content is read.
                                List<OrderListNewModel.EmbeddedBean.ContentBean> content = GsonUtil.fromJson(jsonObject.toString(), OrderListNewModel.class)._embedded.content;
                                if (null != content && content.size() > 0) {
                                    // Each content group contributes all its rows, each tagged
                                    // with that group's orderTotal as nums; groups with no rows
                                    // are skipped.
                                    for (int j = 0; j < content.size(); j++) {
                                        String orderTotal = content.get(j).orderTotal + "";
                                        List<OrderListNewModel.EmbeddedBean.ContentBean.DatasBean> datas = content.get(j).datas;
                                        if (null == datas || datas.size() <= 0) {
                                            continue;
                                        }
                                        int size = datas.size();
                                        for (int k = 0; k < size; k++) {
                                            OrderListModel orderListModel = new OrderListModel();
                                            orderListModel.nums = orderTotal;
                                            // Each row becomes a new OrderListModel with nested
                                            // address, pay type, step and send type beans.
                                            OrderListNewModel.EmbeddedBean.ContentBean.DatasBean listBean = datas.get(k);
                                            orderListModel.id = listBean.orderId;
                                            orderListModel.serviceAmount = listBean.serviceAmount;
                                            orderListModel.payServiceAmount = listBean.payServiceAmount;
                                            orderListModel.totalServiceAmount = listBean.totalServiceAmount;
                                            orderListModel.price = listBean.realPrice+"";
                                            // add_time comes from payDate here, while the list
                                            // presenter uses createDate; payDate is also copied
                                            // into its own field below.
                                            orderListModel.add_time = listBean.payDate;
                                            orderListModel.refundMark = listBean.refundMark;
                                            OrderListModel.OrderAddressBean addressBeans = new OrderListModel.OrderAddressBean();
                                            addressBeans.address = listBean.address;
                                            addressBeans.mobi = listBean.addressPhone;
                                            addressBeans.name = listBean.addressName;
                                            orderListModel.order_address = addressBeans;
                                            // classify takes the type string unchanged, where the
                                            // list presenter converts an int.
                                            orderListModel.classify = type;
                                            OrderInfo.PayType payType = new OrderInfo.PayType();
                                            payType.name = listBean.payTypeDsc;
                                            payType.type = listBean.payType;
                                            orderListModel.payDate = listBean.payDate;
                                            orderListModel.pay_type = payType;
                                            OrderListModel.StepBean stepBeans = new OrderListModel.StepBean();
                                            stepBeans.name = listBean.statusDsc;
                                            orderListModel.step = stepBeans;
                                            // Same status-to-step mapping as the list presenter,
                                            // 1-05 included, but is_remind is never set here;
                                            // status must not be null.
                                            if (listBean.status.equals("0-01")) {
                                                stepBeans.id = 0;
                                            } else if (listBean.status.equals("0-02") || listBean.status.equals("0-03")) {
                                                stepBeans.id = 1;
                                            } else if (listBean.status.equals("2-01") || listBean.status.equals("2-02")) {
                                                stepBeans.id = 2;
                                            } else if (listBean.status.equals("0-04")) {
                                                stepBeans.id = 3;
                                            } else if (listBean.status.equals("1-01") || listBean.status.equals("1-02") || listBean.status.equals("1-03") || listBean.status.equals("1-04") || listBean.status.equals("1-05")) {
                                                stepBeans.id = 4;
                                            }
                                            OrderListModel.SendTypeBean send_type = new OrderListModel.SendTypeBean();
                                            send_type.id = listBean.sendType;
                                            send_type.name = listBean.sendTypeDsc;
                                            orderListModel.send_type = send_type;
                                            // Orders without items are added without goods;
                                            // otherwise each item becomes one goods bean, in
                                            // server order, and the same list is assigned on each
                                            // pass.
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
                                                orderGoodsBean.key_name = listBean.orderItemList.get(l).skuName;
                                                orderGoodsBean.price = listBean.orderItemList.get(l).price;
                                                orderGoodsBean.discountPrice = listBean.orderItemList.get(l).discountPrice;
                                                goodsBeans.add(orderGoodsBean);
                                                orderListModel.order_goods = goodsBeans;
                                            }
                                            list.add(orderListModel);
                                        }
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
                    public void onNext(final List<OrderListModel> list) {
                        Log.e("order", "sucess_order");
                        // Runs on the main thread after the second observeOn.
                        mMvpView.orderListSuccess(list);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and reported to the view as a failure. 401 or 403
                        // does not redirect to login here.
                        XLog.e(e);
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                        }
                        // Also reached when the map step throws, for example on malformed JSON.
                        mMvpView.orderListFailure(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
