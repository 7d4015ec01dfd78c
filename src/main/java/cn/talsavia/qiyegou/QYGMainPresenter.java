package cn.talsavia.qiyegou;

import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.VersionUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QYGMainPresenter extends BaseQYGPresenter<QYGMainMvpView> {
    private MainApi mApi;

    public QYGMainPresenter() {
        mApi = mManager.obtainRetrofitService(MainApi.class);
    }

    /**
     * 获取底部导航栏样式
     */
    public void getStyle() {
        mApi.getNavigationIcon(mPreferences.getCityCode(), "102")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<Navigation>>() {
                    @Override
                    public void onHandleSuccess(List<Navigation> data) {
                        List<String> urlList = new ArrayList<>();
                        for (Navigation navigation : data) {
                            urlList.add(navigation.getDefaultImage());
                            urlList.add(navigation.getDefaultSelectionImage());
                        }
                        mMvpView.getNavigation(urlList, data);
                    }

                    @Override
                    public void onHandleError(String errorMsg, boolean showError) {
                        mMvpView.getNavigationFailure();
                    }
                });
    }

    /***
     * 保存JpsuhId
     */
    private void updateJpushId(String rid) {
        mApi.updateJpushId(mPreferences.getUserId()
                , "qyg"
                , rid
                , VersionUtils.getVersionCode() + ""
                , 1
                , Build.MANUFACTURER.toLowerCase())
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore data) {
                        mPreferences.setIsSetJpushId(true);
                    }
                });
    }


    public void setJpushId() {
        setDisposable(
                Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) {
                                if (cn.talrator.merchant.library.Preferences.getPreferences().getIsLogin()) {
                                    String rid;
                                    if (!QYGPreferences.getPreferences().getIsSetJpushId()) {
                                        rid = JPushInterface.getRegistrationID(mMvpView.getContext());
                                        //保存到本地
                                        QYGPreferences.getPreferences().setString("JPushRId", rid);
                                    } else {
                                        //获取JpushId
                                        rid = QYGPreferences.getPreferences().getString("JPushRId");
                                    }

                                    if (!TextUtils.isEmpty(rid)) {
                                        XLog.e("RegistrationID：" + rid);
                                        QYGMainPresenter.this.updateJpushId(rid);
                                    }
                                }
                                return aLong;
                            }
                        }).subscribe());
    }

    public void getMessageList() {
        if (!cn.talrator.merchant.library.Preferences.getPreferences().getIsLogin()) {
            mMvpView.getMessageListSuccess(0);
            return;
        }
        clearMap();
        mApi.getUnreadCount("qyg").compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        mMvpView.getMessageListSuccess(TextFormat.toInt(data));
                    }

                    @Override
                    public void onHandleError(String errorMsg, boolean showError) {
                        mMvpView.getMessageListSuccess(0);
                    }
                });
    }

    public void setDisposable(Disposable disposable) {
        addDispose(disposable);
    }
}
