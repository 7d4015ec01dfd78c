/*
 * Declares the callbacks through which home-page load results reach the view. Most requests have a
 * success method carrying the parsed bean and a failure method with no details. getMainStyle and
 * getBannerGoodsInfoSuccess have no failure counterpart.
 */
package cn.talsavia.qiyegou.home.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.BannerGoodsBean;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.MainBannerData;
import cn.talsavia.qiyegou.home.model.MainCategoryData;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;

import java.util.List;

public interface PurchaseMarketMvpView extends MvpView {
    void getDataSuccess(MainData mainData);

    void getDataFailure();

    void getBannerSuccess(MainBannerData mainData);

    void getBannerFailure();

    void getCategorySuccess(MainCategoryData mainCategoryData);

    void getCategoryFailure();


    void getMainStyle(MainStyle mainStyle);

    void getBuyHistoryListSuccess(BuyListBean success);

    void getBuyHistoryListFailure();

    void getFactorySuccess(List<String> success);

    void getFactoryFailure();

    /**
     * Besides the bean, the success callback gets the venderId and channelId strings back along
     * with the result.
     */
    void getNewGoodsSuccess(NewGoodsBean success, String venderId, String channelId);

    void getNewGoodsFailure();

    void getLimitTimeGoodsSuccess(LimitTimeBean success);

    void getLimitTimeGoodsFailure();

    /**
     * The today and yesterday strings arrive together with the goods bean.
     */
    void getTodayGoodsSuccess(NewGoodsBean success,String today,String yesterday);

    void getTodayGoodsFailure();

    void getBannerGoodsInfoSuccess(BannerGoodsBean success);

    void getRecommendGoodsSuccess(NewGoodsBean success);

    void getRecommendGoodsFailure();

    void getHomeLimitBuySuccess(LimitBuyBean success);

    void getHomeLimitBuyFailure();

    /**
     * Module results carry a moduleType int on both success and failure, so one pair of methods
     * serves several module kinds. The implementation must branch on that value.
     */
    void getHomeModuleSuccess(HomeModuleBean success, int moduleType);

    void getHomeModuleFailure(int moduleType);
}
