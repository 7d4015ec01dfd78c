/*
 * Drives the order-confirmation screen by issuing one Retrofit request per public method through
 * the OrderApi, CurrencyApi or QiyeGouApi services and handing the parsed result to the attached
 * view. Most of these methods report a failure by passing null to the same view callback used for
 * success, so the view must accept null. Submitting flattens an address and a list of per-shop
 * OrderSubmit entries into one SubmitOrder body. On success it logs a purchase event per locally
 * stored cart row, and for cart checkouts it deletes those cart ids through cartDeleteNew before
 * the result reaches the view.
 */
package cn.talsavia.qiyegou.order.presenter;

import android.os.Build;
import android.support.v4.util.ArrayMap;

import cn.talrator.database.GoodsCart;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.model.OrderCouponContent;
import cn.talrator.qiyegou.utils.model.OrderCouponNew;
import cn.talrator.qiyegou.utils.model.OrderSubmitCouponNew;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talrator.qiyegou.utils.utils.JEventUtils;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.sign.MD5Utils;
import cn.talrator.utils.app.MD5;
import cn.talsavia.qiyegou.currency.api.CurrencyApi;
import cn.talsavia.qiyegou.currency.model.Currency;
import cn.talsavia.qiyegou.order.activity.OrderSubmitMvpView;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.model.OrderInfo;
import cn.talsavia.qiyegou.order.model.OrderLimit;
import cn.talsavia.qiyegou.order.model.OrderSubmit;
import cn.talsavia.qiyegou.order.model.OrderVerify;
import cn.talsavia.qiyegou.order.model.SubmitOrder;
import cn.talsavia.qiyegou.order.model.SubmitResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单提交的Presenter
 */

public class OrderSubmitPresenter extends BaseQYGPresenter<OrderSubmitMvpView> {

    /**
     * Built once, when the presenter is constructed, from the inherited manager; both service
     * fields rely on mManager already being set by the base class at that point.
     */
    private OrderApi mApi = mManager.obtainRetrofitService(OrderApi.class);
    private CurrencyApi mCurrencyApi = mManager.obtainRetrofitService(CurrencyApi.class);

