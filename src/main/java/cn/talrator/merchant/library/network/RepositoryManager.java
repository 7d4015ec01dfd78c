/*
 * Builds one Retrofit instance on a lazily created OkHttp client and hands out service objects
 * whose Observable-returning methods switch threads on their own. obtainRetrofitService wraps an
 * interface in a dynamic proxy. Each call on the proxy fetches, or creates and caches, the real
 * Retrofit implementation by the interface's canonical name, then forwards to the method with the
 * same name and parameter types. The base URL and extra factories come from the RetrofitConfig
 * hooks.
 */
package cn.talrator.merchant.library.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.converter.MyGsonConverterFactory;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RepositoryManager implements RetrofitConfig {
    private Cache cache;
    /**
     * Holds Retrofit implementations keyed by canonical class name. It is only touched through the
     * synchronized getRetrofitService.
     */
    private final ArrayMap<String, Object> mRetrofitServiceCache = new ArrayMap<>();
    private Retrofit retrofit;
    private OkHttpClient mOkHttpClient;

    public RepositoryManager() {

        final GsonBuilder builder = new GsonBuilder();
        // Every value of class Ignore is left out of Gson serialization and parsing. No field is
        // skipped because of its own attributes.
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return aClass == Ignore.class;
            }
        });
        Gson gson = builder.create();

        // The constructor calls getUrl, okHttpClient and the factory hooks, so subclass overrides
        // run before the subclass's own fields are initialized. MyGsonConverterFactory is
        // registered ahead of any extra factories, and Retrofit uses the first factory that
        // accepts a type.
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(getUrl())
                .client(okHttpClient())
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Both hooks return null here, so both loops are skipped.
        if (getConverterFactory() != null) {
            for (Converter.Factory f : getConverterFactory()) {
                builder1.addConverterFactory(f);
            }
        }
        if (getCallAdapterFactory() != null) {
            for (CallAdapter.Factory f : getCallAdapterFactory()) {
                builder1.addCallAdapterFactory(f);
            }
        }
        retrofit = builder1.build();
    }

    /**
     * Memoizes the client, so the builder in getOkHttpClient runs once per manager, on the first
     * call made from the constructor.
     */
    public final OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = getOkHttpClient();
        }
        return mOkHttpClient;
    }

    /**
     * Only the cache and logging are set here. Auth, token refresh and data adaptation keep the
     * builder's default of enabled, and logging follows isDeBug.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return OkHttpClientConfig.with(MyApplication.getInstance())
                .setCache(getCache())
                .isPrintLog(MyApplication.getInstance().isDeBug())
                .build();
    }

    /**
     * Creation is skipped for names already cached, so every request reuses one implementation per
     * interface.
     */
    private void injectRetrofitService(final Class<?>... services) {
        for (Class<?> service : services) {
            if (!mRetrofitServiceCache.containsKey(service.getCanonicalName())) {
                mRetrofitServiceCache.put(service.getCanonicalName(), retrofit.create(service));
            }
        }
    }

    /**
     * 返回一个代理对象, 拦截接口中的方法, 返回 Observable 的请求在这里切换线程
     *
     * @param serviceClass 请求的接口的类的字节码
     * @param <T>          请求所需要的类型
     * @return 拦截完成后的代理对象
     */
    private <T> T createWrapperService(final Class<T> serviceClass) {
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[]{
                        serviceClass
                }, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, @Nullable final Object[] args) throws Throwable {
                        // For Observable methods, the service lookup and the Retrofit call are
                        // deferred until subscription and run on the single scheduler. The
                        // resulting request is then subscribed on the io scheduler. Any other
                        // return type, such as the Flowable downloads, is invoked directly on the
                        // caller's thread.
                        if (method.getReturnType() == Observable.class) {
                            return Observable.defer(new Callable<ObservableSource<T>>() {
                                @Override
                                public ObservableSource<T> call() throws Exception {
                                    Object retrofitService = getRetrofitService(serviceClass);
                                    Method observableMethod = getRetrofitMethod(retrofitService, method);
                                    Observable<T> apply = (Observable<T>) observableMethod.invoke(retrofitService, args);
                                    return apply.subscribeOn(Schedulers.io());
                                }
                            }).subscribeOn(Schedulers.single());
                        } else {
                            Object retrofitService = getRetrofitService(serviceClass);
                            return getRetrofitMethod(retrofitService, method).invoke(retrofitService, args);
                        }
                    }
                });
    }

    /**
     * 把请求方法映射到正确请求接口的请求方法上
     *
     * @param retrofitService    请求接口
     * @param method 拦截的方法
     * @param <T>    请求所需要的类型
     * @return 请求接口的请求方法
     * @throws NoSuchMethodException 當請求的方法不存在 抛出异常
     */
    private <T> Method getRetrofitMethod(T retrofitService, Method method) throws
            NoSuchMethodException {
        // The Retrofit implementation is a proxy of the same interface, so each interface method
        // has a public match with the same name and parameter types.
        return retrofitService.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    /**
     * 从 Map 中取出对应的 RetrofitService, 没有时先创建并缓存
     *
     * @param serviceClass 请求的接口类的字节码
     * @param <T>          请求所需要的类型
     * @return 请求的接口类
     */
    private synchronized <T> T getRetrofitService(Class<T> serviceClass) {
        // Synchronized, so two threads asking for the same interface cannot both create it.
        if (!mRetrofitServiceCache.containsKey(serviceClass.getCanonicalName())) {
            injectRetrofitService(serviceClass);
        }
        return (T) mRetrofitServiceCache.get(serviceClass.getCanonicalName());
    }

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     *
     * @param service 请求的接口类的字节码
     * @return 包装后的接口代理对象
     */
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // A new wrapper proxy is made on every call. Only the underlying Retrofit implementations
        // are cached.
        return createWrapperService(service);
    }

    public Cache getCache() {
        if (cache == null) {
            // Created on first use in HttpCache under the external cache directory, with a limit
            // of 10 * 1024 * 1024 = 10,485,760 bytes.
            File baseDir = new File(MyApplication.getInstance().getExternalCacheDir(), "HttpCache");
            cache = new Cache(baseDir, 10 * 1024 * 1024);
        }
        return cache;
    }

    public void clearHttpCache() {
        try {
            // Cache.delete closes the cache and removes its stored responses. An IOException is
            // only printed.
            getCache().delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<CallAdapter.Factory> getCallAdapterFactory() {
        return null;
    }

    @Override
    public ArrayList<Converter.Factory> getConverterFactory() {
        return null;
    }

    @Override
    public String getUrl() {
        return CoreApi.BASE_NEW_URL;
    }
}
