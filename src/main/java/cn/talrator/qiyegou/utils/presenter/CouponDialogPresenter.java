/*
 * Loads the coupons for a goods item or a shop and splits them into not-received and received
 * lists for the dialog view; it also claims a coupon. Goods coupons arrive as a HAL string parsed
 * here, and for logged-in users a second request checks which ones were already received before
 * the view is told. Shop coupons already carry a history status that drives the split. Every load
 * ends in getGoodsCoupon or getGoodsCouponFail on the view.
 */
package cn.talrator.qiyegou.utils.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.CouponInfo;
import cn.talrator.qiyegou.utils.model.IsReceiveCoupon;
import cn.talrator.qiyegou.utils.view.CouponDialogMvpView;
import cn.talrator.utils.app.ToastUtils;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalParser;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogPresenter extends BaseQYGPresenter<CouponDialogMvpView> {

    /**
     * Built once per presenter at field initialisation from the base class's manager.
     */
    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * 商品领取优惠券
     *
     * @param goodsId 商品id
     */
    public void getGoodsCoupon(String goodsId,String shopId, String infoId) {
        // Sends the same fixed first argument "102" as getShopCoupon. The body comes back as a raw
        // string because it is HAL-parsed below.
        mQiyeGouApi.getGoodsCoupon("102",goodsId,shopId,infoId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                // An empty body or the server's no-information text means there are no coupons, so
                // the view receives two nulls.
                if (TextUtils.isEmpty(s)||"无返回信息".equals(s)) {
                    mMvpView.getGoodsCoupon(null, null);
                } else {
                    try {
                        HalParser halParser = HalParser.parse(s);
                        // Binds the embedded "content" items to Coupon and each coupon's embedded
                        // "couponItemList" to CouponInfo. Without this type info, getHalList could
                        // not return typed Coupon objects.
                        HalRepresentation halRepresentation = halParser.as(HalRepresentation.class, EmbeddedTypeInfo.withEmbedded("content", Coupon.class, EmbeddedTypeInfo.withEmbedded("couponItemList", CouponInfo.class)));
                        List<Coupon> resultList = HalUtils.getHalList(halRepresentation, "content", Coupon.class);
                        isFinish();
                        // Logged-in users get their result later from isReceiveCoupon. Logged-out
                        // users get the whole list as the first argument and null as the second,
                        // with no receive flags set.
                        if (Preferences.getPreferences().getIsLogin()) {
                            ArrayList<String> couponIds = new ArrayList<>();
                            for (Coupon coupon : resultList) {
                                couponIds.add(coupon.getId());
                            }
                            isReceiveCoupon(couponIds, resultList);
                        } else {
                            mMvpView.getGoodsCoupon(resultList, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        isFinish();
                        mMvpView.getGoodsCouponFail();
                    }
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetError) {
                isFinish();
                mMvpView.getGoodsCouponFail();
            }
        });
    }

    /**
     * 获取店铺优惠券
     *
     * @param shopId 店铺id
     */
    public void getShopCoupon(String shopId) {
        mQiyeGouApi.getShopCoupon("102",shopId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<Coupon>>() {
            @Override
            public void onHandleSuccess(List<Coupon> data) {
                isFinish();
                List<Coupon> nereceive = new ArrayList<>();
                List<Coupon> receives = new ArrayList<>();
                // A history status of 4 counts as not received, and any other value counts as
                // received.
                if (Preferences.getPreferences().getIsLogin())
                    for (Coupon coupon : data) {
                        if (coupon.getHistoryStatus() == 4) {
                            coupon.setReceive(false);
                            nereceive.add(coupon);
                        } else {
                            coupon.setReceive(true);
                            receives.add(coupon);
                        }
                    }
                else {
                    for (Coupon coupon : data) {
                        coupon.setReceive(false);
                        nereceive.add(coupon);
                    }
                }

                // The not-received list goes first and the received list second, the same order
                // isReceiveCoupon uses.
                mMvpView.getGoodsCoupon(nereceive, receives);
            }

            @Override
            public void onHandleError(String s, boolean isNetError) {
                isFinish();
                mMvpView.getGoodsCouponFail();
            }
        });
    }

    /**
     * 是否领取过该优惠券
     *
     * @param couponids 优惠券id
     */
    public void isReceiveCoupon(ArrayList<String> couponids, final List<Coupon> resultList) {
        mQiyeGouApi.isReceiveCoupon(new JsonBody(couponids)).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<IsReceiveCoupon>>() {
            @Override
            public void onHandleSuccess(List<IsReceiveCoupon> data) {
                // Answers are matched to coupons by position, so they must come back in couponids
                // order. If the answer is shorter, the remaining coupons keep their current flags.
                for (int i = 0; i < data.size(); i++) {
                    resultList.get(i).setReceive(data.get(i).isIsReceive());
                }
                List<Coupon> nereceive = new ArrayList<>();
                List<Coupon> receives = new ArrayList<>();
                // For example, flags true, false, true put the first and third coupons in receives
                // and the second in nereceive.
                for (Coupon coupon : resultList) {
                    if (coupon.isReceive()) {
                        receives.add(coupon);
                    } else {
                        nereceive.add(coupon);
                    }
                }
                mMvpView.getGoodsCoupon(nereceive, receives);
            }

            @Override
            public void onHandleError(String s, boolean isNetError) {
                isFinish();
                mMvpView.getGoodsCouponFail();
            }
        });
    }


    /**
     * 领取优惠券
     *
     * @param couponid 优惠券id
     */
    public void getReceiveCoupon(String couponid) {
        // A successful response body is ignored. A failure only shows a toast and does not notify
        // the view.
        mQiyeGouApi.getReceiveCoupon(couponid).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                mMvpView.receiveCouponSuccess();

            }

            @Override
            public void onHandleError(String s, boolean isNetError) {
                ToastUtils.makeTextShort("领取失败！");
            }
        });
    }
}
