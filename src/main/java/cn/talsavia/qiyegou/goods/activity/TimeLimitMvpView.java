/*
 * Callback contract through which the presenter hands the screen either its sessions and banners
 * or a failure signal.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.goods.model.TimeLimitBanner;
import cn.talsavia.qiyegou.goods.model.TimeList;

import java.util.List;

public interface TimeLimitMvpView extends MvpView {
    void getTimeLimit(List<TimeList> list, List<TimeLimitBanner> timeLimitBanners);
    void getTimeLimitFail();
}
