/*
 * Screen callbacks that deliver the platform fee grade list and the shop's fee rule bean;
 * CountyTerritoryActivity implements them.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PlatformServiceFeeGradeBean;

import java.util.List;

public interface CountyTerritoryView  extends MvpView {
    void getPlatformInitFeeSuccess(List<PlatformServiceFeeGradeBean> bean);
    void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean bean);

}
