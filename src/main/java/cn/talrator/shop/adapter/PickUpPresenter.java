/*
 * Empty presenter for PickUpMVPView that adds nothing to BasePresenter.
 */
package cn.talrator.shop.adapter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.shop.activity.PickUpMVPView;

public class PickUpPresenter extends BasePresenter<PickUpMVPView> {
}
