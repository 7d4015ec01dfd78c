/*
 * Shows a city list with a letter sidebar and tries to locate the device once so the current city
 * can be offered too. `init` builds the location client and then the view, and the view asks the
 * presenter for cities. The presenter's `getCityList` callback builds `mAdapter`, fills the
 * sidebar and only then asks for permissions and starts locating. A successful fix sends its city
 * code to the presenter, whose `getCityInfo` callback updates the adapter's locate row. Picking a
 * city passes its name and code to the presenter, then either opens the main screen or just
 * closes, depending on the "flag" extra.
 */
package cn.talsavia.qiyegou.home.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talsavia.qiyegou.home.BuildConfig;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.adapter.CityListAdapter;
import cn.talsavia.qiyegou.home.model.City;
import cn.talsavia.qiyegou.home.presenter.CityListPresenter;
import cn.talsavia.qiyegou.home.view.EasySidebar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

/**
 * 首页地址列表
 */

public class CityListActivity extends BaseQYGActivity<CityListMvpView,CityListPresenter> implements CityListMvpView, View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.listview_all_city)
    ListView mCityListView; //城市列表
    @BindView(R2.id.tv_letter_overlay)
    TextView mTvLetterOverlay;  //字母表悬浮
    @BindView(R2.id.section_sidebar)
    EasySidebar mSectionSidebar;  //导航栏
    private CityListAdapter mAdapter;   //城市列表适配器
    private AMapLocationClient mLocationClient;  //高德定位
    /**
     * Intent extra read with a default of true, so a caller that omits it gets the main screen
     * opened after a city is picked.
     */
    private static final String KEY = "flag";

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_city_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The location client is built before the view because `initView` starts the city load,
        // and that load's callback leads to `location()`, which uses `mLocationClient`.
        initLocation();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the cities, which rebuilds the adapter in
        // `getCityList` and starts a new location request.
        mPresenter.getCity();
    }

    /**
     * 定位
     */
    private void location(){
        // Asks for coarse location, fine location and phone state together; only if all are
        // granted does a location run start, otherwise the adapter's locate row gets state 666,
        // the same code used for a failed fix.
        PermissionUtil.with(this).setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_PHONE_STATE)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        mLocationClient.startLocation();
                    }
                    @Override
                    public void onRequestPermissionFailure() {
                        mAdapter.updateLocateState(666);
                    }
                }).build();
    }

    private void initView() {
        mTitleName.setText("城市选择");
        mTitleBack.setOnClickListener(this);

        mSectionSidebar.setFloatView(mTvLetterOverlay);
        mSectionSidebar.setOnTouchSectionListener(new EasySidebar.OnTouchSectionListener() {
            @Override
            public void onTouchLetterSection(int position, String section) {
                // 滚动到指定位置
                if (mAdapter != null) {
                    mTvLetterOverlay.setText(section);
                    mCityListView.setSelection(mAdapter.getLetterPosition(section));
                }
            }
        });

        mPresenter.getCity();
    }

    private void initLocation() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //定位模式
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(mode);
        // One fix per `startLocation()` call, so each `location()` call produces at most one
        // result in the listener below.
        mLocationOption.setOnceLocation(true);
        // Mock locations are accepted only when `BuildConfig.DEBUG` is true.
        mLocationOption.setMockEnable(BuildConfig.DEBUG);
        // Network timeout in milliseconds: 10000 is ten seconds.
        mLocationOption.setHttpTimeOut(10000);
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is a good fix and its city code goes to the presenter; any
                    // other code sets state 666. A null result changes nothing, so the row keeps
                    // the state set before locating.
                    if (aMapLocation.getErrorCode() == 0) {
                        mPresenter.getCityInfo(aMapLocation.getCityCode());
                    } else {
                        mAdapter.updateLocateState(666);
                    }

                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from clearing the adapter or shutting down the client is caught and
        // ignored here. The client is stopped before it is destroyed.
        try {
            if (mAdapter != null) {
                mAdapter.clearAll();
            }
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }catch (Exception e){

        }

    }

    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter();
    }


    @Override
    public void getCityList(List<City> list) {
        // A null list leaves the screen unchanged: no adapter, no sidebar sections and no location
        // request.
        if (list != null) {
            mAdapter = new CityListAdapter(this,list);
            mCityListView.setAdapter(mAdapter);
            // State 111 is set before `location()` so the locate row shows it while waiting.
            // Locating starts only now because every location callback writes to `mAdapter`.
            mAdapter.updateLocateState(111);
            mSectionSidebar.setSections(mAdapter.getSections());
            location();

            mAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(String name, String code) {
                    mPresenter.toMainActivity(name, code, getIntent().getBooleanExtra(KEY, true));
                    // With the flag true or absent, the main activity is started by its class-name
                    // string, so this module holds no reference to that class, and this screen
                    // then closes. With false it only closes, returning to the caller.
                    if (getIntent().getBooleanExtra(KEY, true)) {
                        ComponentName componentName = new ComponentName(CityListActivity.this, "cn.talsavia.qiyegou.main.activity.MainActivity");
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                }

                @Override
                public void onLocateClick() {
                    // The locate row resets to 111 and the whole permission and location sequence
                    // runs again.
                    mAdapter.updateLocateState(111);
                    location();
                }

            });

        }

    }

    @Override
    public void getCityInfo(String location, String locationCode) {
        // A null name sets state 666; otherwise state 888 is set together with the city name and
        // code.
        if (location == null) {
            mAdapter.updateLocateState(666);
        } else {
            mAdapter.updateLocateState(888, location, locationCode);
        }
    }
}
