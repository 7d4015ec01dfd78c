/*
 * Builds route-planning deep links for the Gaode and Baidu map apps and launches them through
 * intents. It also converts coordinates between the two apps' systems. openGaoDeMap puts its
 * coordinates straight into an amapuri link bound to the Gaode package. openBaiduMap first
 * converts Gaode coordinates with gaoDeToBaidu and then builds a baidumap link. Both launchers
 * catch every exception, so a missing app only prints a stack trace, and the isInstall methods let
 * callers check first.
 */
package cn.talrator.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MapUtils {
    /**
     * 调用高德地图
     *
     * @param host       入参sourceApplication : 第三方调用应用名称。如“amap”	必填
     * @param endLat     访问纬度
     * @param endLongg   访问经度
     * @param stationurl 站点描述 终点名称
     */
    public void openGaoDeMap(Context context, String host, double endLat, double endLongg,
                             String stationurl) {
        try {
            String gaodeUri = getGdMapUri(host, String.valueOf(endLat), String.valueOf(endLongg), stationurl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // With the package set, only Gaode can take the intent; if it is absent, startActivity
            // throws and the catch below absorbs it.
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(gaodeUri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 百度转高德 用传入百度的经纬度
     *
     * @param bd_lat 纬度
     * @param bd_lon 经度
     */
    public double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        // This PI is π × 3000 / 180, about 52.36, the scale factor the offset formula applies, not
        // π itself.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The fixed shift of 0.0065 in longitude and 0.006 in latitude is removed before the
        // radius and angle corrections are subtracted; gaoDeToBaidu adds the same terms back.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        // Element 0 is the longitude (the x term) and element 1 is the latitude, whatever the
        // array name says.
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 调用高德路线 --路线规划
     *
     * @param sourceApplication 入参sourceApplication : 第三方调用应用名称。如“amap”	必填
     * @param gaodeLat          高德纬度
     * @param gaodeLon          高德经度
     * @param stationurl        站点描述 终点名称
     */
    public String getGdMapUri(String sourceApplication, String gaodeLat, String gaodeLon, String stationurl) {
        String url = "amapuri://route/plan/?sourceApplication=%1$s&dlat=%2$s&dlon=%3$s&dname=%4$s&dev=0&t=0";
        return String.format(url, sourceApplication, gaodeLat, gaodeLon, stationurl);
    }

    /**
     * 调用百度路线规划
     *
     * @param gaodeLat   高德纬度
     * @param gaodeLon   高德经度
     * @param stationurl 站点描述 终点名称
     */
    public void openBaiduMap(Context context, double gaodeLat, double gaodeLon, String stationurl) {
        try {
            // gaoDeToBaidu takes the longitude first and returns the longitude at index 0 and the
            // latitude at index 1, hence the swapped indices below.
            double[] bd_lat_lon = gaoDeToBaidu(gaodeLon, gaodeLat);
            String baiduUri = getBaiduMapUri(String.valueOf(bd_lat_lon[1]), String.valueOf(bd_lat_lon[0]), stationurl);
            // Intent.parseUri with no flags makes a view intent for the link; unlike the Gaode
            // path, no package is set.
            context.startActivity(Intent.parseUri(baiduUri, 0));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 高德转百度 用传入高德的经纬度
     *
     * @param gd_lon 高德经度（别弄错）
     * @param gd_lat 高德纬度 （别弄错）
     */
    public double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 调用百度路线
     *
     * @param baiduLat 百度纬度
     * @param baiduLon 百度经度
     */
    public String getBaiduMapUri(String baiduLat, String baiduLon, String stationurl) {
        String stringUri = "baidumap://map/direction?destination=name:%1$s|latlng:%2$s,%3$s&sy=3";
        // The name fills the first slot, so ("39.9", "116.4", "Station") gives
        // destination=name:Station|latlng:39.9,116.4&sy=3.
        return String.format(stringUri, stationurl, baiduLat, baiduLon);
    }

    /**
     * 判断是否安装高德地图
     */
    public boolean isInstallGaoDe(Context context) {
        String packageName = "com.autonavi.minimap";
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, which
            // becomes false; isInstallBaiDu does the same for its package.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否安装百度地图
     */
    public boolean isInstallBaiDu(Context context) {
        String packageName = "com.baidu.BaiduMap";
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
