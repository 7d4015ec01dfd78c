/*
 * Adds system=1, app=5 and an appVersion header to each request, but only once an access token is
 * stored; with an empty token the request is sent unchanged. appVersion is the version name with
 * every "v" removed, so "v2.3.1" becomes "2.3.1". header() replaces any existing value with the
 * same name.
 */
package cn.talrator.base.utils;

import android.support.annotation.NonNull;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.utils.app.VersionUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInfoInterceptor implements Interceptor {

    private static final String VERSION = "appVersion";
    private static final String APP = "app";
    private static final String SYSTEM = "system";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (null == request) {
            return chain.proceed(null);
        }

        if ("".equals(Preferences.getPreferences().getAccessToken())) {
            return chain.proceed(request);
        }

        request = request.newBuilder()
                .header(SYSTEM, "1")
                .header(VERSION, VersionUtil.getVersionName(MyApplication.getInstance()).replace("v", ""))
                .header(APP, "5")
                .build();
        return chain.proceed(request);
    }
}
