/*
 * Callback that delivers one page of leaders, flagged either as a refresh that replaces the list
 * or as a page to append.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.LeaderBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface LeaderChooseListMvpView extends MvpView {
    void getLeaderLsitSuccess(List<LeaderBean> list, boolean isRefresh);
}
