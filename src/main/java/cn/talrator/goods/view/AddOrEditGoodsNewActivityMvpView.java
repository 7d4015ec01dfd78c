/*
 * Callbacks a presenter sends to the add-or-edit goods screen. They carry image and video upload
 * results in several shapes, and the results of submitting or deleting goods. They also deliver
 * goods types, the distribution type, scanned or edited goods details, a goods code, and the name
 * and id of a newly inserted sort type.
 */
package cn.talrator.goods.view;

import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.goods.moudle.GoodsCodeBean;
import cn.talrator.goods.moudle.GoodsInfoNew;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;

import java.util.List;

public interface AddOrEditGoodsNewActivityMvpView extends BaseUpLoadMvpView {
    void uploadSuccess(List<String> url);
    void uploadVideoSuccess(List<String> url);
    void uploadSuccess(String url,String loadType);
    void uploadSuccess(List<String> url, List<String> loadType);
    void submitGoodsSuccess();
    void setGoodsTypes2(List<GoodsTypes> list);
    void deleteGoodsResult(String result);
    void getDistributionTypeSuccess(int content);
    void setScanCodeInfo(ScanGoodsInfo scanCodeInfo);
    void getGoodsEditInfo(ScanGoodsInfo scanGoodsInfo);
    void getGoodsInfoDetail(GoodsInfoNew goodsInfoDetail);
    void getGoodsCode(GoodsCodeBean scanCodeInfo);
    void insertGoodsSortType(String name,String id);
}
