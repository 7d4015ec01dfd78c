/*
 * Turns a raw HTTP response into a BaseEntity by reading the whole body as one JSON object and
 * copying the re_code, re_message, act and re_result fields it contains. An absent field leaves
 * the entity's own default. The body is closed whether parsing succeeds or fails.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StringResponseBodyConverter<T> implements Converter<ResponseBody, BaseEntity> {
    private static final String RE_CODE="re_code";
    private static final String RE_RESULT="re_result";
    private static final String RE_MESSAGE="re_message";
    private static final String ACT="act";

    @Override
    public BaseEntity convert(ResponseBody value) throws IOException {
        String response=value.string();
        BaseEntity tResultData = null;
        try {
            JSONObject jsonObject=new JSONObject(response);
            tResultData= new BaseEntity();
            if(jsonObject.has(RE_CODE)){
                // optInt coerces numeric strings, so "0" gives 0, while a value such as "abc"
                // falls back to 1.
                tResultData.setCode(jsonObject.optInt(RE_CODE,1));
            }
            if (jsonObject.has(RE_MESSAGE)){
                tResultData.setMessage(jsonObject.optString(RE_MESSAGE));
            }
            if(jsonObject.has(ACT)){
                tResultData.setActtion(jsonObject.optString(ACT));
            }
            if(jsonObject.has(RE_RESULT)){
                // Read as text, so an object or array result arrives as its JSON string for later
                // parsing.
                tResultData.setData(jsonObject.optString(RE_RESULT));
            }

        } catch (JSONException e) {
            // A body that is not a JSON object surfaces as a ResponseThrowable with PARSE_ERROR.
            throw new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.PARSE_ERROR);
        }finally {
            value.close();
        }
        return tResultData;
    }
}
