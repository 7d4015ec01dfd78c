package cn.talrator.merchant.library.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Proceeds with the request and hands the response to intercepts(), unless its body is not text
 * (an image, an apk), which goes back untouched.
 */
public abstract class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null || ContentType.notParseable(body.contentType())) {
            return response;
        }
        return intercepts(chain, request, response);
    }

    public abstract Response intercepts(Interceptor.Chain chain, Request request, Response response) throws IOException;
}
