/*
 * Gathers every section of the home screen in one object: a module order list, banners, entrances,
 * headlines, special carousel items, limit-time sales, activities, bottom categories and a style
 * object. Each list is set and read through a plain accessor with no copying or null handling, so
 * an absent section reads as null.
 */
package cn.talsavia.qiyegou.home.model;

import cn.talrator.qiyegou.utils.model.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainData {
     //模块排序
    private ArrayList<String> modelSort;
    //轮播
    private List<Banner> bannerList;
    //入口
    private List<MainModule> entrancesList;
    //头条
    private List<MainNew> headlinesList;
    //特色轮播
    private List<MainSpecial> specialSiftList;
    //限时抢购
    private List<MainLimitTime> limitTimeBuyList;
    //活动
    private List<MainActivity> activityList;
    //底部分类
    private List<MainRecommends> bottomCategoryList;

    /**
     * bannerList holds Banner objects from the shared utils model package, while the other lists
     * use types from this package.
     */
    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MainModule> getEntrancesList() {
        return entrancesList;
    }

    public void setEntrancesList(List<MainModule> entrancesList) {
        this.entrancesList = entrancesList;
    }

    public List<MainNew> getHeadlinesList() {
        return headlinesList;
    }

    public void setHeadlinesList(List<MainNew> headlinesList) {
        this.headlinesList = headlinesList;
    }

    public List<MainSpecial> getSpecialSiftList() {
        return specialSiftList;
    }

    public void setSpecialSiftList(List<MainSpecial> specialSiftList) {
        this.specialSiftList = specialSiftList;
    }

    public List<MainLimitTime> getLimitTimeBuyList() {
        return limitTimeBuyList;
    }

    public void setLimitTimeBuyList(List<MainLimitTime> limitTimeBuyList) {
        this.limitTimeBuyList = limitTimeBuyList;
    }

    public List<MainActivity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MainActivity> activityList) {
        this.activityList = activityList;
    }

    public List<MainRecommends> getBottomCategoryList() {
        return bottomCategoryList;
    }

    public void setBottomCategoryList(List<MainRecommends> bottomCategoryList) {
        this.bottomCategoryList = bottomCategoryList;
    }

    /**
     * mMainStyle is a public field with no getter or setter, so callers read and assign it
     * directly; it stays null until something assigns it.
     */
    public MainStyle mMainStyle;

    /**
     * modelSort is typed as ArrayList rather than List, so setModelSort accepts only an ArrayList
     * or a subclass of it.
     */
    public ArrayList<String> getModelSort() {
        return modelSort;
    }

    public void setModelSort(ArrayList<String> modelSort) {
        this.modelSort = modelSort;
    }


}
