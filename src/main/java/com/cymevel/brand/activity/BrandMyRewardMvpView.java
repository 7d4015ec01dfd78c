/*
 * Marker view contract for the reward screen's presenter; it adds no methods.
 */
package com.cymevel.brand.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface BrandMyRewardMvpView extends MvpView {
}
