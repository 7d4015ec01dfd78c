/*
 * Lets the presenter deliver a page of coin log entries with its next-page link, or report
 * failure.
 */
package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.MerchantCoinDetail;

import java.util.List;

public interface MerchantDetailMvpView extends MvpView{
    void getDetailListSuccess(List<MerchantCoinDetail> merchantCoinDetails,String nextHref);
    void getDetailListFailure();
}
