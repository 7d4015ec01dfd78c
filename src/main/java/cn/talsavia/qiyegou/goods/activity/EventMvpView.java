/*
 * View callbacks for the event screen: a bare failure signal, or the loaded NewGoodsList.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.NewGoodsList;

public interface EventMvpView extends MvpView{
    void getEventFailure();
    void newGoods(NewGoodsList response);
}
