/*
 * View contract for the pick-up screen, adding nothing beyond MvpView.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface PickUpMVPView extends MvpView {

}
