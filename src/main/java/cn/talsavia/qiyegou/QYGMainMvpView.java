package cn.talsavia.qiyegou;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface QYGMainMvpView extends MvpView {

    void getNavigation(List<String> urlList, List<Navigation> list);

    void getNavigationFailure();

    void getMessageListSuccess(int count);
}
