/*
 * MVP view callback through which a presenter delivers a share id as a string.
 */
package cn.talrator.goods.fragment;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface ShareShopMVPView extends MvpView {

    void getShareId(String id);
}
