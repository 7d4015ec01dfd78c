/*
 * A presenter bound to plain MvpView that adds no members of its own.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;

public class CountyTerritoryInforPresenter extends BasePresenter<MvpView> {
}
