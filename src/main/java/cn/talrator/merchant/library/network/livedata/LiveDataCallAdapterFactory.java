/*
 * Lets Retrofit service methods return LiveData. The factory inspects the declared generic type
 * and picks one of two adapters, depending on whether the element type is a retrofit2 Response or
 * a plain body type.
 */
package cn.talrator.merchant.library.network.livedata;

import android.arch.lifecycle.LiveData;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    private LiveDataCallAdapterFactory() {
    }

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    @Nullable
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next registered call adapter factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        } else if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parametrized as LiveData<Resource> or LiveData<? extends Resource>");
        } else {
            ParameterizedType parameterizedType = (ParameterizedType)returnType;
            Type observableType = getParameterUpperBound(0, parameterizedType);
            Class<?> rawObservableType = getRawType(observableType);
            // LiveData<Response<X>> gets the response adapter with the full Response type. Any
            // other LiveData<X> gets the body adapter with X; for example, LiveData<User> passes
            // User.
            if (rawObservableType == Response.class) {
                if (!(observableType instanceof ParameterizedType)) {
                    throw new IllegalStateException("Response must be parametrized as LiveData<Response<Resource>> or LiveData<Response<? extends Resource>>");
                } else {
                    return new LiveDataResponseCallAdapter(observableType);
                }
            } else {
                return new LiveDataBodyCallAdapter(getParameterUpperBound(0, parameterizedType));
            }
        }
    }
}
