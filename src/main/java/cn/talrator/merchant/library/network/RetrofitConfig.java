package cn.talrator.merchant.library.network;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * What a repository manager supplies to build its Retrofit: the base url, the client and any
 * extra converter and call adapter factories (null for none).
 */
public interface RetrofitConfig {

    String getUrl();

    OkHttpClient getOkHttpClient();

    ArrayList<Converter.Factory> getConverterFactory();

    ArrayList<CallAdapter.Factory> getCallAdapterFactory();
}
