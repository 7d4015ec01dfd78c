/*
 * Callbacks through which the presenter hands one loaded page to the view, as either order rows or
 * monthly rows.
 */
package cn.talrator.sharemoney.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyMonth;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;

import java.util.List;

public interface ShareMoneyRewardMvpView extends MvpView {
    void shareMoenyList(List<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean> list);
    void shareMoenyMonthList(List<ShareMoneyMonth.EmbeddedBean.ContentBean> list);
}
