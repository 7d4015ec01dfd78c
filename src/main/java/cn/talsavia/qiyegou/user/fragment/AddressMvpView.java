/*
 * Callback through which the address presenter hands a parent's child regions to the view.
 */
package cn.talsavia.qiyegou.user.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.user.model.AddressBean;

import java.util.List;

/**
 * 地址切换页面
 */
public interface AddressMvpView extends MvpView{
    void setAddressInfo(List<AddressBean> addressBeans);
}
