/*
 * The callback the presenter uses to tell the activity that an account was added.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface AddMoneyAccountMvpView extends MvpView {

    void addAccountSuccess();

}
