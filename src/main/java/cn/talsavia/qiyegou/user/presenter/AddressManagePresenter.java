/*
 * Loads the signed-in user's address list through UserApi and passes it straight to the view. On
 * success the list goes through as received, with no null or empty check. Any error calls
 * getAddressListFailure, which receives no message.
 */
package cn.talsavia.qiyegou.user.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.user.activity.AddressManageMvpView;
import cn.talsavia.qiyegou.user.api.UserApi;

import java.util.List;

public class AddressManagePresenter extends BaseQYGPresenter<AddressManageMvpView> {

    private UserApi mApi;

    public AddressManagePresenter() {
        mApi = mManager.obtainRetrofitService(UserApi.class);
    }

    public void getAddressList() {
        mApi.getAddressList().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<UserAddress>>() {
            @Override
            public void onHandleSuccess(List<UserAddress> userAddresses) {
                mMvpView.getAddressListSuccess(userAddresses);
            }

            @Override
            public void onHandleError(String errorMessage, boolean resubscribe) {
                mMvpView.getAddressListFailure();
            }

        });
    }
}
