package cn.talsavia.qiyegou;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApi {

    @HAL(embeddedType = Navigation.class, rel = "content")
    @GET("chn/chunnel-navigation-code")
    Observable<BaseEntity<List<Navigation>>> getNavigationIcon(@Query("cityCode") String cityCode, @Query("platformId") String platformId);

    /***
     * 企业购消息
     * 获取未读消息数目
     */
    @GET("bms/unreadcount")
    Observable<BaseEntity<String>> getUnreadCount(
            @Query("type") String type
            );


    /**
     * 修改jpushId
     *
     * @param userId        用户Id
     * @param userType      用户类型
     * @param jPushId       jPushId
     * @param osversion     版本号
     * @param ostype        android-1
     * @param manufacturers 厂商
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("bms/savejpushid")
    Observable<BaseEntity<Ignore>> updateJpushId(
            @Query("userid") String userId,
            @Query("usertype") String userType,
            @Query("jpushid") String jPushId,
            @Query("osversion") String osversion,
            @Query("ostype") int ostype,
            @Query("manufacturers") String manufacturers
    );
}
