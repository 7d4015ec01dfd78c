/*
 * Strips wrapper types from a declared response type, then hands body parsing to the next
 * converter in Retrofit's chain, so that converter sees only the inner element type.
 */
package cn.talrator.merchant.library.network.livedata;

import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LiveDataResponseBodyConverterFactory extends Converter.Factory {
    private LiveDataResponseBodyConverterFactory() {
    }

    public static LiveDataResponseBodyConverterFactory wrap(Converter.Factory wrapped) {
        return create();
    }

    public static LiveDataResponseBodyConverterFactory create() {
        return new LiveDataResponseBodyConverterFactory();
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType)type;
            // Response<Resource<X>> is unwrapped to Resource<X> only when the Response argument is
            // itself parameterized. A Resource<X> is then reduced to X, so
            // Response<Resource<User>> is parsed as User.
            if (parameterizedType.getRawType() == Response.class && parameterizedType.getActualTypeArguments()[0] instanceof ParameterizedType) {
                parameterizedType = (ParameterizedType)parameterizedType.getActualTypeArguments()[0];
            }

            if (parameterizedType.getRawType() == Resource.class) {
                return retrofit.nextResponseBodyConverter(this, parameterizedType.getActualTypeArguments()[0], annotations);
            }
        }

        // Any other type, including a plain class, passes unchanged to the next converter.
        return retrofit.nextResponseBodyConverter(this, type, annotations);
    }
}
