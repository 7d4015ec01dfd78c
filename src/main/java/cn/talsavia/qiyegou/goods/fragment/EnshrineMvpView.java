/*
 * Callbacks through which EnshrinePresenter hands the two favourite fragments a page of goods or
 * shops with its next-page URL, or reports a failure.
 */
package cn.talsavia.qiyegou.goods.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.ShopInfo;

import java.util.List;

public interface EnshrineMvpView extends MvpView {
    void getGoodsListSuccess(List<Goods> resultList, String nextUrl);

    void getListFailure();
    void getSupplierListSuccess(List<ShopInfo> resultList, String nextUrl);

}
