/*
 * Configures the shared network layer: it supplies the base URL and the OkHttp client for the
 * RepositoryManager it extends. The client gets the app cache, logging that follows the
 * application's debug flag, and two interceptors, one for app info and one for Chuck.
 */
package cn.talrator.qiyegou.utils.utils;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.OkHttpClientConfig;
import cn.talrator.merchant.library.network.RepositoryManager;

import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

public class QYGRepositoryManager extends RepositoryManager {
    private static final String BASE1 = "http://api-test.shop.example/";
    private static final String BASE2 = "http://api.shop.example/";
    public static final String OLD_BASE = "https://legacy.shop.example/index.php/api/";
    /**
     * Being static final, the value is chosen once when this class initializes, based on the debug
     * flag stored at that moment. Changing the flag later has no effect until the process
     * restarts.
     */
    public static final String BASE_URL = QYGPreferences.getPreferences().getIsDebug() ? BASE1 : BASE2;


    public static final String BASE1_CURRENCY = "http://currency-test.shop.example/sqr-stag/";
    public static final String BASE2_CURRENCY = "http://currency.shop.example/sqr-stag/";


    @Override
    public String getUrl() {
        return BASE_URL;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return OkHttpClientConfig.with(MyApplication.getInstance())
                .setCache(getCache())
                .isPrintLog(MyApplication.getInstance().isDeBug())
                .addInterceptor(new AppInfoInterceptor())
                .addInterceptor(new ChuckInterceptor(MyApplication.getInstance()))
                .build();
    }


}
