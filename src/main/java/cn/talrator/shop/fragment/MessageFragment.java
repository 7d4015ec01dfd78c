/*
 * Shows a message screen as a tab strip over a pager that holds one notification list fragment,
 * fetched through the router by path. init sizes a status-bar spacer and reads the needFinish
 * argument to decide whether the back arrow is shown. It then builds the adapter and links the
 * tabs to the pager. The back arrow closes the host only when needFinish was set.
 */
package cn.talrator.shop.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.MvpView.MyWorkViewPager;
import cn.talrator.base.utils.adapter.CommonViewPagerAdapter;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.MessageActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@Route(path = "/ShopModule/activity/message_Fragment")
public class MessageFragment extends BaseFragment  {
    @BindView(R2.id.merge_shop_home_tab)
    SlidingTabLayout mMergeShopHomeTab;
    @BindView(R2.id.merge_viewpager)
    MyWorkViewPager mMergeViewpager;
    @BindView(R2.id.view_stute)
    View mViewStute;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    /**
     * One title per adapter page; SlidingTabLayout requires the title count to match the page
     * count, so adding a page needs a matching title.
     */
    private String[] tabTitle = {"通知"};
    private boolean mNeedFinish;

    @Override
    protected int setView() {
        return R.layout.shop_fragment_message;
    }
    private void initTitle() {
        ViewGroup.LayoutParams layoutParams = mViewStute.getLayoutParams();
        // The spacer takes the status bar's height so the tab strip below it is not drawn under
        // the status bar.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(layoutParams);
        // needFinish defaults to false, which hides the back arrow.
        mNeedFinish = getArguments().getBoolean("needFinish", false);
        if (mNeedFinish) {
            mTitleBack.setVisibility(View.VISIBLE);
        } else {
            mTitleBack.setVisibility(View.GONE);
        }

    }

    /**
     * Runs initTitle before building the pager. Both steps use views bound from the layout, so
     * this must run after binding.
     */
    @Override
    protected void init() {
        initTitle();
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment((Fragment) ARouter.getInstance().build("/ShopModule/activity/NotificationListFragment").navigation(),0);

        mMergeViewpager.setOffscreenPageLimit(1);
        mMergeViewpager.setAdapter(adapter);
        mMergeShopHomeTab.setViewPager(mMergeViewpager, tabTitle);

    }


    /**
     * The cast to MessageActivity happens only when needFinish is true, so in that mode the
     * fragment must be hosted by MessageActivity.
     */
    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        if (mNeedFinish)
            ((MessageActivity) getActivity()).destroy();
    }
}
