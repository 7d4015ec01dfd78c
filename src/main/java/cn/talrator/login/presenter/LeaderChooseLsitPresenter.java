/*
 * Loads one page of leader entries, 20 per page and optionally filtered by name, and passes the
 * list to the view along with the refresh flag. A failed request and a response without nested
 * content both reach the view as a null list through the same getLeaderLsitSuccess callback, so
 * the view ends a refresh or a load-more in one place.
 */
package cn.talrator.login.presenter;

import cn.talrator.login.activity.LeaderChooseListMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.LeaderModuleBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;

import com.alibaba.android.arouter.utils.TextUtils;

public class LeaderChooseLsitPresenter extends BasePresenter<LeaderChooseListMvpView> {
    private LoginApi mApi = mManager.obtainRetrofitService(LoginApi.class);

    public void getLeaderList(int page, String name, boolean isStartRefresh) {
        // A null or empty name picks the overload without a name argument, and both branches
        // request a fixed page size of 20.
        toSubscribe(
                TextUtils.isEmpty(name) ? mApi.getLeaderlList(page, 20) : mApi.getLeaderlList(page, 20, name),
                new BaseDisposableObserver<LeaderModuleBean>() {
                    @Override
                    public void onHandleSuccess(LeaderModuleBean module) {
                        super.onHandleSuccess(module);
                        // Each level (module, _embedded, content) is checked in turn, so a partial
                        // response gives the view null instead of throwing.
                        if (module != null && module.get_embedded() != null && module.get_embedded().getContent() != null) {
                            mMvpView.getLeaderLsitSuccess(module.get_embedded().getContent(), isStartRefresh);
                        } else {
                            mMvpView.getLeaderLsitSuccess(null, isStartRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isSubjectError) {
                        super.onHandleError(message, isSubjectError);
                        mMvpView.getLeaderLsitSuccess(null, isStartRefresh);
                    }

                    // onComplete is overridden with an empty body and does not call super, so the
                    // base observer's completion handling does not run.
                    @Override
                    public void onComplete() {
                    }
                },
                true);
    }
}
