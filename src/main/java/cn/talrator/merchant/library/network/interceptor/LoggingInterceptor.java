/*
 * Logs each call through XLog. The URL is logged before sending. Once the response arrives, a
 * block follows with method, URL, request headers with the token masked, form or JSON parameters,
 * optional response headers, status, content type, body and elapsed time. Responses whose type
 * notParseable flags are returned without being read or logged further. Because logging reads the
 * body, the response is rebuilt from the read text before it is returned.
 */
package cn.talrator.merchant.library.network.interceptor;

import android.text.TextUtils;

import cn.talrator.merchant.library.network.body.JsonBody;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/*
 * 网络请求拦截器,用来拦截请求,打印出LOG
 * */
public class LoggingInterceptor implements Interceptor {
    /**
     * Reused buffer for form parameters, shared by all calls through this instance and guarded by
     * the synchronized block below.
     */
    private StringBuilder sb = new StringBuilder();
    private boolean isPrintResponseHeaders;
    public LoggingInterceptor(boolean isPrintResponseHeaders) {
        this.isPrintResponseHeaders = isPrintResponseHeaders;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        XLog.i("\nRequestUrl: " + originalRequest.url());
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(originalRequest);
        if (response.body() != null && ContentType.notParseable(response.body().contentType())) {
            return response;
        }
        long endTime = System.currentTimeMillis();
        // Measured before the body is read, so it covers the call up to the response but not the
        // body download.
        long time = (endTime - startTime);
        ResponseBody responseBody = response.body();
        String body = responseBody.string();

        XLog.d("\n----------Start----------");
        //打印请求方法
        XLog.v("| RequestMethod: " + originalRequest.method());

        //打印请求Url
        XLog.d("| RequestUrl: " + originalRequest.url());

        //打印请求头部信息,隐藏Token
        Headers requestHeaders = originalRequest.headers();
        if (requestHeaders.get("Authorization") != null) {
            // Only the logged copy is masked; the request that was sent keeps its header.
            requestHeaders = requestHeaders.newBuilder().set("Authorization", "***").build();
        }
        XLog.d("| RequestHeaders: " + "\n" + requestHeaders);

        //打印请求参数
        if (originalRequest.body() instanceof FormBody) {
            synchronized (sb) {
            // Cleared first because the buffer still holds the previous call's text.
            if (sb.length() > 0) {
                sb.delete(0, sb.length());
            }
            FormBody formParam = (FormBody) originalRequest.body();
            for (int i = 0; i < formParam.size(); i++) {
                this.sb.append(formParam.encodedName(i));
                this.sb.append(":");
                // Values are URL-decoded as UTF-8 and empty ones are shown as a placeholder, while
                // names stay encoded. A form a=1 with an empty b logs as {a:1,b:参数为空}, because the
                // trailing comma is removed below.
                this.sb.append(TextUtils.isEmpty(formParam.encodedValue(i)) ? "参数为空" : URLDecoder.decode(formParam.encodedValue(i), "utf-8"));
                this.sb.append(",");
            }
            if (this.sb.length() != 0)
                this.sb.delete(this.sb.length() - 1, this.sb.length());
            XLog.v("| RequestParams: " + "\n");
            printJson("{" + this.sb.toString() + "}");
            }
        } else if (originalRequest.body() instanceof JsonBody) {
            XLog.v("| RequestParams: " + "\n");
            JsonBody jsonParam = (JsonBody) originalRequest.body();
            printJson(jsonParam.getContent());
        }

        //处理判断Response头部信息
        if (isPrintResponseHeaders) {
            XLog.d("| ResponseHeaders: " + "\n" + response.headers());
        }

        //打印返回状态码
        if (response.code() == 200) {
            // Any status other than 200, including other 2xx codes, is logged at error level.
            XLog.d("| ResponseCode: " + response.code() + "\n");
        } else {
            XLog.e("| ResponseCode:" + response.code() + "\n");
        }
        //处理打印Response主体
        MediaType mediaType = responseBody.contentType();
        if (mediaType!=null)
        XLog.d("| ResponseContentType: " + mediaType.toString() + "\n");
        printJson(body);

        XLog.d("----------End:" + time + "毫秒----------");

        //主体已被读取,用读取到的内容构造新的response
        return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
    }

    /**
     * 格式化JSON输出
     */
    private void printJson(String json) {
        try {
            // When XLog.json cannot format the text, it is logged as plain debug text instead.
            XLog.json(json);
        } catch (Exception e) {
            XLog.d(json);
        }
    }
}
