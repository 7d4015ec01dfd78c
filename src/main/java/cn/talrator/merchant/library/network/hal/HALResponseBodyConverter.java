/*
 * A Retrofit converter that reads a JSON envelope with code, message, act and result fields into a
 * BaseEntity, parsing the result string as HAL. The declared response type's first generic
 * argument decides the path: a plain class is parsed directly, while a generic type yields the
 * items of the first rel from a bare HalRepresentation. Embedded-type hints come from the method's
 * HAL annotation, with include:: entries nested under the rel before them. JSON and Jackson parse
 * errors are rethrown as PARSE_ERROR ResponseThrowables, and the body is closed in every case.
 */
package cn.talrator.merchant.library.network.hal;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalParser;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class HALResponseBodyConverter<T> implements Converter<ResponseBody,BaseEntity> {
    private static final String RE_CODE = "re_code";
    private static final String RE_MESSAGE = "re_message";
    private static final String ACT = "act";
    private static final String RE_RESULT = "re_result";

    private HAL hal;
    private Type type;

    /**
     * The annotation is cast to HAL, so the factory must pass an actual HAL instance.
     */
    public HALResponseBodyConverter(Type type, Annotation hal) {
        this.type = type;
        this.hal = (HAL) hal;
    }

    @Override
    public BaseEntity convert(ResponseBody value) throws IOException {
        // string() reads the whole body at once; the finally block closes it even after parse
        // errors.
        String response=value.string();
        BaseEntity entity;
        try {
            JSONObject jsonObject=new JSONObject(response);
            entity=new BaseEntity();
            if (jsonObject.has(RE_CODE)) {
                // optInt returns 1 if the value is not numeric; a missing key leaves the entity's
                // default code.
                entity.setCode(jsonObject.optInt(RE_CODE,1));
            }
            if (jsonObject.has(RE_MESSAGE)) {
                entity.setMessage(jsonObject.optString(RE_MESSAGE));
            }
            if (jsonObject.has(ACT)) {
                entity.setActtion(jsonObject.optString(ACT));
            }
            // Without a result field the entity keeps no data or next link.
            if (jsonObject.has(RE_RESULT)){
                HalParser halParser= HalParser.parse(jsonObject.optString(RE_RESULT));
                Type requestType = type;

                // The cast requires a parameterized declared type such as BaseEntity<Foo>; a raw
                // type throws ClassCastException, which is not caught here.
                ParameterizedType parameterizedType = (ParameterizedType) requestType;
                Type[] types = parameterizedType.getActualTypeArguments();
                if (types.length > 0) {
                    Type r = types[0];
                    if (r instanceof Class) {
                        HalRepresentation halRepresentation;
                        // With no rels, only the class is used; otherwise the hint list from the
                        // annotation is passed.
                        if (hal.rel().length == 0) { // 单个对象解析
                            halRepresentation = halParser.as((Class) r);
                        } else { // 最后的解析方式
                            halRepresentation = halParser.as((Class) r, createEmbeddedTypeInfoList());
                        }
                        entity.setData(halRepresentation);
                        entity.setNextLink(HalUtils.getLinkHref(halRepresentation, "next"));
                    } else if (r instanceof ParameterizedType) {
                        // A generic argument, such as a list type, is read as a bare
                        // HalRepresentation, and the items under rel[0] are converted to
                        // embeddedType[0], so rel must be non-empty.
                        HalRepresentation halRepresentation = halParser.as(HalRepresentation.class, createEmbeddedTypeInfoList());

                        entity.setData(
                                halRepresentation.getEmbedded().getItemsBy(hal.rel()[0], hal.embeddedType()[0]));

                        entity.setNextLink(HalUtils.getLinkHref(halRepresentation,
                                "next"));
                    }
                } else {
                    throw new IllegalArgumentException("Index 0 not in range [0," + types.length + ") for " + requestType);
                }
            }
        } catch (JsonParseException re) {
            throw new ExceptionHandle.ResponseThrowable(re,ExceptionHandle.ERROR.PARSE_ERROR);
        } catch (JsonMappingException me) {
            throw new ExceptionHandle.ResponseThrowable(me,ExceptionHandle.ERROR.PARSE_ERROR);
        }catch (JSONException e){
            throw new ExceptionHandle.ResponseThrowable(e,ExceptionHandle.ERROR.PARSE_ERROR);
        }finally {
            value.close();
        }
        return entity;
    }

    /**
     * Builds one top-level hint per rel without the include prefix. Example: rel
     * {"orders","include::items","shops"} with types {O,I,P} gives orders(O) with items(I) nested
     * inside, and shops(P) with nothing nested. An include entry at index 0 has no parent and is
     * dropped.
     */
    private List<EmbeddedTypeInfo> createEmbeddedTypeInfoList() {
        List<EmbeddedTypeInfo> list = new ArrayList<>();
        List<Integer> relIndex = new ArrayList<>();
        for (int i = 0, m = hal.rel().length; i < m; i++) {
            if (!hal.rel()[i].contains(HAL.INCLUDE)) {
                relIndex.add(i);
            }
        }
        for (int i = 0; i < relIndex.size(); i++) {
            list.add(
                    EmbeddedTypeInfo.withEmbedded(hal.rel()[relIndex.get(i)], hal.embeddedType()[relIndex.get(i)],
                            createEmbeddedTypeInfo(relIndex.get(i) + 1)));
        }
        return list;
    }

    /**
     * Recursively nests consecutive include entries, each inside the one before it, and stops at
     * the first non-include entry or at the end of the array.
     */
    private List<EmbeddedTypeInfo> createEmbeddedTypeInfo(int i) {
        if (i < hal.rel().length && hal.rel()[i].contains(HAL.INCLUDE)) {
            EmbeddedTypeInfo embeddedTypeInfo =
                    EmbeddedTypeInfo.withEmbedded(hal.rel()[i].replace(HAL.INCLUDE, ""), hal.embeddedType()[i],
                            createEmbeddedTypeInfo(i + 1));
            return Collections.singletonList(embeddedTypeInfo);
        } else {
            return Collections.emptyList();
        }
    }

}
