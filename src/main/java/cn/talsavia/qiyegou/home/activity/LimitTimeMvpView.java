/*
 * Callbacks through which the presenter reports the limited-buy session list result.
 */
package cn.talsavia.qiyegou.home.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;

public interface LimitTimeMvpView extends MvpView {

    void getHomeLimitBuySuccess(LimitBuyBean data);

    void getHomeLimitBuyFailure();
}
