/*
 * Declares the callbacks a view implements, on top of MvpView, to receive commission list items,
 * an invite count, league award data, join-earning results, a path string and a commission-list
 * failure signal.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.CommissionNew;
import cn.talrator.shop.model.InviteCountModel;
import cn.talrator.shop.model.LeagueAwardBean;
import cn.talrator.shop.model.ToJoinEarningModel;

import java.util.List;

public interface ProfitStatisticsMvpView extends MvpView{
    void getCommissionList(List<CommissionNew.EmbeddedBean.OrderBrokerageVoesBean> commission);

    void setInviteCount(InviteCountModel countModel);

    void getLeagueAwardBeanSuccess(LeagueAwardBean leagueAwardBean);
    void getCommissionListFailure();

    void joinAllEarning(String elPath);

    void joinEarnings(ToJoinEarningModel model);
}
