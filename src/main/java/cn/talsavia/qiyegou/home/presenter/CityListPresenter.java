/*
 * Presenter for a city picker: it fetches the city list and one city's name and code through
 * HomeApi, hands each result to the attached view, and saves a chosen city into preferences before
 * posting a refresh event. Both service interfaces are obtained from the shared manager in the
 * constructor, so they exist before any request runs.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.activity.CityListMvpView;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.model.City;
import cn.talsavia.qiyegou.home.model.CityInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CityListPresenter extends BaseQYGPresenter<CityListMvpView> {
    private CoreApi mApi;
    private HomeApi mHomeApi;

    public CityListPresenter() {
        mApi = mManager.obtainRetrofitService(CoreApi.class);
        mHomeApi = mManager.obtainRetrofitService(HomeApi.class);
    }

    public void getCity() {
        // applySchedulers gets true here and false in getCityInfo; only success is overridden, so
        // failures are left to the observer's own handling.
        mHomeApi.getCityList().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<City>>() {
            @Override
            public void onHandleSuccess(List<City> cityList) {
                mMvpView.getCityList(cityList);
            }
        });
    }

    public void getCityInfo(String name) {
        mHomeApi.getCityInfo(name).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<CityInfo>() {
            @Override
            public void onHandleSuccess(CityInfo cityInfo) {
                mMvpView.getCityInfo(cityInfo.getName(), cityInfo.getCode());
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                // On failure the view is still called, with both values null, so it must cope with
                // a missing name and code.
                mMvpView.getCityInfo(null, null);
            }
        });
    }


    public void toMainActivity(String cityName, String cityCode, boolean toLogin) {
        // Name and code are written before the refreshMain event is posted, so handlers reacting
        // to it can read the chosen city.
        mPreferences.setCity(cityName);
        mPreferences.setCityCode(cityCode);
        // The payload is an empty string; the refreshMain tag alone selects which subscribers run.
        EventBus.getDefault().post("", "refreshMain");//通知首页刷新
    }
}
