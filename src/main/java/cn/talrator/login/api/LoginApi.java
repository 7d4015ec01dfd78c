/*
 * Declares the Retrofit HTTP endpoints behind the login and shop-registration flows: verification
 * codes, code and password login, shop registration and edits, lookups of shops, employees,
 * categories, regions, marketers and dictionary codes, partner-code and shop-name checks, password
 * reset, agreement signing and shop review logs. Each method returns an RxJava Observable that
 * runs its request when subscribed. Every method except getShopCategory wraps its payload in
 * BaseEntity, with Ignore as the type where no payload is read. Methods taking a RequestBody leave
 * building and encoding that body to the caller.
 */
package cn.talrator.login.api;

import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.login.model.Account;
import cn.talrator.login.model.AddressBean;
import cn.talrator.login.model.ChannelContentBean;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.CheckShopNameBean;
import cn.talrator.login.model.EmployeesBean;
import cn.talrator.login.model.LeaderModuleBean;
import cn.talrator.login.model.PhoneBean;
import cn.talrator.login.model.RegistFirstModule;
import cn.talrator.login.model.ShopType;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginApi {
    /**
     *获取短信验证码
     */
    @GET("uuc/verification-codes/sms-template-encode")
    Observable<BaseEntity<String>> getSmsCode3(@Query("mobile") String mobile,
                                               @Query("phoneAlreadyExisting") boolean phoneAlreadyExisting,
                                               @Query("smsTemplateCode") String smsTemplateCode);
    //店铺注册
    @POST("shp/shops/register")
    Observable<BaseEntity<String>> register2(@Body RequestBody requestBody);
    /**
     * 修改店铺信息
     */
    @PUT("shp/shops")
    Observable<BaseEntity<Ignore>> submitDataNew2(@Body RequestBody requestBody);
    //app获取验证码登录
    @POST("lgn/vercodeLogin")
    Observable<BaseEntity<Account>> getVerifyCode(@Body RequestBody requestBody);
    //获取登录验证码
    @POST("lgn/loginVercode")
    Observable<BaseEntity<Ignore>> getLoginVCode(@Body RequestBody requestBody);
    //账号密码登录
    @POST("lgn/pwdLogin")
    Observable<BaseEntity<Account>> toLogin2(@Body RequestBody requestBody);
    //账号密码登录（登录页）
    @POST("lgn/pwdLogin")
    Observable<BaseEntity<Account>> toLogin1(@Body RequestBody requestBody);
    //获取店铺信息
    @GET("shp/shops/{shop-id}")
    Observable<BaseEntity<CheckRegistModule>> getStoreData2(@Path("shop-id") String shopId);
    //获取员工信息
    @GET("dwh/employees/{num}")
    Observable<BaseEntity<EmployeesBean>>getEmployees(@Path("num") String num);
    //获取门店服务类型
    @GET("shp/shops/shop-type")
    Observable<BaseEntity<ShopType>> getShopService(@Query("platformId") String platformId);
    //店铺分类
    @GET("gds/categorie-contact/{id}")
    Observable<ResponseBody> getShopCategory(@Path("id") String id, @Query("shopType") String shopType);
    //店铺分类数据
    @FormUrlEncoded
    @POST("shop2/shop__get_category_data")
    Observable<BaseEntity<RegistFirstModule>> getShopCategoryData(@FieldMap Map<String, Object> fields);
    /**
     * Same path as the two-argument overload below, plus the filter query built from channelno;
     * page and size go out as integer query values.
     */
    @GET("shp/shop-marketers/app-condition")
    Observable<BaseEntity<LeaderModuleBean>> getLeaderlList(@Query("page") int page,@Query("size") int size, @Query("filter") String channelno);
    //获取我的团长列表
    @GET("shp/shop-marketers/app-condition")
    Observable<BaseEntity<LeaderModuleBean>> getLeaderlList(@Query("page") int page,@Query("size") int size);
    //获取地址列表
    @GET("dic/city-codes/pid")
    Observable<BaseEntity<List<AddressBean>>> getAddressList(@Query("parentId") String parentId);
    //邀请码和经销商code校验
    @GET("shp/shops/partner-code")
    Observable<BaseEntity<PartnerShopBean>> checkPartnerCode(@Query("partnerCode") String partnerCode);
    //同店名校验
    @GET("shp/shops/contrast-name")
    Observable<BaseEntity<CheckShopNameBean>> checkShopName(@QueryMap Map<String, Object> field);
    //忘记密码
    @FormUrlEncoded
    @PUT("/uuc/users/reset-pwd/verification-code")
    Observable<BaseEntity<String>> forgetPassword(@Query("userName") String userName, @Field("password") String password, @Query("vCode") String vCode);
    //商家签约协议
    @POST("/shp/shop-agreements")
    Observable<BaseEntity<String>> shopSignAgreement(@Query("shopId") String shopId);
    //获取渠道列表
    @GET("dic/code-tables/pcode/{pcode}")
    Observable<BaseEntity<ChannelContentBean>> getChannelList(@Path("pcode") String pcode);
    /**
     * 查询客服电话
     */
    @GET("dic/code-tables/code/{code}")
    Observable<BaseEntity<PhoneBean>> queryPhone(@Path("code") String code);

    //获取审核进度
    @GET("shp/shop-review-logs/all")
    Observable<BaseEntity<String>> getAuditStep(@Query("shop-id") String platformId);
    //获取审核结果
    @GET("shp/shop-review-logs")
    Observable<BaseEntity<String>> getAuditResult(@Query("shop-id") String platformId);
}
