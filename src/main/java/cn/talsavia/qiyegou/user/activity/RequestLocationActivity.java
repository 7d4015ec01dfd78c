/*
 * Lets the user pick a place on an AMap 2D map and returns it as JSON to the calling screen. Once
 * location permissions are granted, setUpMap makes this activity the map's location source, so the
 * map calls activate, which starts a high-accuracy location client. The first good fix draws a
 * marker and runs a POI search within 2000 m, and map taps run the same nearby search. The search
 * box runs a keyword search in the current city code. onPoiSearched turns results into Location
 * items, selects the first and recentres the map, and the confirm text returns the selected item.
 * The fields query, cityCode, aMapLocation and builder are shared between these steps.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talrator.qiyegou.utils.model.Location;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.adapter.LocationAddressAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/QYG_User_Module/activity/requestLocation")
public class RequestLocationActivity extends BaseQygActivity1 implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, View.OnClickListener, PoiSearch.OnPoiSearchListener {
    /**
     * POI type filter joined with '|', passed as the type argument of the nearby search only; the
     * keyword search passes no type.
     */
    private static final String SEARCH_CONTENT = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.delete_text)
    ImageButton mDeleteText;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.button_search)
    TextView mButtonSearch;
    @BindView(R.id.request_location_map)
    MapView mapView;
    @BindView(R.id.request_location_address_empty_tip)
    LinearLayout addressRequestingTip;
    @BindView(R.id.request_location_address_list)
    ListView addressListView;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    /**
     * Set by the first good fix or by any map tap; once true, later fixes no longer move the
     * marker or start searches, and nothing here resets it.
     */
    private boolean isUserClickMap = false;
    private LocationAddressAdapter locationAddressAdapter;
    /**
     * Device fix kept from the first successful callback; used to build a single entry when a
     * search finds nothing.
     */
    private AMapLocation aMapLocation;
    @BindView(R.id.tv_sel_address)
    TextView mTvSelAddress;
    /**
     * Trimmed search-box text, read by the no-argument search.
     */
    private String keyWord = "";
    /**
     * Reused buffer for building address strings; each use empties it first.
     */
    private StringBuilder builder = new StringBuilder();

    /**
     * Latest query sent; results whose query does not equal it are dropped in onPoiSearched.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Only the nearby search stores its PoiSearch here; the keyword search uses a local one.
     */
    private PoiSearch poiSearch;// POI搜索
    /**
     * Filled from the first location fix and then overwritten by each POI result, and used as the
     * area of the keyword search.
     */
    private String cityCode = "";


    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_location;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        locationAddressAdapter = new LocationAddressAdapter(this);
        addressListView.setAdapter(locationAddressAdapter);
        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        aMap = mapView.getMap();
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped position as selected, refreshes the list and moves the map
                // there; the confirm click later reads this flag.
                List<Location> addressList = locationAddressAdapter.getLocations();
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setSelected(i == position);
                }
                locationAddressAdapter.notifyDataSetChanged();
                move(addressList.get(position)
                        .getLatitude(), addressList.get(position)
                        .getLongitude());
            }
        });

        // The no-argument init wires the search bar and buttons; it is separate from the
        // overridden init(Bundle).
        init();//初始化界面

        // Map setup runs only when every requested permission is granted; a denial closes the
        // screen without setting a result.
        PermissionUtil.with(this)
                .setRxPermissions(new RxPermissions(this))
                .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_PHONE_STATE")
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        setUpMap();
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        finish();
                    }
                }).build();
    }

    /**
     * Sets zoom 16, then drawMarkers animates the camera to the point and places a single marker
     * there.
     */
    private void move(double locationLatitude, double locationLongitude) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        drawMarkers(new LatLng(locationLatitude, locationLongitude));
    }

    /**
     * 初始化界面
     */
    private void init() {
        mTvSelAddress.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mEditSearch.setHint("搜索地址");
        mDeleteText.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //修改回车键功能
                    keyWord = mEditSearch.getText().toString().trim();
                    search();
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete and search buttons show only for non-blank text, so input of only
                // spaces hides them.
                if (mEditSearch.getText().toString().trim().length() > 0) {
                    mDeleteText.setVisibility(View.VISIBLE);
                    mButtonSearch.setVisibility(View.VISIBLE);
                } else {
                    mDeleteText.setVisibility(View.GONE);
                    mButtonSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 开启定位
     */
    private void setUpMap() {
        CameraUpdateFactory.zoomTo(32f);
        aMap.setOnMapClickListener(this);
        // Acting as location source makes the map call activate and deactivate, which start and
        // stop the client below.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // mListener is null after deactivate, so fixes that arrive after pause are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Only the first good fix acts, and only if the user has not tapped the map yet;
                // it shows the blue dot, the marker, the city code and a nearby search.
                if (!isUserClickMap) {
                    isUserClickMap = true;
                    //显示系统小蓝点
                    mListener.onLocationChanged(amapLocation);
                    drawMarkers(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
                    aMapLocation = amapLocation;
                    cityCode = amapLocation.getCityCode();
                    search(amapLocation.getLatitude(),amapLocation.getLongitude());
                }
            } else {
                showToast("定位失败，请检查定位权限是否开启！");
                // A failed fix stops the client; it is rebuilt only after deactivate has nulled it
                // and activate runs again.
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                }
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Each activation creates at most one client; deactivate destroys it and sets it to null,
        // so the next activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called from onPause, so locating stops while the screen is hidden.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 绘制标记
     */
    public void drawMarkers(LatLng latLng) {
        // Clearing first removes earlier markers, so at most one marker shows.
        aMap.clear();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true);
        //手动标注图标位置
        aMap.addMarker(markerOption);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Setting the flag here keeps a late first fix from moving the map away from the tapped
        // point.
        isUserClickMap = true;
        drawMarkers(latLng);
        search(latLng.latitude, latLng.longitude);
    }

    /**
     * 搜索地址，附近两公里内
     *
     * @param latitude
     * @param longitude
     */
    public void search(final double latitude, final double longitude) {
        //开始搜索。
        showProgress();
        addressRequestingTip.setVisibility(View.VISIBLE);
        // The list is reset before the new query goes out, and the loading tip stays visible until
        // results are applied.
        locationAddressAdapter.dataChange(null);
        // A new Query replaces the field; if the user taps A and then B, A's late result carries
        // A's query, fails the equals check against B and is dropped.
        query = new PoiSearch.Query("", SEARCH_CONTENT, "");
        //第一个参数表示搜索字符串，
        //第二个参数表示POI搜索类型
        //第三个参数表示POI搜索区域，空字符串代表在全国范围内进行搜索
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // 设置搜索区域为以lp点为圆心，其周围2000米范围
        LatLonPoint latLp = new LatLonPoint(latitude, longitude);
        // Search area is a circle of radius 2000 m around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLp, 2000, true));

        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * Keyword search with no type filter and no bound, limited to cityCode; it hides the keyboard
     * first and runs even when the keyword is empty.
     */
    public void search() {
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);

        //开始搜索。
        showProgress();
        addressRequestingTip.setVisibility(View.VISIBLE);
        locationAddressAdapter.dataChange(null);
        //第一个参数表示搜索字符串
        //第二个参数表示poi搜索类型
        //第三个参数表示poi搜索区域
        query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        // Local instance, so the poiSearch field keeps the last nearby search.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive resume, pause, save and destroy from these lifecycle methods.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭键盘
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);
        mapView.onPause();
        // Stopping location on pause also nulls mListener, so pending fixes are ignored.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sel_address) {
            //选择地址点击事件
            List<Location> addressList = locationAddressAdapter.getLocations();
            // With no results loaded, confirming only shows a toast.
            if (addressList == null || addressList.size() == 0) {
                showToast("请选择一个位置。");
            } else {
                // If no item is selected nothing happens; the selected one is sent back as
                // GsonUtil JSON under the extra "location" with RESULT_OK.
                for (Location address : addressList) {
                    if (address.isSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("location", GsonUtil.toJson(address));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        } else if (id == R.id.title_back) {
            //返回点击事件
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.button_search) {
            keyWord = mEditSearch.getText().toString().trim();
            search();
        } else if (id == R.id.delete_text) {
            mEditSearch.setText("");
        }
    }

    @Override
    public void onPoiSearched(PoiResult searchResult, int code) {
        closeProgress();
        // Any code but 1000 only closes the progress, leaving the list empty and the loading tip
        // visible.
        if (code == 1000) {//搜索poi的结果
            //是否是同一条
            if (searchResult != null && searchResult.getQuery() != null) {
                // Stale results from an earlier query fail this equals check and are ignored.
                if (searchResult.getQuery().equals(query)) {
                    final List<Location> locations = new ArrayList<>();
                    List<PoiItem> poiItems = searchResult.getPois();

                    for (int i = 0; i < poiItems.size(); i++) {
                        PoiItem poiItem = poiItems.get(i);
                        String title = poiItem.getTitle();
                        // The field takes each item's city code, so after the loop it holds the
                        // last item's, which the next keyword search uses; the local on the next
                        // line shadows it.
                        cityCode = poiItem.getCityCode();
                        String cityCode = poiItem.getCityCode();
                        String city = poiItem.getCityName();
                        String province = poiItem.getProvinceName();
                        // Address is province, city, district and title joined by spaces, e.g.
                        // "P", "C", "D", "T" gives "P C D T".
                        builder.delete(0, builder.length())
                                .append(poiItem.getProvinceName() + " ")
                                .append(poiItem.getCityName() + " ")
                                .append(poiItem.getAdName() + " ")
                                .append(title);

                        Location location = new Location();
                        location.setAddress(builder.toString());
                        location.setTitle(title);
                        location.setCity(city);
                        location.setCitycode(cityCode);
                        location.setProvince(province);
                        location.setProvince_adcode(poiItem.getAdCode());
                        location.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        location.setLongitude(poiItem.getLatLonPoint().getLongitude());

                        locations.add(location);
                    }

                    // The list and views are only touched on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addressRequestingTip.setVisibility(View.INVISIBLE);
                            // If nothing is found, a single entry is built from the device's last
                            // fix, when there is one.
                            if (locations.size() == 0 && aMapLocation != null) {
                                builder.delete(0, builder.length());
                                builder.append(aMapLocation.getProvince() + " ")
                                        .append(aMapLocation.getCity() + " ")
                                        .append(aMapLocation.getDistrict() + " ")
                                        .append(aMapLocation.getStreet());

                                Location newAddress = new Location();
                                newAddress.setAddress(builder.toString());
                                newAddress.setTitle(aMapLocation.getAddress());
                                newAddress.setLatitude(aMapLocation.getLatitude());
                                newAddress.setLongitude(aMapLocation.getLongitude());
                                newAddress.setCity(aMapLocation.getCity());
                                newAddress.setCitycode(aMapLocation.getCityCode());
                                newAddress.setProvince(aMapLocation.getProvince());
                                newAddress.setProvince_adcode(aMapLocation.getAdCode());

                                locations.add(newAddress);
                            }
                            // With no results and no device fix, the list is cleared and the map
                            // is left where it is.
                            if (locations.size() == 0) {
                                locationAddressAdapter.dataChange(locations);
                                return;
                            }
                            // The first entry is preselected so confirming works without a tap,
                            // and the map moves to it, which also replaces any tapped marker.
                            locations.get(0).setSelected(true);

                            locationAddressAdapter.dataChange(locations);
                            addressListView.setSelection(0);
                            move(locations.get(0).getLatitude(), locations.get(0).getLongitude());
                        }
                    });

                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem result, int code) {

    }

    @Override
    public String setDialogTipWord() {
        return "获取地址列表中";
    }
}
