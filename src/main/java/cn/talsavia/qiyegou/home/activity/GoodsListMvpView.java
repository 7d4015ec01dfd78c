/*
 * Callbacks that report loads of new goods and of home modules; each module result or failure also
 * carries the int position the caller passed.
 */
package cn.talsavia.qiyegou.home.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;

public interface GoodsListMvpView extends MvpView {
    void getNewGoodsSuccess(NewGoodsBean bean);
    void getNewGoodsFailure();
    void getHomeModuleSuccess(HomeModuleBean bean, int position);
    void getHomeModuleFailure(int position);
}
