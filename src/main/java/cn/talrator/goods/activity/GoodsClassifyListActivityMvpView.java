/*
 * Lists the callbacks GoodsClassifyListActivity receives from its presenter: the loaded category
 * list, success of any category change, and error results for delete and edit.
 */
package cn.talrator.goods.activity;

import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface GoodsClassifyListActivityMvpView extends MvpView {
    //获取当前店铺下的商品分类列表成功
    void getGoodsCategoryListSuccess(List<GoodsTypes.SonBean> goodsCategory);
    //对商品分类添加，修改，删除，上移，下移操作成功
    void operationGoodsCategorySuccess();
    //删除商品分类失败
    void deleteGoodsCategoryError(String msg);
    //编辑商品分类失败
    void eidtGoodsCategoryError(String code);
}
