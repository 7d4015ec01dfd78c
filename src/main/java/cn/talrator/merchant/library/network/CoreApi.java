package cn.talrator.merchant.library.network;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.UserIcon;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for generic calls. A relative url resolves against the Retrofit base URL, and
 * an absolute one replaces it. Map values must be non-null because Retrofit rejects null values in
 * query, field and part maps. Streaming downloads return an unbuffered body that the caller must
 * close. Range takes values such as "bytes=1024-" to resume after the first 1024 bytes.
 */
public interface CoreApi {
    String BASE_DEV_URL = "http://dev.merchant-api.example/";
    String BASE_NEW_URL = "https://api.merchant-api.example/";
    /**
     * This is an absolute URL, so upload(file, session, platform, type) posts here whatever base
     * URL Retrofit was built with.
     */
    String UPDATE_IMAGE = "https://upload.merchant-files.example/upload.php";
    /**
     * GET请求
     *
     * @param endUrl 接口地址
     * @param param  接口参数
     */
    @GET
    Observable<BaseEntity<String>> get(@Url String endUrl, @QueryMap Map<String, Object> param);

    @GET
    Observable<BaseEntity<String>> get(@Url String endUrl);

    /**
     * The caller sets Cache-Control per request, and Retrofit omits the header when the value is
     * null.
     */
    @GET
    Observable<BaseEntity<String>> get(@Url String endUrl, @Header(value = "Cache-Control") String cache);

    /**
     * POST请求
     *
     * @param endUrl    接口地址
     * @param parameter 接口参数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<String>> post(@Url String endUrl, @FieldMap Map<String, Object> parameter);

    /**
     * POST请求
     *
     * @param url  接口地址
     * @param body 接口参数
     */
    @POST
    Observable<BaseEntity<String>> postJson(@Url String url, @Body RequestBody body);


    /**
     * PUT请求
     *
     * @param endUrl 接口地址
     * @param param  接口参数
     */
    @PUT
    Observable<BaseEntity<String>> put(@Url String endUrl, @QueryMap Map<String, Object> param);

    /**
     * PUT请求
     *
     * @param url  接口地址
     * @param body 接口参数
     */
    @PUT
    Observable<BaseEntity<String>> put(@Url String url, @Body RequestBody body);

    /**
     * PUT请求
     *
     * @param url  接口地址
     * @param body json接口参数
     */
    @PUT
    Observable<BaseEntity<String>> putJson(@Url String url, @Body RequestBody body);

    /**
     * DELETE请求
     *
     * @param endUrl 接口地址
     * @param param  接口参数
     */
    @DELETE
    Observable<BaseEntity<String>> delete(@Url String endUrl, @QueryMap Map<String, Object> param);

    /**
     * DELETE请求
     *
     * @param endUrl 接口地址
     */
    @DELETE
    Observable<BaseEntity<String>> delete(@Url String endUrl);

    /**
     * 上传文件
     *
     * @param endUrl 接口地址
     * @param params 表单参数
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String endUrl, @PartMap Map<String, RequestBody> params);

    // 包含文件和文本
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> partList);

    /**
     * Flowable 下载文件
     *
     * @param fileUrl 文件地址
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String fileUrl);

    //断点下载
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String fileUrl, @Header("Range") String range);


    /**
     * 上传文件
     *
     * @param file     文件
     * @param session  会话
     * @param platform 平台
     * @param type     类型
     */
    @POST(UPDATE_IMAGE)
    @Multipart
    Observable<BaseEntity<String>> upload(
            @Part MultipartBody.Part file,
            @Part("session") String session,
            @Part("platform") String platform,
            @Part("type") String type);

    /**
     * With no leading slash, this path is appended to the base URL's path instead of replacing it.
     */
    @POST("uuc/upload-inco")
    @Multipart
    Observable<BaseEntity<UserIcon>> upload(@Part MultipartBody.Part file);
}
