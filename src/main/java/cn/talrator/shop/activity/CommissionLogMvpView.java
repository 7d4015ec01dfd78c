package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.CommissionLog;

import java.util.List;

/**
 * View of the commission log of one goods item.
 */
public interface CommissionLogMvpView extends MvpView {

    /**
     * One page of entries; null when the answer held none.
     */
    void getCommissionList(List<CommissionLog> list);

    void getCommissionListFailure(boolean isNetworkError);
}
