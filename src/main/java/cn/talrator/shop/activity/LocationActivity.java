/*
 * Lets the user pick a store address on a map and returns it to the caller. After location
 * permission is granted the map uses this activity as its location source; the first successful
 * fix, or a map tap, drops a marker and starts an asynchronous search for points of interest
 * within 2000 m. Results fill the list with the first entry selected, a list tap moves the
 * selection and marker, and the confirm button returns the selected entry as JSON under
 * "merchant_location". isUserClickMap makes the first fix the only one that moves the map, and
 * poiSearch keeps only the latest search's listener attached.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.LocationAddressAdapter;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 如果当前界面需要显示定位蓝点，可参照以下步骤：
 * <p>
 * 1. 实现LocationSource接口 2. 实现activate函数，获取定位蓝点的操作类onLocationChangedListener
 * 3. 实现onResume函数，在函数中调用mapView.onResume(); 4. 实现onPause函数，在函数中调用mapView.onPause();
 * 5. 实现onSaveInstanceState（）函数，在这个函数中要调用mapView.onSaveInstanceState(outState）;
 * 6. 实现onDestroy()函数，在函数中要调用mapview.onDestroy();
 */

@Route(path = "/ShopModule/activity/location")
public class LocationActivity extends BaseActivity
    implements
    LocationSource,
    AMapLocationListener, AMap.OnMapClickListener, View.OnClickListener {

  /**
   * Category names joined by "|", passed as the type filter of every search query.
   */
  private static final String SEARCH_CONTENT =
      "购物服务|住宿服务|道路附属设施|地名地址信息|商务住宅|政府机构及社会团体|交通设施服务|金融保险服务";
  private AMap aMap;
  private MapView mapView;
  private AMapLocationClient mlocationClient;
  private AMapLocationClientOption mLocationOption;
  private LocationSource.OnLocationChangedListener mListener;
  private ListView addressListView;
  private LocationAddressAdapter locationAddressAdapter;
  private View addressRequestingTip;
  private String keyWord;

  /**
   * Becomes true after the first handled fix or the first map tap; from then on location updates
   * no longer move the marker or start searches.
   */
  private boolean isUserClickMap = false;

  private PoiSearch poiSearch;

  @Override
  protected int setLayoutResID() {
    return R.layout.shop_activity_location;
  }

  @Override
  protected void init(final Bundle savedInstanceState) {
    // The progress shown here is closed only when search() runs, and if permission is refused the
    // activity finishes instead.
    showProgress();

    mapView = (MapView) findViewById(R.id.request_location_map);
    addressListView = (ListView) findViewById(R.id.request_location_address_list);
    addressRequestingTip =
        findViewById(R.id.request_location_address_empty_tip);
    locationAddressAdapter = new LocationAddressAdapter(this);
    addressListView.setAdapter(locationAddressAdapter);
    // The MapView must receive onCreate before getMap is used; the lifecycle overrides below keep
    // it in step with the activity.
    mapView.onCreate(savedInstanceState);

    aMap = mapView.getMap();

    addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Location> locations = locationAddressAdapter.getLocations();
        for (int i = 0; i < locations.size(); i++) {
          // Exactly one entry ends up selected, the one tapped, which is what the confirm button
          // looks for.
          locations.get(i).setSelected(i == position);
        }
        locationAddressAdapter.notifyDataSetChanged();
        LatLng latLng =
            new LatLng(locations.get(position).getLatitude(),
                locations.get(position).getLongitude());
        // A list tap only moves the marker; it does not start a new search, so the list stays as
        // it is.
        drawMarkers(latLng);
      }
    });
    // With an empty keyword the search is narrowed only by the category filter and the radius.
    keyWord = "";
    ((TextView) findViewById(R.id.title_operator)).setText("位置");
    ((TextView) findViewById(R.id.title_operator)).setText("确定");
    ((TextView) findViewById(R.id.title_name)).setText(R.string.store_address_choose);
    findViewById(R.id.title_operator).setOnClickListener(this);
    findViewById(R.id.title_back).setOnClickListener(this);

    // Both coarse and fine location are requested; only on success is the map set up, so no
    // location is ever requested without permission.
    PermissionUtil.with(this).setRxPermissions(new RxPermissions(this))
        .request("android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION")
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
   * 设置一些amap的属性
   */
  private void setUpMap() {

    CameraUpdateFactory.zoomTo(32);

    aMap.setOnMapClickListener(this);
    // Setting this activity as the location source and then enabling the location layer leads the
    // map to call activate with its listener.
    aMap.setLocationSource(this);// 设置定位监听
    aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
  }

  /**
   * 定位成功后回调函数
   */
  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    // A fix arriving after deactivate has cleared mListener is ignored.
    if (mListener != null && amapLocation != null) {
      if (amapLocation != null && amapLocation.getErrorCode() == 0) {
        // 首次进入圈块精确定位，之后定位点为用户拖动地图选择的地点
        if (!isUserClickMap) {
          // The flag is set before drawing so that only this first successful fix moves the camera
          // and searches.
          isUserClickMap = true;
          mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
          drawMarkers(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
          // Zooms to level 16 after the marker animation has started toward the fix.
          aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
          search(amapLocation.getLatitude(), amapLocation.getLongitude());
        }
      } else {
        // Failed fixes are only logged; the marker and list stay unchanged.
        Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
      }
    }
  }

  /**
   * 激活定位
   */
  @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    mListener = listener;
    // A client is created only when none exists; deactivate nulls it, so a later activate builds
    // and starts a fresh one.
    if (mlocationClient == null) {
      mlocationClient = new AMapLocationClient(this);
      mLocationOption = new AMapLocationClientOption();
      mlocationClient.setLocationListener(this);
      // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      // 设置定位参数
      mlocationClient.setLocationOption(mLocationOption);
      mlocationClient.startLocation();
    }
  }

  /**
   * 停止定位
   */
  @Override
  public void deactivate() {
    // Clearing the listener first makes onLocationChanged ignore any fix still in flight.
    mListener = null;
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    mlocationClient = null;
  }

  public void drawMarkers(LatLng latLng) {
    // Clearing the map removes the previous marker, so at most one marker is shown at a time.
    aMap.clear();
    aMap.animateCamera(
        CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
    MarkerOptions markerOptions = new MarkerOptions().position(latLng)
        .icon(BitmapDescriptorFactory.defaultMarker()).draggable(true);
    aMap.addMarker(markerOptions);
  }

  @Override
  public void onMapClick(LatLng latLng) {
    // Marking the tap as user-chosen stops a later first fix from moving the marker back to the
    // device location.
    isUserClickMap = true;
    drawMarkers(latLng);
    search(latLng.latitude, latLng.longitude);
  }

  public void search(double latitude, double longitude) {
    // Closes the progress opened in init; on later calls it is simply called again.
    closeProgress();
    if (poiSearch != null) {
      // Detaching the previous listener keeps a slower earlier search from overwriting the results
      // of this one.
      poiSearch.setOnPoiSearchListener(null);
    }
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The tip stays visible and the list empty until a successful result replaces them.
        addressRequestingTip.setVisibility(View.VISIBLE);
        locationAddressAdapter.dataChange(null);
      }
    });
    final PoiSearch.Query query = new PoiSearch.Query(keyWord, SEARCH_CONTENT, "");
    // Requests up to 300 items on page 0 in a single call, so no further pages are fetched.
    query.setPageSize(300);
    query.setPageNum(0);
    poiSearch = new PoiSearch(this, query);

    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

      @Override
      public void onPoiSearched(final PoiResult poiResult, int rCode) {
        closeProgress();
        // Only rCode 1000 fills the list; any other code leaves the list cleared and the tip
        // visible.
        if (rCode == 1000) {
          final List<Location> locations = new ArrayList<>();
          List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
          for (int i = 0; i < poiItems.size(); i++) {
            PoiItem poiItem = poiItems.get(i);

            String cityCode = poiItem.getCityCode();
            String cityName = poiItem.getCityName();
            String adCode = poiItem.getTypeDes();
            String AdName = poiItem.getProvinceName();
            String title = poiItem.getTitle();
            String area = poiItem.getAdName();
            String address = poiItem.getSnippet();
            String proName = poiItem.getProvinceName();
            String cityName2 = poiItem.getCityName();
            Location location = new Location();
            // Builds the address from province, city, district and snippet separated by spaces,
            // e.g. "A", "B", "C", "D" gives "A B C D".
            location.setAddress(proName + " " + cityName2 + " " + area + " " + address);
            location.setTitle(title);

            location.setLatitude(poiItem.getLatLonPoint().getLatitude());
            location.setLongitude(poiItem.getLatLonPoint().getLongitude());
            locations.add(location);
          }
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              addressRequestingTip.setVisibility(View.INVISIBLE);
              // Pre-selecting the first result lets the user confirm without tapping the list.
              if (locations.size() > 0) {
                locations.get(0).setSelected(true);
                locationAddressAdapter.dataChange(locations);
                addressListView.setSelection(0);
              } else {
                locationAddressAdapter.dataChange(locations);
              }
            }
          });
        }
      }

      @Override
      public void onPoiItemSearched(PoiItem poiItem, int i) {

      }
    });

    // The search is bounded to a 2000 m circle around the given point.
    LatLonPoint lp = new LatLonPoint(latitude, longitude);
    poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));// 搜索距离为2000米以内的数据
    poiSearch.searchPOIAsyn();// 异步搜索
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
    // Stopping and destroying the location client here means no fixes are requested while the
    // activity is paused.
    deactivate();
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onDestroy() {
    // The map is torn down before the activity's own destroy runs.
    mapView.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.title_operator) {
      List<Location> locations = locationAddressAdapter.getLocations();
      // With no entries a toast is shown; with entries but none selected, the loop finds nothing
      // and the screen stays open.
      if (locations != null && locations.size() != 0) {
        // return the first selected location
        for (Location location : locations) {
          if (location.isSelected()) {
            Intent intent = new Intent();
            // The caller receives the selected Location serialized with GsonUtil under the key
            // "merchant_location".
            intent.putExtra("merchant_location", GsonUtil.toJson(location));
            setResult(RESULT_OK, intent);
            finish();
            return;
          }
        }
      } else {
        showToast("请选择一个位置。");
      }
    } else if (v.getId() == R.id.title_back) {
      // Back returns RESULT_CANCELED with no data.
      setResult(RESULT_CANCELED);
      finish();
    }
  }
}
