/*
 * Loads one page of merchant coin detail entries from a HAL resource and passes them to the view
 * together with the next-page link. The caller supplies the resource link and CoreApi.get fetches
 * it. The observer is told which embedded key to parse into MerchantCoinDetail objects.
 */
package cn.talsavia.qiyegou.user.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.user.activity.MerchantDetailMvpView;
import cn.talsavia.qiyegou.user.model.MerchantCoinDetail;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class MerchantDetailPresenter extends BaseQYGPresenter<MerchantDetailMvpView> {

    private CoreApi mApi;

    public MerchantDetailPresenter() {
        mApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    public void getDetailList(String merchantdetail) {
        // A null or empty link returns at once, and the view receives neither the success nor the
        // failure callback.
        if (TextUtils.isEmpty(merchantdetail)) {
            return;
        }
        // The embedded type info maps "content" to MerchantCoinDetail so that getHalList below can
        // read that key as typed objects. Both places must use the same key.
        mApi.get(merchantdetail).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", MerchantCoinDetail.class)) {
            @Override
            public void onHandleSuccess(HalRepresentation halRepresentation) {
                try {
                    List<MerchantCoinDetail> details = HalUtils.getHalList(halRepresentation, "content", MerchantCoinDetail.class);
                    mMvpView.getDetailListSuccess(details, HalUtils.getLinkHref(halRepresentation, "next"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.getDetailListFailure();
                }
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                mMvpView.getDetailListFailure();
            }
        });
    }
}
