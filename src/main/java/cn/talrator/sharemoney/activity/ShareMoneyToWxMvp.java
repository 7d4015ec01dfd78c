/*
 * View callbacks the presenter uses to hand the screen goods details first and then a share id.
 */
package cn.talrator.sharemoney.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;

public interface ShareMoneyToWxMvp extends MvpView {
    void getGoodsDetile(ShareMoneyGoodsDetailInfo shareMoneyGoodsDetailInfo);

    void getShareId(String shareId);
}
