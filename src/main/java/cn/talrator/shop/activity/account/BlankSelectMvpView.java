/*
 * Declares the view callback that receives one selected BlankInfo.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.BlankInfo;

public interface BlankSelectMvpView extends MvpView {
    void getBlankInfo(BlankInfo blankInfo);

}
