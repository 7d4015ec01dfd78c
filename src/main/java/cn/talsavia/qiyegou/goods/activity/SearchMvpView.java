package cn.talsavia.qiyegou.goods.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

/**
 * 搜索的view接口
 */
public interface SearchMvpView extends MvpView {
    /**
     * 热搜词列表
     *
     */
    void hotSearchList(List<String> hot);

}
