/*
 * Adds an Authorization header of the form "Bearer " plus the stored access token to each outgoing
 * request, replacing any header already set. When the stored token is empty, the request goes out
 * unchanged.
 */
package cn.talrator.merchant.library.network.interceptor;

import android.support.annotation.NonNull;

import cn.talrator.merchant.library.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private static final String NAME = "Authorization";
    private static final String VALUE = "Bearer ";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request == null)
            return chain.proceed(null);

        //这里只需要在请求里面添加Token就好了
        String accessToken = Preferences.getPreferences().getAccessToken();
        if ("".equals(accessToken))
            return chain.proceed(request);
        Request newRequest = request.newBuilder()
                .header(NAME, VALUE + accessToken)
                .build();

        return chain.proceed(newRequest);
    }
}
