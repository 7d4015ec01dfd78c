/*
 * Carries out order payment and the related screens' data: paying by balance, Alipay or WeChat,
 * sharing a pay-for-me link to WeChat, loading the shop balance and loading the automatic-cancel
 * delay. payOrder checks WeChat support first, maps the pay type to a channel name, sends the MD5
 * of the password, and then on success picks the route by type: an Alipay order string, a parsed
 * WeChat payment bean, or the balance result code. wechatFriendPay fetches share data that the
 * view then passes to sharePay, which loads the image on an IO thread and shares from the main
 * thread. getShopMoney writes the balance both to mPreferences and to the view through
 * setShopMoney.
 */
package cn.talsavia.qiyegou.order.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.ShopMoney;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.MD5;
import cn.talsavia.qiyegou.order.activity.OrderPayMvpView;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.model.PayResult;
import cn.talsavia.qiyegou.order.model.WechatFriendPayInfo;
import cn.talsavia.qiyegou.order.model.WechatPayModel;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weilu.pay.api.RxWxPay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 支付订单
 */

public class OrderPayPresenter extends BaseQYGPresenter<OrderPayMvpView> {

    /**
     * Order endpoints for payment, share data and the cancel delay.
     */
    private OrderApi mApi;
    /**
     * Shared endpoints, used here only for the shop balance.
     */
    private QiyeGouApi mQiyeGouApi;

