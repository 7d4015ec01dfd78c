package cn.talrator.merchant.library.network.interceptor;

import android.content.Context;

import cn.talrator.utils.app.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline, a request is answered from the HTTP cache (up to four weeks old). Online, a response
 * that the server sent without its own Cache-Control is kept for the time the request asked for
 * (its Cache-Control header, as CoreApi.get(url, cache) sends it), or not at all.
 */
public class CacheInterceptor implements Interceptor {

    private static final int MAX_STALE = 60 * 60 * 24 * 28;
    private final Context mContext;

    public CacheInterceptor(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = NetWorkUtils.isConnectedByState(mContext);
        if (!connected) {
            request = request.newBuilder()
                    .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(MAX_STALE, java.util.concurrent.TimeUnit.SECONDS).build())
                    .build();
        }
        Response response = chain.proceed(request);
        if (connected && response.header("Cache-Control") == null) {
            String cacheControl = request.cacheControl().toString();
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl.length() == 0 ? "no-cache" : cacheControl)
                    .build();
        }
        return response;
    }
}
