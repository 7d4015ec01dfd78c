/*
 * Empty fragment base that only fixes the view and presenter generics of MVPBaseFragment.
 */
package cn.talrator.qiyegou.utils.base;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;

public abstract class BaseQYGFragment<V extends MvpView, T extends BaseMVPPresenter<V>> extends MVPBaseFragment<V, T> {

}
