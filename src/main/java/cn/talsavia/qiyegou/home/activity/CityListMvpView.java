/*
 * Presenter-to-screen callbacks that deliver the city list and the located city's name and code.
 */
package cn.talsavia.qiyegou.home.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.City;

import java.util.List;

public interface CityListMvpView extends MvpView {
    void getCityList(List<City> list);
    void getCityInfo(String location, String key);
}
