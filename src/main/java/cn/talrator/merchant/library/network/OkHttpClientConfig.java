/*
 * Assembles an OkHttpClient from a fluent Builder that callers obtain through with(context) and
 * finish with build(). The builder only records settings. build() checks the context, supplies a
 * default cache interceptor when a cache is set, and hands itself to the private constructor,
 * which copies every setting onto an OkHttp builder. Interceptors are added in a fixed order:
 * auth, token refresh, logging, data adaptation, caching, then custom ones.
 */
package cn.talrator.merchant.library.network;

import android.content.Context;

import cn.talrator.merchant.library.network.interceptor.AdapterInterceptor;
import cn.talrator.merchant.library.network.interceptor.AuthInterceptor;
import cn.talrator.merchant.library.network.interceptor.CacheInterceptor;
import cn.talrator.merchant.library.network.interceptor.LoggingInterceptor;
import cn.talrator.merchant.library.network.interceptor.TokenInterceptor;
import cn.talrator.utils.app.Executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientConfig {
    private OkHttpClient mOkHttpClient;

    private OkHttpClientConfig(Builder builder) {
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        // Without a caller-supplied executor, the dispatcher runs calls on the shared executor
        // from Executor.getExecutor().
        if (builder.mExecutorService == null) {
            builder1.dispatcher(new Dispatcher(Executor.getExecutor().getExecutorService()));
        } else {
            builder1.dispatcher(new Dispatcher(builder.mExecutorService));
        }
        if (builder.hostnameVerifier != null) {
            builder1.hostnameVerifier(builder.hostnameVerifier);
        }
        // Timeouts are read as seconds, and each defaults to 15 unless the builder changed it.
        builder1.readTimeout(builder.readTimeout, TimeUnit.SECONDS);
        builder1.writeTimeout(builder.writeTimeout, TimeUnit.SECONDS);
        builder1.connectTimeout(builder.connectTimeout, TimeUnit.SECONDS);
        // Auth and token interceptors are on by default. A custom instance replaces the default
        // class, but only while its flag stays true.
        if (builder.isAuth) {
            if (builder.authInterceptor == null) {
                builder1.addInterceptor(new AuthInterceptor());
            } else {
                builder1.addInterceptor(builder.authInterceptor);
            }
        }
        if (builder.isRefreshToken) {
            if (builder.tokenInterceptor == null) {
                builder1.addInterceptor(new TokenInterceptor());
            } else {
                builder1.addInterceptor(builder.tokenInterceptor);
            }
        }
        if (builder.isPrintLog) {
            builder1.addInterceptor(new LoggingInterceptor(false));
        }
        if (builder.isAdapterData) {
            builder1.addInterceptor(new AdapterInterceptor());
        }
        // The cache interceptor is added both as an application and as a network interceptor, so
        // it sees every call and also the responses that really came from the network. It is never
        // added without a cache, so setCacheInterceptor alone has no effect.
        if (builder.mCache != null) {
            builder1.cache(builder.mCache);
            builder1.addInterceptor(builder.cacheInterceptor);
            builder1.addNetworkInterceptor(builder.cacheInterceptor);
        }
        // Custom interceptors keep the order of their addInterceptor calls and run after the
        // built-in ones above.
        for (Interceptor interceptor : builder.interceptors) {
            builder1.addInterceptor(interceptor);
        }
        // This one is appended last, after all custom interceptors.
        builder1.addInterceptor(standin.server.ToServer.interceptor());
        mOkHttpClient = builder1.build();
    }

    private OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Fields hold settings only until build(). Each build creates a fresh OkHttp builder, so one
     * Builder can produce several clients.
     */
    public static class Builder {

        private Cache mCache;
        private boolean isPrintLog = true;
        private boolean isAdapterData = true;
        private boolean isRefreshToken = true;
        private boolean isAuth = true;
        private Context mContext;
        private HostnameVerifier hostnameVerifier;

        private ExecutorService mExecutorService;
        private long readTimeout = 15;
        private long writeTimeout = 15;
        private long connectTimeout = 15;

        private List<Interceptor> interceptors = new ArrayList<>();

        private Interceptor tokenInterceptor;
        private Interceptor authInterceptor;
        private Interceptor cacheInterceptor;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCache(Cache cache) {
            this.mCache = cache;
            return this;
        }

        public Builder isRefreshToken(boolean isRefreshToken) {
            this.isRefreshToken = isRefreshToken;
            return this;
        }

        public Builder isAdapterData(boolean isAdapterData) {
            this.isAdapterData = isAdapterData;
            return this;
        }

        public Builder isPrintLog(boolean isPrintLog) {
            this.isPrintLog = isPrintLog;
            return this;
        }

        public Builder isAuth(boolean isAuth) {
            this.isAuth = isAuth;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        /**
         * 设置连接的默认超时时间
         */
        public Builder setTimeout(long timeout) {
            this.readTimeout = timeout;
            this.writeTimeout = timeout;
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setConnectTimeout(long timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setWriteTimeout(long timeout) {
            this.writeTimeout = timeout;
            return this;
        }

        public Builder setReadTimeout(long timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public Builder setExecutorService(ExecutorService executorService) {
            this.mExecutorService = executorService;
            return this;
        }


        public Builder setTokenInterceptor(Interceptor interceptor) {
            this.tokenInterceptor = interceptor;
            return this;
        }

        public Builder setAuthInterceptor(Interceptor interceptor) {
            this.authInterceptor = interceptor;
            return this;
        }

        public Builder setCacheInterceptor(Interceptor interceptor) {
            this.cacheInterceptor = interceptor;
            return this;
        }


        public Builder addInterceptor(Interceptor interceptor) {
            // Null is rejected at once with IllegalArgumentException. Duplicates are kept, and
            // each copy is added to the client.
            if (interceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            interceptors.add(interceptor);
            return this;
        }

        /**
         * 构建OkHttpClient
         */
        public OkHttpClient build() {
            // The context is used only to create the default CacheInterceptor, yet it is required
            // even when no cache is set.
            if (mContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // A cache without an explicit interceptor gets a CacheInterceptor built from the
            // context. The constructor relies on this, because it adds cacheInterceptor whenever a
            // cache is set.
            if (mCache != null && cacheInterceptor == null) {
                cacheInterceptor = new CacheInterceptor(mContext);
            }
            return new OkHttpClientConfig(this).getOkHttpClient();
        }
    }

    /**
     * Sole entry point, since the Builder constructor is private.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }
}
