/*
 * Store settings screen that hosts a one-tab pager. init gets a fragment by ARouter path, adds it
 * to a pager adapter and sets that adapter on the view pager, then links the sliding tab layout to
 * the pager with the title array. A click on the back view, wired by @OnClick, finishes the
 * activity.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.adapter.CommonViewPagerAdapter;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 描述：店铺基本设置页面
 */
@Route(path = "/ShopModule/activity/setStoreData_activity")
public class StoreBaseSetActivity extends BaseActivity {
  @BindView(R.id.merge_shop_home_tab)
  SlidingTabLayout mMergeShopHomeTab;
  @BindView(R.id.merge_viewpager)
  ViewPager mMergeViewpager;
  /**
   * Holds one title, matching the one fragment that init adds to the pager.
   */
  private String[] tabTitle = new String[]{"店铺设置"};

  @Override
  protected int setLayoutResID() {
    return R.layout.fragment_store_set;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
    // The navigation result is cast to Fragment and added at index 0.
    commonViewPagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/ShopModule/activity/setStoreData_base_fragment").navigation(), 0);
    mMergeViewpager.setAdapter(commonViewPagerAdapter);
    // Runs after the adapter is set, so the tab layout attaches to a pager that already has its
    // page.
    mMergeShopHomeTab.setViewPager(mMergeViewpager, tabTitle);
    closeProgress();
  }

  @OnClick(R.id.title_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected int statusBarColor() {
    return R.color.white;
  }
}
