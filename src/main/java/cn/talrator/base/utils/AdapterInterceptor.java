/*
 * OkHttp interceptor that rewrites response bodies into a single envelope holding re_code,
 * re_result and re_message. Bodies whose content type cannot be parsed, URLs for which isoperate
 * is true and a fixed staging host are passed through untouched. Otherwise, a 200 or 204 becomes a
 * success envelope, a 404 becomes a failure with a fixed message, and other statuses have their
 * error message pulled out of the JSON body.
 */
package cn.talrator.base.utils;

import cn.talrator.base.DubugChangeUrlUtlis;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.interceptor.ContentType;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 适配处理,对数据进行包装,统一返回
 */
public class AdapterInterceptor implements Interceptor {

    private static final String MSG = "msg";
    private static final String MESSAGE = "message";
    private static final String ERROR = "validateErrors";

    private static final String NOT_FOUND = "未找到查询信息";

    private static final String DEFAULT = "\"无返回信息\"";
    private static final String SLASH = "\"";

    /**
     * The raw body is pasted in as a JSON value, so it must already be valid JSON; an empty body
     * is replaced by DEFAULT, which is a quoted JSON string.
     */
    private static final String SUCCESS_FORMAT = "{\"re_code\":0,\"re_result\":%s,\"re_message\":\"\"}";
    private static final String FAILURE_FORMAT = "{\"re_code\":%d,\"re_message\":\"%s\"}";



    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originResponse = chain.proceed(request);
        ResponseBody responseBody = originResponse.body();
        if (responseBody != null && ContentType.notParseable(responseBody.contentType())) {
            return originResponse;
        }

        return intercepts(chain, request, originResponse);
    }



    /**
     * True means the response is left as it is. URLs containing the repository manager's URL
     * always return false, so they are always rewritten; any other URL depends on isIntercept.
     */
    private boolean isoperate(Response response){

        DubugChangeUrlUtlis.newInstance().isIntercept(response.request().url().toString());
        if(response.request().url().toString().contains(MyApplication.getInstance().getRepositoryManager().getUrl())){
            return false;
        }



        return  DubugChangeUrlUtlis.newInstance().isIntercept(response.request().url().toString());
    }
    /**
     * 拦截处理
     */
    Response intercepts(Chain chain, Request request, Response originResponse) throws IOException {

        if(isoperate(originResponse)){
             return originResponse;
        }

        if(originResponse.request().url().toString().contains("http://microservice.example/stag")){
            return originResponse;
        }
        // 类型
        MediaType contentType = originResponse.body().contentType();
        // 返回请求内容
        String content = originResponse.body().string();
        // 构建Response
        Response.Builder builder = originResponse.newBuilder();
        // For example, a 200 with body {"id":1} becomes
        // {"re_code":0,"re_result":{"id":1},"re_message":""}, and an empty 204 becomes a 200 whose
        // re_result is the DEFAULT string.
        if (originResponse.code() == 200 || originResponse.code() == 204) {
            if (content == null || content.length() == 0) {
                content = DEFAULT;
            }
            content = String.format(Locale.CHINESE, SUCCESS_FORMAT, content);
            builder.code(200);
        } else if (originResponse.code() == 404) {
            content = String.format(Locale.CHINESE, FAILURE_FORMAT, originResponse.code(), NOT_FOUND);
            builder.code(200);
        } else {
            if (content != null && content.length() != 0) {
                try {
                    String json = content;
                    // A body that starts with a quote is a JSON string wrapping JSON text; the
                    // tokener unwraps it once before it is parsed as an object.
                    if (SLASH.equals(json.substring(0, 1))) {
                        json = new JSONTokener(json).nextValue().toString();
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String result = "";
                    // Exactly one validateErrors entry gives that entry's message, or "" if it has
                    // none. Otherwise the top-level "message" is used, then "msg". For example, a
                    // 400 with {"message":"bad"} becomes {"re_code":400,"re_message":"bad"} with
                    // status 200.
                    if (jsonObject.has(ERROR)) {
                        JSONArray array = jsonObject.getJSONArray(ERROR);
                        if (array.length() == 1) {
                            result = array.getJSONObject(0).has(MESSAGE) ? array.getJSONObject(0).optString(MESSAGE) : "";
                        } else {
                            if (jsonObject.has(MESSAGE)) {
                                result = jsonObject.optString(MESSAGE);
                            } else if (jsonObject.has(MSG)) {
                                result = jsonObject.optString(MSG);
                            }
                        }
                    } else {
                        if (jsonObject.has(MESSAGE)) {
                            result = jsonObject.optString(MESSAGE);
                        } else if (jsonObject.has(MSG)) {
                            result = jsonObject.optString(MSG);
                        }
                    }
                    content = String.format(Locale.CHINESE, FAILURE_FORMAT, originResponse.code(), escape(result));
                    // A 401 keeps its status; every other error status is turned into 200, so
                    // callers read the failure from re_code.
                    if (originResponse.code() == 401) {
                        builder.code(401);
                    } else {
                        builder.code(200);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is passed on as-is, with its original status.
                    e.printStackTrace();
                    builder.code(originResponse.code());
                }
            } else {
                builder.code(originResponse.code());
            }

        }
        return builder.body(ResponseBody.create(contentType, content)).build();
    }

    /**
     * JSONObject.quote escapes the text and adds surrounding quotes; cutting off the first and
     * last character leaves only the escaped text, ready to sit between the quotes in
     * FAILURE_FORMAT. For example, a"b becomes a\"b.
     */
    private static String escape(String text) {
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }
}
