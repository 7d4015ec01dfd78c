/*
 * Lets one view drive several presenters. requestPresenter attaches the view given to the
 * constructor to this presenter and to each presenter passed in, and remembers them. detachView
 * detaches this presenter and then each presenter it remembers.
 */
package cn.talrator.merchant.library.mvp.presenter;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要加载多个Presenter的页面使用
 */

public class PowerPresenter extends BaseMVPPresenter<MvpView> {
    private List<BaseMVPPresenter> presenters=new ArrayList<>();
    private MvpView mView;

    public PowerPresenter(MvpView mvpView) {
        mView = mvpView;
    }

    @SafeVarargs
    public final <Q extends BaseMVPPresenter> void requestPresenter(Q ...p){
        super.attachView(mView);
        for (BaseMVPPresenter q:p){
            q.attachView(mView);
            this.presenters.add(q);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        for (BaseMVPPresenter q:presenters){
            q.detachView();
        }
    }
}
