/*
 * View contract through which AddressListFragment receives a loaded list of address entries.
 */
package cn.talrator.login.fragment;

import cn.talrator.login.model.AddressBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface AddressMvpView extends MvpView {
    void setAddressInfo(List<AddressBean> addressBeans);

}
