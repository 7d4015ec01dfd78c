/*
 * OkHttp interceptor that adds client headers to outgoing requests whenever a stored access token
 * is present. Otherwise the request goes on unchanged.
 */
package cn.talrator.qiyegou.utils.utils;

import android.support.annotation.NonNull;

import cn.talrator.merchant.library.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInfoInterceptor implements Interceptor {

    private static final String SYSTEM = "system";
    private static final String APP = "app";
    private static final String VERSION = "appVersion";
    /**
     * Read once when the class is initialised, so every request sends the same version name.
     */
    private static final String VERSION_NAME = VersionUtils.getVersionName();


    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request == null) {
            return chain.proceed(null);
        }
        String token = Preferences.getPreferences().getAccessToken();
        // Only an empty token skips the headers. A null token is not equal to "", so the headers
        // are still added in that case.
        if ("".equals(token)) {
            return chain.proceed(request);
        }
        Request newRequest = request.newBuilder()
                .header(SYSTEM, "1")
                .header(VERSION, VERSION_NAME)
                .header(APP, "3")
                .build();
        return chain.proceed(newRequest);
    }

}
