/*
 * Checks the location picker opened through its router path. It must request coarse location, fine
 * location and phone state, in that order. The test grants those permissions on the shadow
 * application and also through onRequestPermissionsResult, which starts positioning. Positioning
 * fails here, so the test waits for the failure toast and checks that the screen stays open.
 */
package cn.talsavia.qiyegou.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location picker asks for the location permissions; once they are given it starts AMap's
 * positioning, which has no service on this machine (the server setting keeps its connections here), so the
 * screen tells that positioning failed.
 */
public class RequestLocationActivityTest extends StandInTestBase {

    @Test
    public void asksForLocationAndTellsWhenPositioningFails() throws Exception {
        RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/requestLocation");
        Activity screen = startNext();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Comparing lists makes the order of the requested permissions part of the check.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));

        // Granting on the shadow application makes later permission checks pass; the callback
        // below only reports the result to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Reuses the recorded request code so the activity matches this result to its own request.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "定位失败，请检查定位权限是否开启！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The failure leaves the picker open instead of finishing it.
        assertTrue(!screen.isFinishing());
    }
}
