/*
 * Retrofit converter factory that picks one response converter per service method. A @HAL
 * annotation wins first, then a BaseEntity whose type argument is exactly String, and every other
 * type goes through Gson with a strict end-of-document check. Request bodies are always written as
 * UTF-8 JSON by Gson, whatever their annotations say. Runtime parse failures leave the Gson
 * response converter as ExceptionHandle.ResponseThrowable with PARSE_ERROR, so callers see one
 * error type for bad payloads.
 */
package cn.talrator.merchant.library.network.converter;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.merchant.library.network.hal.HALResponseBodyConverter;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson for request and response bodies, with two cases of its own: a method marked @HAL has its
 * re_result parsed as HAL (HALResponseBodyConverter), and a BaseEntity&lt;String&gt; keeps re_result
 * as JSON text (StringResponseBodyConverter), for the caller to parse.
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        // Rejects null at creation, so no converter is ever built around a null Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Checked before the type test, so a @HAL method returning BaseEntity<String> still gets
        // the HAL converter.
        for (Annotation annotation : annotations) {
            if (annotation instanceof HAL) {
                return new HALResponseBodyConverter<>(type, annotation);
            }
        }
        // Only an exact String argument matches; BaseEntity<Object>, or a raw BaseEntity (not a
        // ParameterizedType), falls through to Gson.
        if (type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == BaseEntity.class
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class) {
            return new StringResponseBodyConverter<>();
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    private static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Only RuntimeExceptions are wrapped. An IOException thrown while reading, whether by
            // the stream or by the reader, propagates as it is.
            try {
                T result = adapter.read(jsonReader);
                // A body with more data after the first value, such as two objects back to back,
                // is rejected rather than partly read.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } catch (RuntimeException e) {
                // Malformed bodies reach the observers as parse errors.
                throw new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.PARSE_ERROR);
            } finally {
                // The body is closed on success and failure alike.
                value.close();
            }
        }
    }

    private static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes UTF-8 into an in-memory okio Buffer, matching the charset
            // declared in MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // buffer before this could miss characters still held by the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
