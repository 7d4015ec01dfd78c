/*
 * Fetches the address list for a student id through the login API and passes it to the view. The
 * request goes through applySchedulers(false). On success, the base observer's handler runs first
 * and the view then receives the list through setAddressInfo. Errors get only the base observer's
 * own handling, and the view is not called.
 */
package cn.talrator.login.presenter;

import cn.talrator.login.api.LoginApi;
import cn.talrator.login.fragment.AddressMvpView;
import cn.talrator.login.model.AddressBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressMvpView> {
    private LoginApi loginApi;
    public AddressPresenter() {
        loginApi = mManager.obtainRetrofitService(LoginApi.class);
    }

    public void getAddressList(String studentId ) {
        loginApi.getAddressList(studentId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<AddressBean>>() {

                    @Override
                    public void onHandleSuccess(List<AddressBean> data) {
                        super.onHandleSuccess(data);
                        mMvpView.setAddressInfo(data);
                    }

                    @Override
                    public void onHandleError(String message, boolean isBizError) {
                        super.onHandleError(message, isBizError);
                    }
                });
    }
}
