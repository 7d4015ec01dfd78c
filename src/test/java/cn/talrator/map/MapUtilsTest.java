/*
 * Checks MapUtils' detection of installed map apps against Robolectric's package manager. Nothing
 * is installed at first; then one package is added at a time and both checks are re-run, so each
 * check is seen to react only to its own package.
 */
package cn.talrator.map;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapUtilsTest extends StandInTestBase {

    @Test
    public void anInstalledMapAppCountsAsInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        MapUtils mapUtils = new MapUtils();
        // The package manager starts each test without either package.
        assertFalse(mapUtils.isInstallGaoDe(context));
        assertFalse(mapUtils.isInstallBaiDu(context));

        PackageInfo gaoDe = new PackageInfo();
        gaoDe.packageName = "com.autonavi.minimap";
        shadowOf(context.getPackageManager()).installPackage(gaoDe);
        assertTrue(mapUtils.isInstallGaoDe(context));
        // Installing only the first package leaves the second check false.
        assertFalse(mapUtils.isInstallBaiDu(context));

        PackageInfo baiDu = new PackageInfo();
        baiDu.packageName = "com.baidu.BaiduMap";
        shadowOf(context.getPackageManager()).installPackage(baiDu);
        assertTrue(mapUtils.isInstallBaiDu(context));
    }
}
