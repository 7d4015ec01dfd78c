/*
 * Callbacks the goods-sort screen receives from its presenter: the category list and the banner
 * image URL.
 */
package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.goods.model.Classify;

import java.util.List;

public interface GoodsSortMvpView extends MvpView {
    void getClassify(List<Classify> classifies);

    void initBanner(String url);
}
