/**
 * Stand-in wiring for the shop backend: the one setting that points the app at the server stand-in. When the system
 * property app.server (e.g. http://127.0.0.1:8080) is set, every OkHttp request (interceptor()), every Glide image
 * load (register(Registry)) and every URL passed through url(String) goes to its scheme, host and port, path and query
 * kept. While it is set, every other connection of the JVM (the map, update and web SDKs open their own) goes through
 * the server as its proxy, so none leaves this machine. Unset, the code's own URLs stand. A Retrofit request tells the
 * server what its method returns (X-Stand-In-Type; X-Stand-In-Record when it reads one record).
 */
package standin.server;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

public final class ToServer {
    public static final String SETTING = "app.server";

    private static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl server = server();
            if (server == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().url(rewrite(request.url(), server));
            // Tells the stand-in what the calling Retrofit method returns (a List, a ResponseBody...).
            Invocation invocation = request.tag(Invocation.class);
            // A method read as HAL (@HAL) gets the HAL document, whatever it returns.
            if (invocation != null && !isHal(invocation.method())) {
                builder.header("X-Stand-In-Type", invocation.method().getGenericReturnType().toString());
                if (isRecord(invocation.method().getGenericReturnType())) {
                    builder.header("X-Stand-In-Record", "true");
                }
            }
            return chain.proceed(builder.build());
        }
    };

    static {
        final java.net.ProxySelector system = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                HttpUrl server = server();
                String host = uri.getHost();
                if (server == null) {
                    return system.select(uri);
                }
                if (host != null && (host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]"))) {
                    return java.util.Collections.singletonList(java.net.Proxy.NO_PROXY);
                }
                // A plain socket can't take an HTTP proxy: it is sent to the server as a SOCKS proxy, which fails there.
                java.net.Proxy.Type type = "socket".equals(uri.getScheme()) ? java.net.Proxy.Type.SOCKS : java.net.Proxy.Type.HTTP;
                return java.util.Collections.singletonList(new java.net.Proxy(type,
                        new java.net.InetSocketAddress(server.host(), server.port())));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
    }

    private ToServer() {
    }

    private static boolean isHal(java.lang.reflect.Method method) {
        for (java.lang.annotation.Annotation a : method.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals("HAL")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a return type (Observable<BaseEntity<T>>, say) reads one record T: not a List, an array, a ResponseBody
     * or a page (a class with a content, _embedded or page field).
     */
    private static boolean isRecord(java.lang.reflect.Type type) {
        while (type instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.ParameterizedType generic = (java.lang.reflect.ParameterizedType) type;
            Class<?> raw = (Class<?>) generic.getRawType();
            if (java.util.Collection.class.isAssignableFrom(raw) || java.util.Map.class.isAssignableFrom(raw)) {
                return false;
            }
            type = generic.getActualTypeArguments()[0];
        }
        if (!(type instanceof Class) || ((Class<?>) type).isArray() || okhttp3.ResponseBody.class.isAssignableFrom((Class<?>) type)) {
            return false;
        }
        for (java.lang.reflect.Field field : ((Class<?>) type).getDeclaredFields()) {
            if (field.getName().equals("content") || field.getName().equals("_embedded") || field.getName().equals("page")) {
                return false;
            }
        }
        return true;
    }

    /** The server set by app.server, or null. */
    public static HttpUrl server() {
        String value = System.getProperty(SETTING);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** Rewrites scheme, host and port of every request when app.server is set. */
    public static Interceptor interceptor() {
        return INTERCEPTOR;
    }

    /** The URL on the server when app.server is set, else the URL itself. */
    public static String url(String url) {
        HttpUrl server = server();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return server == null || parsed == null ? url : rewrite(parsed, server).toString();
    }

    /** Sends Glide's URL loads through url(String). */
    public static void register(Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(final GlideUrl model, int width, int height, Options options) {
                        Headers headers = new Headers() {
                            @Override
                            public Map<String, String> getHeaders() {
                                return model.getHeaders();
                            }
                        };
                        return http.buildLoadData(new GlideUrl(url(model.toStringUrl()), headers), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl model) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static HttpUrl rewrite(HttpUrl url, HttpUrl server) {
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
