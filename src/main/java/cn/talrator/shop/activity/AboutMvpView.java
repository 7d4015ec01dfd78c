/*
 * View callback through which the About presenter delivers the phone entry it looked up.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.PhoneBean;

public interface AboutMvpView extends MvpView{
    void queryPhoneResult(PhoneBean telephoneBean);
}