    /**
     * On failure the view gets null, so it must treat a null address as "no default address"
     * rather than as an error it has to show.
     */
    public void getDefaultAddress() {
        mApi.getDefaultAddress()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<UserAddress>() {
                    @Override
                    public void onHandleSuccess(UserAddress model) {
                        mMvpView.defaultAddress(model);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.defaultAddress(null);
                    }
                });
    }

    /**
     * 获取币种信息
     */
    public void getCurrency() {
        // The sign sent with the currency request is derived from the stored account name, so the
        // request depends on that preference being set.
        String accountName = mPreferences.getAccountName();

        String sn = MD5Utils.sign(accountName);

        // When the signing helper returns a non-numeric value, a count event carries that value
        // and the lowercased device maker, and the sign is then recomputed locally as a double MD5
        // of the account name wrapped in a fixed salt.
        if (!StringUtils.isNumeric(sn)) {
            ArrayMap<String, String> map = new ArrayMap<String, String>();
            map.put("sign", sn);
            map.put("device", android.os.Build.MANUFACTURER.toLowerCase());
            JEventUtils.onCountEvent(mMvpView.getContext(), map, "100");

            sn = MD5.encode(MD5.encode("YOUR_SIGN_SALT" + accountName + "YOUR_SIGN_SALT"));
        }

        // The last argument is always an empty string, and there is no error override, so failures
        // fall to the observer's default handling and the view is not called.
        mCurrencyApi.toGetCurrency(sn, accountName, "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Currency>() {
                    @Override
                    public void onHandleSuccess(Currency model) {
                        mMvpView.getCurrency(model);
                    }
                });
    }

    /**
     * 下单页的提交订单
     *
     * @param list       订单列表包含所有的提交信息
     * @param check      为"1"时设置sqbMark
     * @param couponId   订单的优惠券id,可为null
     * @param isShopCart 是否为购物车下单
     *
     */
    public void submitOrderNew(List<OrderSubmit> list, String check, UserAddress address, String couponId, boolean isShopCart) {

        // An empty list sends no request and calls no view method, so the caller gets no
        // submitSuccess and no closeProgress in that case.
        if (list.isEmpty()) {
            return;
        }

        SubmitOrder submitOrder = new SubmitOrder();
        // address must be non-null, because every field below is read from it without a check.
        submitOrder.setAddressId(address.getId());
        submitOrder.setAddressName(address.getName());
        submitOrder.setAddressPhone(address.getPhone());
        // The street line is the plain join of the area text and the detail text, with no
        // separator added between them.
        submitOrder.setAddress(address.getAddress() + address.getAddressDetails());
        submitOrder.setCityCode(address.getCityCode());
        submitOrder.setAdCode(address.getCityCode());
        submitOrder.setProvinceCode(address.getProvinceCode());
        submitOrder.setCountyCode(address.getAreaCode());
        submitOrder.setLatitude(address.getLatitude());
        submitOrder.setLongitude(address.getLongitude());
        submitOrder.setPlatformId("102");
        submitOrder.setBuySource("SQR_BUSINESS");
        submitOrder.setSendType(1);

        // A null couponId leaves the whole-order coupon unset; per-shop coupons are still copied
        // in the loop below.
        if (couponId != null) {
            submitOrder.setCouponId(couponId);
        }

        // Any check value other than the exact string "1", including null, leaves the mark unset.
        if ("1".equals(check)) {
            submitOrder.setSqbMark(1);
        }

        List<SubmitOrder.VoListBean> listBeen = new ArrayList<>();
        // Builds one sub-order per OrderSubmit, in list order, each carrying its own shop id, user
        // info, coupon and item list.
        for (int i = 0; i < list.size(); i++) {
            OrderSubmit mSubmit = list.get(i);
            //创建小订单
            SubmitOrder.VoListBean voListBean = new SubmitOrder.VoListBean();

            // mInvoice must be non-null; only a null invoice id skips the invoice field.
            if (mSubmit.mInvoice.getId() != null) {
                voListBean.setInvoiceId(mSubmit.mInvoice.getId());
            }
            voListBean.setCouponId(mSubmit.couponId);
            voListBean.setOrderSource("android");
            // pay_type 1 maps to "OnLinePay" and 6 maps to "UnderLinePay"; every other value, for
            // example 3, falls through to "PayOnDelivery".
            String payType = mSubmit.pay_type == 1 ? "OnLinePay" : mSubmit.pay_type == 6 ? "UnderLinePay" : "PayOnDelivery";
            voListBean.setOrderType(payType);

            voListBean.setUserInfo(mSubmit.info);
            voListBean.setShopId(mSubmit.sid);

            //创建小订单商品的列表
            List<SubmitOrder.VoListBean.OrderItemVOListBean> itemVOListBeen = new ArrayList<>();

            // Each cart row becomes one item with its count, goods id and sku id; the sku id is
            // turned into a String by concatenating it with "".
            for (GoodsCart goodsCart : mSubmit.list) {
                SubmitOrder.VoListBean.OrderItemVOListBean itemVOListBean = new SubmitOrder.VoListBean.OrderItemVOListBean();
                itemVOListBean.setGoodsCount(goodsCart.getNums());
                itemVOListBean.setGoodsId(goodsCart.getGid());
                itemVOListBean.setSkuId(goodsCart.getSkuId() + "");

                itemVOListBeen.add(itemVOListBean);
            }

            voListBean.setOrderItemVOList(itemVOListBeen);

            listBeen.add(voListBean);
        }


        submitOrder.setVoList(listBeen);


        // The observer's success callback reuses the name list for cart ids, shadowing the
        // method's parameter inside that callback.
        mApi.submitOrder(new JsonBody(submitOrder)).
                compose(applySchedulers(true, false)).
                subscribe(new BaseDefaultObserver<OrderInfo>() {
                    @Override
                    public void onHandleSuccess(OrderInfo model) {


                        // Cart ids and purchase events come from every row the database helper
                        // returns, not from the submitted list, with each price parsed to a float
                        // and reported in CNY.
                        List<GoodsCart> goods = DbUtil.getInstance().loadAllGoodsCartSidList();
                        int size = goods.size();

                        ArrayList<String> list = new ArrayList<>();

                        for (int i = 0; i < size; i++) {
                            list.add(goods.get(i).getCart_id());

                            GoodsCart goodsCart = goods.get(i);

                            cn.jiguang.analytics.android.api.Currency currency = cn.jiguang.analytics.android.api.Currency.CNY;

                            JEventUtils.onPurchaseEvent(mMvpView.getContext(),
                                    String.valueOf(goodsCart.getGid()),
                                    goodsCart.getName(), TextFormat.toFloat(goodsCart.getPrice()), false,
                                    currency, "购物车", goodsCart.getNums());
                        }

                        final SubmitResult result = new SubmitResult();

                        result.id = model.getBigOrder();
                        // Only the first child order's id is kept; when the embedded list is
                        // missing or empty, childOrderId stays unset.
                        if (model.getEmbedded() != null && model.get_embedded().getOrderInfoList() != null && model.get_embedded().getOrderInfoList().size() > 0) {
                            result.childOrderId = model.get_embedded().getOrderInfoList().get(0).getOrderId();
                        }

                        result.price = model.getPayAmount();

                        //如果是购物车的下单,删除购物车的数据,不是则返回结果
                        if (isShopCart) {
                            // On this path the view hears of success only after the delete request
                            // finishes, and it hears of it whether that delete succeeds or fails.
                            cartDeleteNew(list, result);
                        } else {
                            mMvpView.closeProgress();
                            mMvpView.submitSuccess(result);
                        }

                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        // Calling super keeps the observer's default error handling before the
                        // progress indicator is closed.
                        super.onHandleError(msg, isServerError);

                        mMvpView.closeProgress();
                    }
                });
    }


    /**
     * 删除购物车数据
     *
     * @param cart_id
     * @param result
     */
    public void cartDeleteNew(ArrayList<String> cart_id, final SubmitResult result) {

        // Both callbacks forward the same submit result, so a failed cart delete never blocks
        // reporting the order as placed.
        mManager.obtainRetrofitService(QiyeGouApi.class)
                .delCartGoods(cart_id).compose(applySchedulers(false, true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore model) {
                        mMvpView.submitSuccess(result);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.submitSuccess(result);
                    }
                });

    }

    /**
     * 查询订单提交发票项
     */
    public void getInvoiceAudit() {
        // Sends the same fixed platform id literal that submitOrderNew writes into the order body.
        mApi.getInvoiceInfo("102").compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<InvoiceAudit>() {
                    @Override
                    public void onHandleSuccess(InvoiceAudit model) {
                        mMvpView.invoiceAudit(model);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.invoiceAudit(null);
                    }
                });
    }

    /**
     * 下单前验证
     */
    public void orderVerify(String skuId) {
        // A failed verification reaches the view as null, the same as an error response, so the
        // view cannot tell the two apart.
        mApi.orderVerify("102", skuId).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<OrderVerify>() {
                    @Override
                    public void onHandleSuccess(OrderVerify model) {
                        mMvpView.orderVerifyResult(model);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.orderVerifyResult(null);
                    }
                });
    }

    /**
     * 获取下单限额
     */
    public void getOrderLimit() {
        // A null result means the limit request failed, not that there is no limit.
        mApi.getOrderLimit().compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<OrderLimit>() {
                    @Override
                    public void onHandleSuccess(OrderLimit model) {
                        mMvpView.getOrderLimitResult(model);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.getOrderLimitResult(null);
                    }
                });
    }

    /**
     * 平台优惠券,直接返回空
     *
     * @param subs 订单列表信息
     */
    public void getOrderPlatformCoupon(List<OrderSubmit> subs) {
        // subs is ignored, and the view gets null at once without any request being made.
        mMvpView.getPlatformCoupon(null);
    }

    /**
     * 获取优惠券的信息
     *
     * @param position 当前订单的位置
     */
    public void getOrderCoupon(OrderCouponNew submit, final int position) {
        // position is handed back unchanged with the result so the view can update the right
        // sub-order's coupon slot.
        mApi.getOrderCoupon("102", new JsonBody(submit)).
                compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<OrderSubmitCouponNew>() {
                    @Override
                    public void onHandleSuccess(OrderSubmitCouponNew model) {

                        // A response without embedded content is reported as null, meaning no
                        // coupons, at the same position.
                        if (model.get_embedded() != null && model.get_embedded().getContent() != null) {
                            mMvpView.getGoodsCoupon(model.get_embedded().getContent(), position);
                        } else {
                            mMvpView.getGoodsCoupon(null, position);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        // Server errors take a separate failure callback; any other error is
                        // treated like an empty coupon list.
                        if (isServerError) {
                            mMvpView.getGoodsCouponFail();
                        } else {
                            mMvpView.getGoodsCoupon(null, position);
                        }
                    }
                });
    }


    /**
     * 根据商品id 获取当前的所有分类id
     */
    public void getCategoryIds(String goodsId, final OrderCouponContent content, final int position) {
        // content and position are echoed back unchanged with the category ids, or with null on
        // error, so the view can match the reply to its request.
        mApi.getCategoryIds(goodsId).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<String>>() {
                    @Override
                    public void onHandleSuccess(List<String> model) {
                        mMvpView.getCategoryIds(model, content, position);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isServerError) {
                        mMvpView.getCategoryIds(null, content, position);
                    }
                });
    }
}
