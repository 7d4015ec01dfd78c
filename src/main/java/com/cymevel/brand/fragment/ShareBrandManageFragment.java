/*
 * Hosts one child page inside R.id.framelayout and swaps it according to presenter callbacks and
 * the stored account. Each time the fragment becomes visible, updatePage shows the group-buying
 * list. The presenter can instead call isShowNewOrOld to choose between the list and two
 * permission pages, or loadError to show a fallback list page. switchFragment builds each child
 * through ARouter the first time it is needed, keeps it in a field so later switches reuse that
 * instance, and applies the replacement synchronously.
 */
package com.cymevel.brand.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cymevel.brand.R;
import com.cymevel.brand.presenter.ShareBrandManageFragmentPresenter;

import org.simple.eventbus.EventBus;

@Route(path = "/brand/activity/BrandReleaseGroupBuying_share_money_manage_fragment")
public class ShareBrandManageFragment extends MVPBaseFragment<ShareBrandManageFragmentMvpView, ShareBrandManageFragmentPresenter> implements ShareBrandManageFragmentMvpView {
    /**
     * Child shown for type 1. It is built once and then reused on every later switch to that type.
     */
    private Fragment mShareMoneyFragment;
    /**
     * Child shown for type 2. It uses the same route as mShareErrorFragment2 but is built without
     * the "type" extra, so the two are cached separately.
     */
    private Fragment mShareErrorFragment;
    private Fragment mShareErrorFragment2;
    /**
     * Child shown for type 0. It uses the same route as mShareMoneyFragment but is kept as a
     * separate instance.
     */
    private Fragment mViewFragment;

    @Override
    protected int setView() {
        return R.layout.brand_fragment_share_brand_manage;
    }

    @Override
    protected void init() {
        // Registers with the default EventBus so this fragment can receive posted events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected ShareBrandManageFragmentPresenter createPresenter() {
        return new ShareBrandManageFragmentPresenter();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs every time the fragment becomes visible, so the group-buying list replaces whatever
        // child was shown before.
        updatePage();
    }

    public void updatePage() {
        //只显示拼团列表
        switchFragment(1, true);
    }

    @Override
    public void isShowNewOrOld(boolean isNew) {
        closeProgress();
        // Decision table: isNew false gives type 2, and isNew true with no account or an empty
        // shopTypeCode also gives type 2. Any other shopTypeCode besides "1002" gives type 3, and
        // exactly "1002" gives type 1. For example, shopTypeCode "1003" shows the permission page
        // that was built with type=2.
        if (isNew) {
            Account userData = ShopPreferences.getPreferences().getAccount();
            if (userData == null || TextUtils.isEmpty(userData.shopTypeCode)) {
                switchFragment(2, true);
            } else {
                // The literal comes first, so equals is called on a non-null string.
                if (!"1002".equals(userData.shopTypeCode)){
                    switchFragment(3, true);
                }else {
                    switchFragment(1, true);
                }
            }
        } else {
            switchFragment(2, true);
        }
    }

    @Override
    public void loadError() {
        switchFragment(0, true);
    }

    /**
     * Only types 0 to 3 are handled. For any other value a transaction is begun but never
     * committed, so the shown child stays as it was.
     */
    private void switchFragment(int type, boolean isLogin) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (type == 0) {
            if (mViewFragment == null) {
                // The result of navigation() is cast to Fragment, which holds because the route
                // resolves to a fragment instance.
                mViewFragment = (Fragment) ARouter.getInstance().build("/brand/activity/BrandReleaseGroupBuying_fragment")
                        .navigation();
            }
            transaction.replace(R.id.framelayout, mViewFragment);
            // commitNow applies the replace before returning, so the new child is attached
            // immediately. A transaction committed this way cannot be added to the back stack, so
            // switches are not undoable with Back.
            transaction.commitNow();
        } else if (type == 1) {//拼团列表
            if (mShareMoneyFragment == null) {
                mShareMoneyFragment = (Fragment) ARouter.getInstance().build("/brand/activity/BrandReleaseGroupBuying_fragment")
                        .navigation();
            }
            transaction.replace(R.id.framelayout, mShareMoneyFragment);
            transaction.commitNow();
        } else if (type == 2) {//旧用户没有权限页面
            if (mShareErrorFragment == null) {
                mShareErrorFragment = (Fragment) ARouter.getInstance().build("/solitaire/activity/share_fragment_on_permission")
                        .navigation();
            }
            transaction.replace(R.id.framelayout, mShareErrorFragment);
            transaction.commitNow();
        } else if (type == 3) {
            if (mShareErrorFragment2 == null) {
                mShareErrorFragment2 = (Fragment) ARouter.getInstance().build("/solitaire/activity/share_fragment_on_permission")
                        .withInt("type", 2)
                        .navigation();
            }
            transaction.replace(R.id.framelayout, mShareErrorFragment2);
            transaction.commitNow();
        }
    }


}
