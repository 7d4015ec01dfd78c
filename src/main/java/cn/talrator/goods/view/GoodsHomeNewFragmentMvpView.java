/*
 * Callbacks the goods home screen gets from its presenter, on top of user-permission callbacks.
 * They carry a goods list by state, goods types, counts, scanned-code details, whether goods use
 * SKUs, and status-save results.
 */
package cn.talrator.goods.view;

import cn.talrator.base.utils.MvpView.BaseUserPermissMvpView;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.goods.moudle.GoodsNum;
import cn.talrator.goods.moudle.GoodsTypes;

import java.util.List;

public interface GoodsHomeNewFragmentMvpView extends BaseUserPermissMvpView {
    /**
     * 显示商品信息
     * @param info
     */
    void getGoodsListByStateSuccess(GoodsListInfo info);
    void setGoodsTypes(List<GoodsTypes> list);
    void setGoodsStatusSave();
    void setGoodsStatusSave(boolean success,int saveType);
    void getNum(GoodsNum content);
    void setScanCodeInfo(ScanGoodsInfo scanCodeInfo);
    void setSkus(boolean isSkus);
}
