/*
 * Result callbacks the top-up record screen implements: a page of records, or a failure carrying a
 * hasRun flag.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.TopUpListModel;

import java.util.List;

public interface MoneyTopUpListMvpView extends MvpView {
  void topUpListFailure(boolean hasRun);
  void topUpListSuccess(List<TopUpListModel> list);
}
