/*
 * Rewrites responses from the application's own base URL into one JSON envelope with re_code,
 * re_result and re_message, so callers see a uniform shape. Responses from other addresses, and
 * from addresses containing the gateway prefix in CURRENCY, pass through untouched. Success bodies
 * are wrapped as re_result, and 404 becomes a fixed not-found message. For other errors, the
 * message is pulled out of the JSON body.
 */
package cn.talrator.merchant.library.network.interceptor;

import cn.talrator.merchant.library.MyApplication;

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

public class AdapterInterceptor extends BaseInterceptor {

    private static final String SUCCESS_FORMAT = "{\"re_code\":0,\"re_result\":%s,\"re_message\":\"\"}";
    private static final String FAILURE_FORMAT = "{\"re_code\":%d,\"re_message\":\"%s\"}";
    private static final String MESSAGE = "message";
    private static final String MSG = "msg";
    private static final String SLASH = "\"";
    private static final String DEFAULT = "\"无返回信息\"";
    private static final String NOT_FOUND = "未找到查询信息";
    private static final String ERROR = "validateErrors";
    //访问该地址的接口跳过拦截器
    private static final String CURRENCY = "http://microservice.talrator.cn/sqr-stag";


    @Override
    public Response intercepts(Interceptor.Chain chain, Request request, Response response) throws IOException {
        //判断是否请求的是本应用的接口地址
        if (!response.request().url().toString().contains(MyApplication.getInstance().getRepositoryManager().getUrl())) {
            return response;
        }
        //判断是否经过网关走的接口
        if (response.request().url().toString().contains(CURRENCY)) {
            return response;
        }
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, so from here on the response is rebuilt with a new body at
        // the end, keeping the original media type.
        String content = response.body().string();
        Response.Builder builder = response.newBuilder();

        if (response.code() == 200 || response.code() == 204) {
            //返回正常的数据格式:{"re_code":0,"re_result":[{***}],"re_message":""}
            if (content == null || content.length() == 0) {
                content = DEFAULT;
            }
            // The body is inserted verbatim as the re_result value, so [{"a":1}] becomes
            // {"re_code":0,"re_result":[{"a":1}],"re_message":""}. An empty body becomes the
            // quoted DEFAULT string. Both 200 and 204 leave as 200.
            content = String.format(Locale.CHINESE, SUCCESS_FORMAT, content);
            builder.code(200);
        } else if (response.code() == 404) {
            content = String.format(Locale.CHINESE, FAILURE_FORMAT, response.code(), NOT_FOUND);
            builder.code(200);
        } else {
            if (content != null && content.length() != 0) {
                try {
                    // Backslashes are removed and one pair of surrounding quotes is trimmed, so a
                    // body sent as a JSON string can be parsed as an object. If parsing still
                    // fails, this altered text is what the rebuilt body carries, with the original
                    // status.
                    content = content.replace("\\", "");
                    if (SLASH.equals(content.substring(0, 1)))
                        content = content.substring(1, content.length() - 1);
                    JSONObject jsonObject = new JSONObject(content);
                    String message = "";
                    // A single validateErrors entry supplies the message from its own message
                    // field. With any other count, the top-level message is used, then msg. When
                    // nothing matches, the message stays empty.
                    if (jsonObject.has(ERROR)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(ERROR);
                        if (jsonArray.length() == 1) {
                            if (jsonArray.getJSONObject(0).has(MESSAGE))
                                message = jsonArray.getJSONObject(0).optString(MESSAGE);
                        } else {
                            if (jsonObject.has(MESSAGE)) {
                                message = jsonObject.optString(MESSAGE);
                            } else if (jsonObject.has(MSG)) {
                                message = jsonObject.optString(MSG);
                            }
                        }
                    } else {
                        if (jsonObject.has(MESSAGE)) {
                            message = jsonObject.optString(MESSAGE);
                        } else if (jsonObject.has(MSG)) {
                            message = jsonObject.optString(MSG);
                        }
                    }
                    // quote escapes the text for JSON and the outer quotes are cut off, so a
                    // message that contains a quote or newline still yields a valid re_message.
                    String quoted = JSONObject.quote(message);
                    content = String.format(Locale.CHINESE, FAILURE_FORMAT, response.code(), quoted.substring(1, quoted.length() - 1));
                    // A 401 keeps its status so it still signals an authentication failure. Every
                    // other parsed error is reported as 200, with re_code holding the real status.
                    if (response.code() == 401) {
                        builder.code(401);
                    } else {
                        builder.code(200);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    builder.code(response.code());
                }
            } else {
                builder.code(response.code());
            }
        }

        return builder.body(ResponseBody.create(mediaType, content)).build();
    }
}
