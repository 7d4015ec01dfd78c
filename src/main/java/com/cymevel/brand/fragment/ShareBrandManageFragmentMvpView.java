/*
 * Presenter callbacks that choose which child page the fragment shows.
 */
package com.cymevel.brand.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface ShareBrandManageFragmentMvpView extends MvpView {

    void isShowNewOrOld(boolean isNew);

    void loadError();
}
