/*
 * Results of loading the address list: the list on success, nothing on failure.
 */
package cn.talsavia.qiyegou.user.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.UserAddress;

import java.util.List;

public interface AddressManageMvpView extends MvpView {
    void getAddressListSuccess(List<UserAddress> userAddresses);

    void getAddressListFailure();
}
