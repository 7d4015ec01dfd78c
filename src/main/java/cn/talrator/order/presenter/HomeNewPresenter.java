/*
 * Runs background work for the merchant home screen: registering the device's JPush ID with the
 * server, caching the user's permission ids and the store's business menu, and switching into the
 * qyg purchasing mode. Registration works as a loop. setJpsuhId waits three seconds and calls
 * updateJpushId only when the user is logged in and no ID is recorded yet. A failed upload waits
 * five seconds and calls setJpsuhId again, so attempts repeat until one succeeds, the user is
 * logged out, or the ID is empty. Results are shared through ShopPreferences, Preferences and
 * QYGPreferences rather than returned.
 */
package cn.talrator.order.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;
import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.activity.HomeNewMvpView;
import cn.talrator.order.api.OrderApi;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.VersionUtil;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class HomeNewPresenter extends BasePresenter<HomeNewMvpView> {

    /**
     * Both Retrofit services are created at construction from mManager, which BasePresenter
     * supplies.
     */
    private BaseUserPermissApi mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    private OrderApi mOrderApi = mManager.obtainRetrofitService(OrderApi.class);


    public void updateJpushId(final String RegistrationId) {
        // Sends the ID with the fixed client type "shop", the app version code as text, the flag
        // "1", the lowercased device manufacturer and the logged-in shop's id. getAccount() must
        // return an account, because its shopId is read before the request starts.
        mOrderApi.savejpushid("shop", RegistrationId, VersionUtil.getVersionCode(mMvpView.getContext()) + "", "1",
                Build.MANUFACTURER.toLowerCase(), ShopPreferences.getPreferences().getAccount().shopId).compose(this.applySchedulers(false)).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody o) {
                // Any response body counts as success. The flag stops later setJpsuhId runs from
                // uploading again, and the ID is kept under the key JPushRId.
                ShopPreferences.getPreferences().setIsSetJpushId(true);
                ShopPreferences.getPreferences().setString("JPushRId", RegistrationId);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onError(Throwable e) {
                // This is the retry path: after five seconds the whole check-and-upload in
                // setJpsuhId runs again, including its own three-second delay. Each retry
                // therefore starts about eight seconds after the failure.
                Observable.timer(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setJpsuhId();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getUserPermission() {
        // When the user is not logged in, nothing is requested and the stored roles stay as they
        // are.
        if (!mPreferences.getIsLogin()) {
            return;
        }
        mApi.getUserPermiss().compose(this.applySchedulers(false)).subscribe(new BaseDefaultObserver<UserPermissionBean>() {
            @Override
            public void onHandleSuccess(UserPermissionBean result) {
                if (result != null) {

                    // Joins every permission id with a trailing comma, so ids 3 and 7 give "3,7,".
                    // An empty content list stores an empty string. result._embedded must be
                    // non-null.
                    List<UserPermissionBean.EmbeddedBean.ContentBean> list = result._embedded.content;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i).id);
                        stringBuilder.append(",");
                    }
                    Preferences.getPreferences().setRoles(stringBuilder.toString());
                }
            }

            // Errors are dropped without any view call, so the previously stored roles remain.
            @Override
            public void onHandleError(String message, boolean isServerError) {

            }
        });
    }


    public void  setJpsuhId(){
        // The timer fires on the main thread and is registered through addDispose. map is used
        // only for its side effect and passes the tick through unchanged; the empty subscribe() is
        // what starts it.
        addDispose(Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) {
                if (Preferences.getPreferences().getIsLogin() && !ShopPreferences.getPreferences().getIsSetJpushId()) {
                    String jpushId = JPushInterface.getRegistrationID(mMvpView.getContext());
                    // An empty ID sends nothing and schedules no retry from this call.
                    if (!StringUtils.isEmpty(jpushId)) {
                        updateJpushId(jpushId);
                    }
                }
                return aLong;
            }
        }).subscribe());
    }


    public void getOrderInfoById(int shadowThrowCard, String goodsUrl) {

    }


    public void getStoreBusinessData() {
        mApi.getStoreBusinessData()
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<UserBuisessMenu>() {
                    @Override
                    public void onHandleSuccess(UserBuisessMenu bean) {
                        // The view receives the settings list before it is sorted. Sorting then
                        // reorders that same list in place before it is cached.
                        if(bean!=null&&bean.get_embedded()!=null&&bean.get_embedded().getShopProfessionSettings()!=null){
                            mMvpView.getBuiessDataSuccess(bean.get_embedded().getShopProfessionSettings());
                            if (bean != null && bean.get_embedded() != null && bean.get_embedded().getShopProfessionSettings() != null) {

                                //对集合数据按照 sort 值升序排序
                                Collections.sort(bean.get_embedded().getShopProfessionSettings(), new Comparator<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>() {
                                    @Override
                                    public int compare(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean o1, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean o2) {
                                        // Sorts ascending by sort, so sorts 3, 1, 2 end up as 1,
                                        // 2, 3. Equal values compare as 0, and Collections.sort is
                                        // stable, so they keep their order.
                                        if (o1.getSort() > o2.getSort()) {
                                            return 1;
                                        } else if (o1.getSort() == o2.getSort()) {
                                            return 0;
                                        }
                                        return -1;
                                    }
                                });

                                // The whole bean is cached only after sorting, so readers of the
                                // stored menu see ascending order.
                                ShopPreferences.getPreferences().setUserBuisessMenu(bean);
                            }

                        }

                    }

                    @Override
                    public void onHandleError(String message, boolean isServerError) {
                        super.onHandleError(message, isServerError);
                        // On failure the view gets an empty list, so it still receives a result
                        // callback; the cached menu is left as it was.
                        mMvpView.getBuiessDataSuccess(new ArrayList<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>());
                    }
                });
    }

    public void toSupplierSqr(){
        Intent intent=new Intent();
        // Switches shared state into the qyg mode before launching: sets the merchant role, clears
        // the open-time flag and copies the current shop id into QYGPreferences.
        ShopPreferences.getPreferences().setThreeInOneType("qyg");
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setOpenTime(false);
        QYGPreferences.getPreferences().setShopId(ShopPreferences.getPreferences().getAccount().shopId);

        // If the stored city is the nationwide value 全国, the city list opens first with flag set
        // to true; any other city opens MainActivity directly.
        if("全国".equals(QYGPreferences.getPreferences().getCity())){
            intent.setClass(mMvpView.getContext(), CityListActivity.class);
            intent.putExtra("flag",true);
        }else {
            intent.setClass(mMvpView.getContext(), MainActivity.class);
        }
        mMvpView.getContext().startActivity(intent);
    }
}
