/*
 * Fetches the address list for a given id through UserApi and passes it to
 * AddressMvpView.setAddressInfo. Unlike its sibling presenters, it extends the library
 * BasePresenter directly.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talsavia.qiyegou.user.api.UserApi;
import cn.talsavia.qiyegou.user.fragment.AddressMvpView;
import cn.talsavia.qiyegou.user.model.AddressBean;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressMvpView> {
    private UserApi loginApi;

    public AddressPresenter() {
        super();
        loginApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void getAddressList(String id) {
        loginApi.getAddressList(id).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<AddressBean>>() {
            @Override
            public void onHandleSuccess(List<AddressBean> lists) {
                // The base observer's success handler runs first, and then the view gets the list
                // unchanged.
                super.onHandleSuccess(lists);
                mMvpView.setAddressInfo(lists);
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                // Errors go only to the base observer, so no view method is called when the
                // request fails.
                super.onHandleError(errorMessage, resubscribe);
            }
        });
    }
}
