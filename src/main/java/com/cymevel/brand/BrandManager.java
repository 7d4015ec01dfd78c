/*
 * Gets the Retrofit BrandApi service from the application's repository manager and exposes the
 * share-log call. That call wraps the request bean in a JsonBody and returns an Observable, so
 * callers choose its threads.
 */
package com.cymevel.brand;

import android.content.Context;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.body.JsonBody;

import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.model.BrandRequestBodyBean;

import io.reactivex.Observable;

/**
 * 品牌社 统一管理类
 */

public class BrandManager {
    private BrandApi mRetrofitService;

    public BrandManager(Context context) {
        mRetrofitService = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(BrandApi.class);
    }

    public Observable<BaseEntity<BrandRequestBodyBean>> shareLog(BrandRequestBodyBean idBody) {
        return mRetrofitService.shareLog(new JsonBody(idBody));
    }


}
