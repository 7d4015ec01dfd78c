/*
 * Declares the Retrofit endpoints of the user module, each returning an RxJava Observable of a
 * BaseEntity wrapper. They cover shipping addresses, base user info, name and icon updates, a role
 * check, a user lookup by filter, region codes by parent, coupons, messages and unbinding a push
 * id. Endpoints that send data take a ready-built okhttp RequestBody, so callers assemble the
 * payload themselves. The two endpoints marked with HAL name UserAddress as the embedded type
 * under rel "content", and are typed as lists of UserAddress.
 */
package cn.talsavia.qiyegou.user.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.user.model.AddressBean;
import cn.talsavia.qiyegou.user.model.AllCouponBean;
import cn.talsavia.qiyegou.user.model.UserBaseInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Method names are overloaded across different paths: getAddressList() reads user addresses while
 * getAddressList(String) reads region codes by parentId, and updateMessage with or without infoid
 * hits the same PUT path.
 */
public interface UserApi {
    /**
     * %1$s is a positional placeholder for String.format; paging is fixed at page 0 with 10 items
     * and appCode 102.
     */
    String GET_COUPON_INFO = "yhq/coupon-receive/user/%1$s?appCode=102&page=0&size=10";
    /**
     * The string ends in "filter=" with no value, so a filter must be appended for the query to
     * carry one; paging is fixed at page 0 with 15 items.
     */
    String GET_MONEY_INFO = "shp/shop-money-logs/condition?page=0&size=15&filter=";
    /**
     * Fixed to the first page of 20 items and type qyg.
     */
    String GET_MESSAGE_LIST = "bms/pushlist?page=0&size=20&type=qyg";

    /**
     * 编辑个人收货地址
     */
    @PUT("uuc/user-addres")
    Observable<BaseEntity<Ignore>> updateAddress(@Body RequestBody requestbody);


    /**
     * 获取用户个人登录信息
     */
    @GET("uuc/users/baseinfo")
    Observable<BaseEntity<UserBaseInfo>> getShopInfo();

    /**
     * 删除收货地址
     */
    @DELETE("uuc/user-addres/{id}")
    Observable<BaseEntity<Ignore>> delAddress(@Path("id") String accountId);


    /**
     * 获取地址列表
     */
    @HAL(embeddedType = UserAddress.class, rel = "content")
    @GET("uuc/user-addres/user-id")
    Observable<BaseEntity<List<UserAddress>>> getAddressList();

    /**
     * 添加地址
     */
    @POST("uuc/user-addres")
    Observable<BaseEntity<Ignore>> addAddress(@Body RequestBody requestBody);


    /**
     * 修改用户名称
     */
    @PUT("uuc/users")
    Observable<BaseEntity<Ignore>> setUserName(@Body RequestBody requestBody);


    /**
     * 设置头像
     */
    @PUT("uuc/user-icons")
    Observable<BaseEntity<Ignore>> setUserIcon(@Body RequestBody requestBody);

    /**
     * Same path as setUserIcon but POST instead of PUT, so one call creates the icon record and
     * the other edits it.
     */
    @POST("uuc/user-icons")
    Observable<BaseEntity<Ignore>> addUserIcon(@Body RequestBody requestBody);


    /**
     * 校验角色
     *
     */
    @GET("uuc/roles/{role-id}")
    Observable<BaseEntity<Ignore>> getUserRoles(@Path("role-id") int roleId);


    /**
     * The filter string goes out unchanged as the filter query value, which Retrofit URL-encodes;
     * the result is read as HAL content holding UserAddress items.
     */
    @HAL(embeddedType = UserAddress.class, rel = "content")
    @GET("uuc/users")
    Observable<BaseEntity<List<UserAddress>>> getCustomer(@Query("filter") String jString);

    /**
     * 获取地址列表
     */
    @GET("dic/city-codes/pid")
    Observable<BaseEntity<List<AddressBean>>> getAddressList(@Query("parentId") String addressIds);

    /**
     * 获取优惠卷信息
     */
    @GET("yhq/coupon-receive/user")
    Observable<BaseEntity<AllCouponBean>> getAllCoupon(@Query("appCode") String appCode,@Query("isUse") String isUse, @Query("page") int page, @Query("size") int size);

    /**
     * 消息 删除
     */
    @DELETE("bms/delete/{id}")
    Observable<BaseEntity<Ignore>> deleteMessage(@Path("id") String recordId);

    /**
     * 消息 设置已读
     */
    @PUT("bms/inforead")
    Observable<BaseEntity<Ignore>> updateMessage();

    /**
     * 消息 设置某一条消息已读
     */
    @PUT("bms/inforead")
    Observable<BaseEntity<Ignore>> updateMessage(@Query("infoid") String recordId);

    /*
     * 解绑极光id
     */
    @DELETE("bms/quitpushid")
    Observable<BaseEntity<String>> quitPush(@Query("jpushid") String jpushid,
                                         @Query("usertype") String usertype
    );

}
