/*
 * Runs the time-limited sale screen: it shows a loading state, sizes the banner, then asks the
 * presenter for data, and the presenter answers through getTimeLimit or getTimeLimitFail. On
 * success it builds one TimeLimitFragment and one "name#status" tab label per session, wires the
 * ViewPager and indicator, opens the tab of the last session with type 2, and starts or collapses
 * the banner carousel. mTabContents, mBuyingDatas and flag are the state shared between the
 * callback and initTab. A reload happens on start, on error retry, and on any event-bus post
 * tagged "refreshTime".
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.GlideImageLoader;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.fragment.TimeLimitFragment;
import cn.talsavia.qiyegou.goods.model.TimeLimitBanner;
import cn.talsavia.qiyegou.goods.model.TimeList;
import cn.talsavia.qiyegou.goods.presenter.TimeLimitPresenter;
import cn.talsavia.qiyegou.goods.view.BuyingPagerIndicator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@SuppressWarnings("ConstantConditions")
@Route(path = "/QYG_Goods_Module/activity/timeLimit")
public class TimeLimitActivity extends BaseQYGActivity<TimeLimitMvpView, TimeLimitPresenter> implements TimeLimitMvpView {


    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.banner)
    Banner mBanner;//banner
    @BindView(R2.id.buying_indicator)
    BuyingPagerIndicator mBuyingPagerIndicator;
    @BindView(R2.id.id_vp)
    ViewPager mViewPager;
    @BindView(R2.id.stateLayout)
    StateLayout mStateLayout;
    /**
     * Parallel to mBuyingDatas: the fragment at index i is shown under the label at the same
     * index.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    private List<String> mBuyingDatas = new ArrayList<>();
    /**
     * Index of the tab to open first; it starts at 0 and is set only when a session with type 2 is
     * seen.
     */
    int flag = 0;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_time_limit;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initViews();
        // The view setup must run before the request, because the response callbacks write into
        // the state layout and pager set up here.
        refresh("");
    }

    @Override
    protected TimeLimitPresenter createPresenter() {
        return new TimeLimitPresenter();
    }

    @Subscriber(tag = "refreshTime")
    private void refresh(String refreshTime) {
        mPresenter.getTimeLimit();

    }

    private void initViews() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        // The hint reuses the title extra passed to this screen, the same text shown in the title
        // bar.
        mStateLayout.setEmptyHint("暂无" + getIntent().getStringExtra("title"));
        mStateLayout.setEmptyImage(R.drawable.qyg_icon_xsg_empty);
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry shows the loading state again, then reloads; success hides the layout and
                // a new failure shows the error state again.
                mStateLayout.setLoadingState();
                refresh("");
            }

            @Override
            public void onEmpty() {

            }
        });
        int screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        // The banner height is two fifths of the screen width, using integer division; for
        // example, a width of 1081 gives 1081 / 5 = 216 and 216 * 2 = 432.
        mBanner.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenWidth / 5) * 2));
        mTitleName.setText(getIntent().getStringExtra("title"));
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initTab() {
        //设置adapter
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mTabContents, mBuyingDatas));

        // Keeps two pages on each side of the current page alive, so nearby sessions are not
        // rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(2);
        mBuyingPagerIndicator.setViewPager(mViewPager);
        mBuyingPagerIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the initial tab is chosen only once, after the
                // indicator's first layout pass, and not on every later layout.
                mBuyingPagerIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Jumps straight to the flagged session without the page-swipe animation.
                mViewPager.setCurrentItem(flag, false);
            }
        });
    }

    private void initBanner(final List<TimeLimitBanner> banners) {
        if (!banners.isEmpty()) {
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new GlideImageLoader());//设置图片加载对象
            mBanner.setImages(getStringByTimeList(banners));//设置图片资源
            mBanner.setIndicatorGravity(BannerConfig.LEFT);//指示点对齐方式
            mBanner.isAutoPlay(true);//自动轮播
            mBanner.setDelayTime(4000);//设置间隔时间
            mBanner.setIndicatorGravity(BannerConfig.RIGHT);   //设置指示器的位置
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes banners directly, because getStringByTimeList
                    // builds the images in the same order.
                    if (banners.isEmpty()) return;
                    TimeLimitBanner banner = banners.get(position);
                    // Jump mode 2 opens a web page and mode 1 opens goods details; any other mode
                    // makes the click do nothing.
                    if (banner.getJumpMode() == 2) {
                        SystemUtils.toWebViewActivity(banner.getJumpUrl(), banner.getBannerTitle());
                    } else if (banner.getJumpMode() == 1) {
                        SystemUtils.jumpGoodsDetailsByUrl(banner.getGoodsLink());
                    }
                }
            });
            mBanner.start();//开始轮播
        } else {
            // With no banners, the banner height becomes 0, so the pager area takes its place.
            mBanner.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    @Override
    protected void onDestroy() {
        if (mBanner != null) {
            // Autoplay is stopped and the loader released before super.onDestroy(), and the field
            // is nulled so later code can test for it.
            mBanner.setImageLoader(null);
            mBanner.stopAutoPlay();
            //释放资源
            mBanner = null;
        }
        super.onDestroy();
    }

    public List<String> getStringByTimeList(List<TimeLimitBanner> list) {
        // A null input gives an empty list; otherwise each banner adds one image URL, in order.
        List<String> images = new ArrayList<>();
        if (list != null) {
            for (TimeLimitBanner timeLimitBanner : list) {
                images.add(timeLimitBanner.getBannerImage());
            }
        }
        return images;
    }

    @Override
    public void getTimeLimit(List<TimeList> list, List<TimeLimitBanner> timeLimitBanners) {
        // An empty session list shows the empty state and returns early, leaving the tabs and
        // banner as they were.
        if (list.isEmpty()) {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyState();
            return;
        } else {
            mStateLayout.setVisibility(View.GONE);
        }
        // Clearing first makes a repeated refresh rebuild the tabs instead of appending a second
        // set.
        mTabContents.clear();
        mBuyingDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            mTabContents.add(TimeLimitFragment.newInstance(list.get(i).getId()));
            String name = "";
            // Type 1 is labelled "等待开启" and type 2 is labelled "抢购中" and also recorded in flag;
            // other types leave the status empty. For example, a session named "10:00" with type 2
            // becomes "10:00#抢购中".
            switch (list.get(i).getShowTimeTpye()) {
                case 1:
                    name = "等待开启";
                    break;

                case 2:
                    name = "抢购中";
                    flag = i;
                    break;

            }
            mBuyingDatas.add(list.get(i).getName() + "#" + name);
        }
        // The tabs are set up before the banner, so the pager is ready even while banner images
        // are still loading.
        initTab();
        initBanner(timeLimitBanners);
    }

    @Override
    public void getTimeLimitFail() {
        // Shows the error state, whose retry button reloads the data through the listener set in
        // initViews.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }
}
