package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.GoodsSort;

import java.util.List;

/**
 * The first-level sorts of the supplier catalogue.
 */
public interface AllSortMvpView extends MvpView {
    void getSortList(List<GoodsSort> list);
}
