/*
 * Callbacks through which the store basic-settings presenter delivers the display page URL, the
 * business menu data, the store data and the submit confirmation.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;
import cn.talrator.shop.model.StoreDataModuleNew;

/**
 * 基础设置MVP接口
 */
public interface StoreBaseSetFragmentMvpView extends BaseUpLoadMvpView {


    /**
     * 设置展示页的Url
     */
    void setWebVeiwUrl(String url);



    /**
     * 返回经营数据成功
     */
    void getBuiessDataSuccess(UserBuisessMenu bean);



    void submitSuccess();



    void storeData(StoreDataModuleNew datas);



}
