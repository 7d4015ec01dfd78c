/*
 * Callbacks through which the presenter hands results to the share-earnings fragment: month and
 * day tag lists, and pages of order or goods rows together with the URL of the next page.
 */
package cn.talrator.sharemoney.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyGoods;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.sharemoney.moudle.ShareMoneyTag;

import java.util.List;

public interface ShareMoneyRewardNewMvpView extends MvpView {
    void shareMoneyList(List<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean> orderInfoesOrders, String nextUrl);

    void shareMoneyGoodsList(List<ShareMoneyGoods.EmbeddedBean.OrderGoodsBean> orderInfoesOrders, String nextUrl);

    void shareMoneyMonth(List<ShareMoneyTag> shareMoneyTags);

    void shareMoneyDay(List<ShareMoneyTag> shareMoneyTags);
}