    public OrderPayPresenter() {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    /**
     * 支付
     *
     * @param type 支付方式（1：微信支付，2：支付宝支付,7余额支付）
     */
    public void payOrder(String orderId, final int type, String payPassword) {

        // The WeChat check runs only for type 1 and compares the installed app's supported API
        // level against a fixed threshold; below it the method stops before any request.
        if (type == 1 && WXAPIFactory.createWXAPI(mMvpView.getContext(), "", true).getWXAppSupportAPI() < 570425345) {
            mMvpView.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
            return;
        }

        // Maps 7, 2 and 1 to a channel name; any other type sends an empty channel, and the
        // success handler below then does nothing for it.
        String pay = "";
        if(type == 7) {
            pay = "balancePay";
        }else if(type == 2){
            pay = "Alipay";
        }else if(type == 1){
            pay = "MicroMessenger";
        }

        String shopType ;
        // The shop type sent with the payment depends only on the isThreeInOne flag in
        // preferences.
        if (Preferences.getPreferences().isThreeInOne()) {
            //SQR_BUSINESS(社区人),ENT_USER(管家)
            shopType = "SQR_BUSINESS";
        } else {
            //SQR_BUSINESS(社区人),ENT_USER(管家)
            shopType = "ENT_USER";
        }
        // The password is MD5-hashed before sending, so it is never passed in the request as
        // typed.
        mApi.payOrder(orderId, pay, MD5.encode(payPassword), shopType)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PayResult>() {
                    @Override
                    public void onHandleSuccess(PayResult payResult) {
                        // The type captured at call time picks how the result is read, which is
                        // why it is declared final.
                        if (type == 2) {
                            // For Alipay the data field holds the order string given to the view;
                            // an empty one shows the channel error instead.
                            String data = payResult.getData();
                            if (!TextUtils.isEmpty(data)) {
                                mMvpView.aliPay(data);
                            } else {
                                mMvpView.showToast("支付渠道异常");
                            }
                        } else if (type == 1) {
                            // For WeChat the data field is JSON; a parse failure yields null and
                            // shows the same channel error.
                            WechatPayModel payModel = getWechatPayModelByJson(payResult.getData());
                            if (payModel != null) {
                                // The six parsed fields go into the bean in the order the
                                // constructor takes them, so swapping two of them breaks the call.
                                RxWxPay.WXPayBean bean = new RxWxPay.WXPayBean(
                                        payModel.appid, payModel.partnerid,
                                        payModel.noncestr, payModel.timestamp,
                                        payModel.prepayid, payModel.sign);
                                mMvpView.wechatPay(bean);
                            } else {
                                mMvpView.showToast("支付渠道异常");
                            }
                        } else if (type == 7){
                            // Balance payment has no further step: code 0 is success, and any
                            // other code shows the server message and reports failure.
                            if(payResult.getCode() == 0){
                                mMvpView.paySuccess();
                            }else {
                                mMvpView.showToast(payResult.getMsg());
                                mMvpView.payFailure();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isAction) {
                        // The base handling runs first, and payFailure is added only when isAction
                        // is false.
                        super.onHandleError(message, isAction);
                        if (!isAction) {
                            mMvpView.payFailure();
                        }
                    }
                });
    }

    /**
     * 获取微信分享参数
     */
    public void wechatFriendPay(String orderId) {
        // Only fetches the share data; the view is expected to pass it on to sharePay.
        mApi.getWechatFriendPayInfo(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<WechatFriendPayInfo>() {
                    @Override
                    public void onHandleSuccess(WechatFriendPayInfo payInfo) {
                        mMvpView.getShareInfo(payInfo);
                    }
                });
    }

    /**
     * 微信分享代付
     */
    public void sharePay(WechatFriendPayInfo payInfo) {
        // Same WeChat API-level check as payOrder, made before any image loading starts.
        if (WXAPIFactory.createWXAPI(mMvpView.getContext(), "", true).getWXAppSupportAPI() < 570425345) {
            mMvpView.showToast("您未安装微信，不支持微信分享！");
            return;
        }
        //这里要在视图关闭的时候移除才行
        addDispose(Observable
                .just(payInfo)
                .map(new Function<WechatFriendPayInfo, ShareParams>() {
                    @Override
                    public ShareParams apply(WechatFriendPayInfo wechatFriendPayInfo) throws Exception {

                        // The goods image address, replaced by a fixed default picture when empty
                        // or null.
                        String url = wechatFriendPayInfo.goodImg;

                        String defaultPic = "http://pics.example/1565745970469.jpg";

                        if(TextUtils.isEmpty(url)){
                            url = defaultPic;
                        }
                        ShareParams yShareParams = new ShareParams();
                        yShareParams.setTitle(wechatFriendPayInfo.title);
                        yShareParams.setText(wechatFriendPayInfo.text);
                        // Share type 3 is passed to the share SDK as given.
                        yShareParams.setShareType(3);
                        // The shared link is the "self" link of the share data; get() throws when
                        // that link is absent, and the error consumer below turns that into the
                        // failure toast.
                        yShareParams.setUrl(wechatFriendPayInfo.getLinks().getLinkBy("self").get().getHref());
                        // Glide's get() blocks until the 200 by 200 bitmap is ready, which is why
                        // this map runs on the IO scheduler set just below.
                        Bitmap bitmap = Glide.with(mMvpView.getContext())
                                .asBitmap()
                                .load(url)
                                .submit(200, 200)
                                .get();
                        yShareParams.setImageData(bitmap);
                        // Both the bitmap and its address are put into the share parameters.
                        yShareParams.setImageUrl(url);
                        return yShareParams;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareParams>() {
                    @Override
                    public void accept(ShareParams yShareParams) throws Exception {
                        // The progress indicator is closed on both success and error so it never
                        // stays open.
                        mMvpView.closeProgress();
                        JShareInterface.share(Wechat.Name, yShareParams, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mMvpView.closeProgress();
                        mMvpView.showToast("分享失败，请稍后重试");
                    }
                }));
    }

    /**
     * 余额
     */
    public void getShopMoney() {
        // 商家才有余额
        if(mPreferences.isMerchant()){
            // The balance query string joins platform id 101 and the stored shop id, for example
            // "platformId::101|id::88".
            mQiyeGouApi.getShopMoney("platformId::101|id::" + mPreferences.getShopId())
                    .compose(applySchedulers(false))
                    .subscribe(new BaseDefaultObserver<List<ShopMoney>>() {

                        @Override
                        public void onHandleSuccess(List<ShopMoney> list) {
                            // Only the first entry's money is used; a null or empty list counts as
                            // a balance of "0".
                            if(list!=null && list.size()>0){
                                setShopMoney(list.get(0).getMoney());
                            } else {
                                setShopMoney("0");
                            }
                        }

                        @Override
                        public void onHandleError(String message, boolean isAction) {
                            //钱接口不需要显示错误信息，统一当成没钱
                            setShopMoney("0");
                        }
                    });
        } else {
            // Non-merchants get a balance of "0" without any request.
            setShopMoney("0");
        }
    }

    /**
     * Single place that writes the balance, so the preference coin value and the view always get
     * the same string.
     */
    private void setShopMoney(String money){
        // Saved before the view is told, so the stored coin value is already updated when the view
        // reacts.
        mPreferences.setCoin(money);
        mMvpView.getShopMoney(money);
    }

    //获取微信实体类
    private WechatPayModel getWechatPayModelByJson(String payData) {
        try {
            // Any parse exception is swallowed and turned into null, which payOrder reports as a
            // channel error.
            return GsonUtil.fromJson(payData, WechatPayModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取定时取消的订单总共时间
     * @param orderId
     */
    public void requestOrderDelayTime(String orderId) {
        // The delay is passed to the view as the raw string received, and errors are ignored so
        // the view simply gets no callback.
        mApi.requestOrderDelayTime(orderId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String delayTime) {
                        mMvpView.getOrderDelayTime(delayTime);
                    }

                    @Override
                    public void onHandleError(String message, boolean isAction) {
                    }
                });
    }
}
