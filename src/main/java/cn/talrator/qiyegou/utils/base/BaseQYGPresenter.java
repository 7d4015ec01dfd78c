/*
 * Presenter base that gets the QYGPreferences instance in its constructor, so mPreferences is set
 * before any subclass constructor body runs.
 */
package cn.talrator.qiyegou.utils.base;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;

public abstract class BaseQYGPresenter<T extends MvpView> extends BasePresenter<T> {
    public QYGPreferences mPreferences;

    public BaseQYGPresenter() {
        mPreferences = QYGPreferences.getPreferences();
    }
}
