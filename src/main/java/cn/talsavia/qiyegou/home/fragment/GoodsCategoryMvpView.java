/*
 * Callbacks through which GoodsCategoryFragment receives the bound ids and the category list, or
 * learns that either request failed.
 */
package cn.talsavia.qiyegou.home.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;

import java.util.List;

public interface GoodsCategoryMvpView extends MvpView{
    void getGoodsCategorySuccess(List<GoodsCategoryNew> result);

    void getGoodsCategoryFailure();

    void getFactorySuccess(List<String> result);

    void getFactoryFailure();
}
