/*
 * Adds one callback, getShopOtherFeeSuccess, to BaseOrderMvpView; it takes a
 * NewCountyTerrirotyRuleBean.
 */
package cn.talrator.order.activity;

import cn.talrator.order.model.NewCountyTerrirotyRuleBean;

public interface OrderInfoMvpView extends BaseOrderMvpView {
    void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean newCountyTerrirotyRuleBean);
}
