package cn.talrator.currency.api;

import java.util.List;

import cn.talrator.currency.model.CurrencyDetail;
import cn.talrator.currency.model.GetCurrency;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Community coin of the shop: the summary, the records by type (1 express, 2 offline payment,
 * 3 activity, 4 consumption) and linking the express account.
 */
public interface CurrencyApi {
    /*社群币汇总*/
    @GET("coin/shop-coins")
    Observable<BaseEntity<GetCurrency>> getCurrency(@Query("shopId") String shopId);

    /*社群币明细*/
    @GET("coin/shop-coin-logs")
    Observable<BaseEntity<List<CurrencyDetail>>> getCurrencyDetail(@Query("shopId") String shopId, @Query("type") String type,
                                                                   @Query("page") int page, @Query("size") int size);

    /*关联账号*/
    @POST("coin/shop-coin-accounts")
    Observable<BaseEntity<String>> bindingAccount(@Body RequestBody requestBody);
}
