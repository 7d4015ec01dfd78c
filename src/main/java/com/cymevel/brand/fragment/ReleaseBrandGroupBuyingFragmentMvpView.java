/*
 * Callbacks through which the group-buying release screen receives its results. They cover the
 * release outcome, the solitaire description and open status, the group leader list and the
 * commodity list with a refresh flag. They also cover a page of the buyer log with its load-more
 * and open-group flags, and the self-pickup data.
 */
package com.cymevel.brand.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

import com.cymevel.brand.model.BrandBuyLogModel;
import com.cymevel.brand.model.BrandColonelModel;
import com.cymevel.brand.model.BrandCommodityModel;
import com.cymevel.brand.model.BrandGroupBuyingBean;
import com.cymevel.brand.model.BrandReleaseResponseBean;
import com.cymevel.brand.model.BrandSelfMentionShoppingBean;
import com.cymevel.brand.model.SolitaireExplainBean;

import java.util.List;

public interface ReleaseBrandGroupBuyingFragmentMvpView extends MvpView {

    //发布接口调用的情况
    void ReleaseSuccess(BrandReleaseResponseBean releaseResponse);

    //接龙命令获取反馈描述
    void getSolitaireDescribeSuccess(SolitaireExplainBean bean);

    //是否打开过接龙状态
    void getOpneSolitaireStatusSuccess(BrandGroupBuyingBean bean);

    //团长列表
    void getSolitaireColonelModel(BrandColonelModel colonelModel);

    //添加我的商品列表
    void getsolitaireCommodityModelSuccess(BrandCommodityModel commodityModel,boolean isRefresh);

    //获取团员列表
    void getBuyLogSuccess(List<BrandBuyLogModel.EmbeddedBean.ContentBean> contentBeans,int loadMore,boolean isOpenGroup);

    //获取自提方式反馈
    void getSelfMentionShopping(BrandSelfMentionShoppingBean selfMentionShoppingBean);

}
