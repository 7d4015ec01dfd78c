/*
 * Retries a request once with a fresh access token when the server answers 401. getNewToken posts
 * the stored refresh token to the refresh endpoint synchronously. It stores the access token it
 * finds under re_result and returns it. An empty result means no retry, and the original 401
 * response is returned.
 */
package cn.talrator.merchant.library.network.interceptor;

import android.support.v4.util.ArrayMap;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.network.body.JsonBody;

import com.elvishew.xlog.XLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    private static final String RESULT = "re_result";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() == 401) {
            XLog.d("-----------自动刷新Token------------");
            String newToken;
            // If the refresh call throws, the 401 response is closed before rethrowing so its
            // connection is released.
            try {
                newToken = getNewToken();
            } catch (IOException e) {
                response.close();
                throw e;
            }
            XLog.e("-----------NewToken: " + ("".equals(newToken) ? "" : "***") + "------------");

            // A non-empty token rebuilds the request with a replaced Authorization header. The old
            // response is closed first, and the retry's result is returned as is, with no further
            // refresh even if it is another 401.
            if (!"".equals(newToken)) {
                //使用新的Token，创建新的请求
                Request nowRequest = request.newBuilder()
                        .header("Authorization", "Bearer " + newToken)
                        .build();
                //重新请求
                response.close();
                XLog.d("-----------重新请求数据------------");
                return chain.proceed(nowRequest);
            }
        }

        return response;
    }

    /**
     * 同步请求方式，自动刷新Token
     */
    private synchronized String getNewToken() throws IOException {
        // 通过刷新Token接口，返回现在最新可用的Token

        //这里获取原来缓存的RefreshToken，这个保持不变

        Preferences preferences = Preferences.getPreferences();
        // The method is synchronized on this interceptor, so concurrent 401s through it refresh
        // one after another, each still making its own call. The request is a JsonBody built from
        // a one-entry map keyed refresh_token. It is posted to the base URL plus lgn/refreshToken
        // using the repository manager's client.
        String refreshToken = preferences.getRefreshToken();
        ArrayMap<String, String> requestBodyMap = new ArrayMap<>(1);
        requestBodyMap.put(REFRESH_TOKEN, refreshToken);
        Request.Builder builder = new Request.Builder()
                .url(MyApplication.getInstance().getRepositoryManager().getUrl() + "lgn/refreshToken")
                .post(new JsonBody(requestBodyMap));
        Request newRequest = builder.build();
        Call call = MyApplication.getInstance().getRepositoryManager().okHttpClient().newCall(newRequest);
        //注意:这里使用同步请求方式
        Response response = call.execute();
        if (response.code() == 200) {
            String body = null;
            if (response.body() != null)
                body = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(body);
                // re_result is read as a string and parsed again. This works whether it holds a
                // nested object, whose text optString returns, or a string containing JSON. A
                // missing field, a non-200 status or a parse failure all end in an empty string.
                if (jsonObject.has(RESULT)) {
                    String result = jsonObject.optString(RESULT, "");
                    JSONObject resultJsonObject = new JSONObject(result);
                    if (resultJsonObject.has(ACCESS_TOKEN)) {
                        String accessToken = resultJsonObject.optString(ACCESS_TOKEN, "");
                        //把新的Token从缓存中刷新进去
                        preferences.setAccessToken(accessToken);
                        return accessToken;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        response.close();
        return "";
    }
}
