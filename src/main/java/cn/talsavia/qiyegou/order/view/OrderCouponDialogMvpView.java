/*
 * Callbacks through which the presenter delivers coupon lists, a load failure, or category ids
 * back to the coupon dialog.
 */
package cn.talsavia.qiyegou.order.view;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.OrderCouponContent;

import java.util.List;

public interface OrderCouponDialogMvpView extends MvpView {

    void getGoodsCoupon(List<OrderCouponContent> mList);

    void getGoodsCouponFail();

    void getCategoryIds(List<String> mCategoryIds);
}
