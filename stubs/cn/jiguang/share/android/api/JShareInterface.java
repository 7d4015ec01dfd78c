// Stand-in for JShare (cn.jiguang.share.android.api), written from the app's callers.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * Share service stand-in: nothing leaves the device, so every share and user info request
 * answers onError on the main thread, saying the service is not available here.
 */
public class JShareInterface {

    private static final String TAG = "JShare";
    /** Error code passed to onError: no share service on this device. */
    public static final int ERROR_NO_SERVICE = -1;

    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init: local stand-in, nothing is shared");
        }
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = platformFor(platformName);
        final Throwable error = new UnsupportedOperationException("没有可用的分享服务");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, Platform.ACTION_SHARE, ERROR_NO_SERVICE, error);
            }
        });
    }

    public static void getUserInfo(String platformName, final AuthListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = platformFor(platformName);
        final Throwable error = new UnsupportedOperationException("没有可用的授权服务");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, Platform.ACTION_USER_INFO, ERROR_NO_SERVICE, error);
            }
        });
    }

    private static Platform platformFor(String name) {
        if (Wechat.Name.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.Name.equals(name)) {
            return new WechatMoments();
        }
        return new Platform(name);
    }
}
