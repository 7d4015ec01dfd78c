/*
 * Fetches reward orders and per-period reward tags through BrandApi and hands each result to the
 * view. Every request is composed with applySchedulers(true) and subscribed with a
 * BaseDefaultObserver. Both the success and error callbacks call the view, and on error they pass
 * null data. getShareMoneyOrder supports paging by giving the view the next link along with the
 * list.
 */
package com.cymevel.brand.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.fragment.BrandGroupBookingMoneyRewardMvpView;
import com.cymevel.brand.model.GroupBookingMoneyOrder;
import com.cymevel.brand.model.GroupBookingMoneyTag;

import java.util.List;

public class BrandGroupBookingMoneyRewardNewPresenter extends BasePresenter<BrandGroupBookingMoneyRewardMvpView> {
    /**
     * Built when the presenter is constructed, from the inherited mManager.
     */
    private BrandApi mShareMoneyApi=mManager.obtainRetrofitService(BrandApi.class);

    /**
     * url is the full request address, so this one method can load the first page or any next-page
     * link returned earlier.
     */
    public void getShareMoneyOrder(String url) {
        mShareMoneyApi.getGroupBookingOrder(url)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<GroupBookingMoneyOrder>() {
                    @Override
                    public void onHandleSuccess(GroupBookingMoneyOrder groupBookingMoneyOrder) {
                        GroupBookingMoneyOrder.EmbeddedBean embeddedBean=groupBookingMoneyOrder.get_embedded();
                        // When the response has no embedded block, the view gets (null, null),
                        // meaning no list and no next page.
                        if(embeddedBean==null){
                            mMvpView.shareMoneyList(null,null);
                        }else{
                            String nextUrl=null;
                            // nextUrl is set only when both the self and next links are present.
                            // For example, with self present and next href "X", the view gets the
                            // list plus "X". With only self present, it gets the list plus null,
                            // which marks the last page.
                            if(groupBookingMoneyOrder.get_links().getSelf()!=null
                                    &&groupBookingMoneyOrder.get_links().getNext()!=null){
                                nextUrl=groupBookingMoneyOrder.get_links().getNext().getHref();
                            }
                            mMvpView.shareMoneyList(groupBookingMoneyOrder.get_embedded().getRewardOrderInfoDetailViews(),nextUrl);
                        }

                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        // On failure the next URL is "" rather than null, which keeps it distinct
                        // from the (null, null) sent when the response has no embedded data.
                        mMvpView.shareMoneyList(null,"");
                    }
                });
    }

    /**
     * Overload chosen by arity: period alone delivers its result to shareMoneyMonth, while the
     * billTime version delivers to shareMoneyDay.
     */
    public void getRewardToDay(int period){
        mShareMoneyApi.getRewardToDay(period).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<GroupBookingMoneyTag>>() {
                    @Override
                    public void onHandleSuccess(List<GroupBookingMoneyTag> groupBookingMoneyTags) {
                        mMvpView.shareMoneyMonth(groupBookingMoneyTags);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        // On failure the view receives null instead of a list.
                        mMvpView.shareMoneyMonth(null);
                    }
                });
    }

    /**
     * Sends billTime along with period to the API's two-argument getRewardToDay and returns the
     * result to shareMoneyDay. On failure it passes null.
     */
    public void getRewardToDay(int period,String billTime){
        mShareMoneyApi.getRewardToDay(period,billTime).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<GroupBookingMoneyTag>>() {
                    @Override
                    public void onHandleSuccess(List<GroupBookingMoneyTag> groupBookingMoneyTags) {
                        mMvpView.shareMoneyDay(groupBookingMoneyTags);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        mMvpView.shareMoneyDay(null);
                    }
                });
    }
}
