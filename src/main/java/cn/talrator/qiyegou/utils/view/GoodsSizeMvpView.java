/*
 * Callbacks through which a presenter delivers loaded goods properties, or reports a failed load,
 * to the view.
 */
package cn.talrator.qiyegou.utils.view;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;

public interface GoodsSizeMvpView extends MvpView {
    void getGoodsAttr(GoodsSizeNew goodsSize);
    void getGoodsAttrFail();
}
