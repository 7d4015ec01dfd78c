/*
 * Callbacks a presenter uses to deliver one page of EarningInfo rows, or to report a failed load.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.EarningInfo;

import java.util.List;

public interface EarningInfoMvpView extends MvpView {
	// 显示订单列表失败
	void earningListFailure(boolean notGood);

	// 显示订单列表成功
	void earningListSuccess(List<EarningInfo> earningInfos);

}
