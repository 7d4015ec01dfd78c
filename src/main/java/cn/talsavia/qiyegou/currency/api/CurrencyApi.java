package cn.talsavia.qiyegou.currency.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talsavia.qiyegou.currency.model.Currency;
import cn.talsavia.qiyegou.currency.model.CurrencyItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Merchant coin: the balance of an account and its records by type (1 express, 2 offline, 3 activity, 4 all).
 */
public interface CurrencyApi {

    /**获取商户币余额*/
    @GET("coin/coins/account")
    Observable<BaseEntity<Currency>> toGetCurrency(@Query("sign") String sign, @Query("accountName") String accountName,
                                                   @Query("device") String device);

    /**商户币明细*/
    @GET("coin/coin-logs")
    Observable<BaseEntity<List<CurrencyItem>>> getCurrencyDetail(@Query("type") String type, @Query("page") int page,
                                                                 @Query("size") int size);
}
