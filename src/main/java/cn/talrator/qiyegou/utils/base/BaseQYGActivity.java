/*
 * Generic MVP activity base that keeps its parent's view and presenter typing and only overrides
 * statusBarColor with the gcd_header_bg colour.
 */
package cn.talrator.qiyegou.utils.base;

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.qiyegou.utils.R;

public abstract class BaseQYGActivity<V extends MvpView, T extends BaseMVPPresenter<V>> extends BaseMVPActivity<V, T> {

    @Override
    protected int statusBarColor() {
        return R.color.gcd_header_bg;
    }
}
