/*
 * Talks to the goods API for the batch-add screen: getGoodsBank fetches one page of goods-bank
 * entries for the current shop and keyword, and insertGoodsBankInfo adds chosen goods to that
 * shop. Search results are converted item by item into GoodsInfoSearch and collected into one
 * list. That list is handed to the view only once the stream finishes, so the view receives a
 * whole page at a time. The shop id is read from the stored account on every call.
 */
package cn.talrator.goods.activity.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.activity.activity.AddGoodsBatchActivityMvpView;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodBankInfo;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsBatchActivityPresenter extends BasePresenter<AddGoodsBatchActivityMvpView> {

    /**
     * The Retrofit service is created once per presenter from the inherited manager and serves
     * both requests.
     */
    private GoodsApi goodsApi = mManager.obtainRetrofitService(GoodsApi.class);

    public void getGoodsBank(final String name, int start) {
        // Each call collects into its own fresh list, so two searches in flight never add to the
        // same list.
        final List<GoodsInfoSearch> goodsInfoSearchList = new ArrayList<>();
        // The filter joins shop and keyword, e.g. shop 12 and keyword milk give
        // "shopId::12|name::milk". Pages hold 40, so start 40 requests page "1"; the view treats
        // fewer than 40 results as the last page.
        goodsApi.getGoodsBank("shopId::" + ShopPreferences.getPreferences().getAccount().shopId + "|name::" + name, String.valueOf(start / 40), "40")
                .compose(applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseEntity<GoodBankInfo>, ObservableSource<GoodBankInfo.EmbeddedBean.GoodsBanksBean>>() {
                    // This and the next mapping step run on the io scheduler; delivery switches
                    // back to the main thread before the view is touched.
                    @Override
                    public ObservableSource<GoodBankInfo.EmbeddedBean.GoodsBanksBean> apply(@io.reactivex.annotations.NonNull BaseEntity<GoodBankInfo> goodBankInfoBaseEntity) throws Exception {

                       // On success each goods-bank entry is emitted separately; an empty
                       // goodsBanks list completes with no items and reaches the view as an empty
                       // list.
                       if (goodBankInfoBaseEntity.isSuccess())
                       return Observable.fromIterable(goodBankInfoBaseEntity.getData()._embedded.goodsBanks);
                       else {
                           ToastUtils.makeTextShort(goodBankInfoBaseEntity.getMsg());
                           return null;
                       }
                    }
                }).flatMap(new Function<GoodBankInfo.EmbeddedBean.GoodsBanksBean, ObservableSource<GoodsInfoSearch>>() {
            @Override
            public ObservableSource<GoodsInfoSearch> apply(@io.reactivex.annotations.NonNull GoodBankInfo.EmbeddedBean.GoodsBanksBean goodsBanksBean) throws Exception {
                GoodsInfoSearch searchList = new GoodsInfoSearch();
                // hasShopGoods becomes already, which the screen uses to refuse goods the shop
                // has; price is turned into text by concatenation.
                searchList.already = goodsBanksBean.hasShopGoods;
                searchList.price = goodsBanksBean.price + "";
                searchList.img = goodsBanksBean.image;
                searchList.name = goodsBanksBean.name;
                searchList.id = goodsBanksBean.id;
                return Observable.just(searchList);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsInfoSearch>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GoodsInfoSearch goodsInfoSearch) {
                        goodsInfoSearchList.add(goodsInfoSearch);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        // Any failure along the chain reports null, which the view reads as a
                        // failed request rather than an empty page.
                        mMvpView.setGoodsBank(null);
                        XLog.d(e);
                    }

                    @Override
                    public void onComplete() {
                        // The collected list is delivered in one call once the stream ends.
                        mMvpView.setGoodsBank(goodsInfoSearchList);
                    }
                });

    }

    public void insertGoodsBankInfo(List<GoodsInfoSearch> goodsSelected) {
        StringBuffer ids = new StringBuffer();
        List<String> stringList = new ArrayList<>();
        for(int i = 0;i<goodsSelected.size();i++){
            // Ids are joined with a trailing comma, e.g. ids 3 and 7 give "3,7,"; an empty
            // selection sends an empty string.
            ids.append(goodsSelected.get(i).id+",");
        }

        goodsApi.insertGoodsBank(ShopPreferences.getPreferences().getAccount().shopId+"",
               ids.toString())
                .compose(applySchedulers( false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String result) {
                        // Only success reaches the view, which then resets the count text and the
                        // search box.
                        mMvpView.submitInsertGoodsBank();
                    }
                });
    }
}
