package cn.talrator.merchant.library.network.livedata;

import android.arch.lifecycle.LiveData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a call to LiveData of the whole Response (status, headers, body): the request is sent
 * once, when the LiveData first gets an active observer; a request that fails posts null.
 */
final class LiveDataResponseCallAdapter<R> implements CallAdapter<R, LiveData<Response<R>>> {
    private final Type responseType;

    /**
     * @param responseType Response&lt;X&gt;; the body is converted as X.
     */
    LiveDataResponseCallAdapter(Type responseType) {
        this.responseType = responseType instanceof ParameterizedType
                ? ((ParameterizedType) responseType).getActualTypeArguments()[0] : responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<Response<R>> adapt(final Call<R> call) {
        return new LiveData<Response<R>>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            postValue(response);
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            postValue(null);
                        }
                    });
                }
            }
        };
    }
}
