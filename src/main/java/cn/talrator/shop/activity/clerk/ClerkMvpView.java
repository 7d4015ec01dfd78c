/*
 * Adds two callbacks to MvpView: a no-argument delete notice and a setter that takes a
 * ClerkOutNewInfo.
 */
package cn.talrator.shop.activity.clerk;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.ClerkOutNewInfo;

public interface ClerkMvpView extends MvpView {

    void deletClerk();

    void setListData( ClerkOutNewInfo list);
}
