/*
 * Builds a banner from a horizontal RecyclerView with pager snapping, plus a row of indicator dots
 * anchored to the bottom. setPages installs an adapter that inflates the creator's layout and
 * binds each item; setPageIndicator supplies the dot images. Both of these, and update, rebuild
 * the dots. Page changes go through CBLoopScaleHelper, and both its callback and the idle-scroll
 * listener repaint the dots. startTurning posts mAdSwitchTask, which either delegates each step to
 * the loop task or advances one page and posts itself again. stopTurning and detaching from the
 * window cancel it.
 */
package cn.talrator.sharemoney.view.Banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播 banner：横向翻页的列表、页码指示点和自动翻页；每一步翻页交给 {@link BannerLoopTaskImpl}
 */
public class MyConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER
    }

    /**
     * Read by the adapter on every bind, so replacing the list changes what pages show.
     */
    private List<T> mDatas = new ArrayList<>();
    private RecyclerView mViewPager;
    private LinearLayout mIndicator;
    private CBLoopScaleHelper mCbLoopScaleHelper;
    private CBViewHolderCreator mCreator;
    /**
     * Index 0 is the normal dot image and index 1 the selected one; the array needs at least two
     * entries.
     */
    private int[] mIndicatorIds;
    private List<ImageView> mDots = new ArrayList<>();
    private BannerLoopTaskImpl mLoopTask;
    /**
     * Delay between automatic page turns in milliseconds; startTurning overwrites it.
     */
    private long mAutoTurningTime = 5000;
    private boolean mTurning;

    /**
     * With a loop task set, this runnable only calls handle() and does not post itself again.
     * Further steps then depend on the task posting getAdSwitchTask, for example after
     * getAutoTurningTime. Without a task, it advances only while mTurning is true.
     */
    private Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mLoopTask != null) {
                mLoopTask.handle();
            } else if (mTurning) {
                // Going one past the last page wraps to page 0 inside setCurrentItem.
                mCbLoopScaleHelper.setCurrentItem(mCbLoopScaleHelper.getCurrentItem() + 1, true);
                postDelayed(mAdSwitchTask, mAutoTurningTime);
            }
        }
    };

    public MyConvenientBanner(Context context) {
        this(context, null);
    }

    public MyConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new RecyclerView(context);
        mViewPager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes flings settle on exactly one page.
        new PagerSnapHelper().attachToRecyclerView(mViewPager);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both children sit in this RelativeLayout, so the dots overlay the bottom of the pages.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicator, indicatorParams);
        mCbLoopScaleHelper = new CBLoopScaleHelper(mViewPager, new CBLoopScaleHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        mViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After a swipe settles, the first fully visible item counts as the current
                    // page. The call returns -1 when no item is fully visible, and that case is
                    // skipped.
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        // Syncs the helper only when the page differs, which avoids an extra
                        // scroll request after a programmatic move.
                        if (position != mCbLoopScaleHelper.getCurrentItem()) {
                            mCbLoopScaleHelper.setCurrentItem(position, false);
                        }
                        selectDot(position);
                    }
                }
            }
        });
    }

    public MyConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        mCreator = creator;
        // Stored as given, and the adapter reads this field rather than a captured list.
        mDatas = datas;
        mViewPager.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
                // Forces each page to full width whatever the inflated root declared, so one page
                // fills the banner.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The creator must build Holders for T; the cast is unchecked and a mismatch
                // surfaces at bind time.
                return (Holder<T>) mCreator.createHolder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder<T> holder, int position) {
                holder.updateUI(mDatas.get(position));
            }

            @Override
            public int getItemCount() {
                // A null list yields zero pages.
                return mDatas == null ? 0 : mDatas.size();
            }
        });
        // Dots appear only once indicator ids are also set; until then the row stays empty.
        makeDots();
        return this;
    }

    /**
     * Rebuilds the dots because the ids may arrive before or after the data.
     */
    public MyConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        makeDots();
        return this;
    }

    public MyConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        // PageIndicatorAlign has only CENTER, and this adds the center-horizontal rule to the
        // indicator.
        params.addRule(CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
        return this;
    }

    public MyConvenientBanner setPageIndicatorPadding(int left, int top, int right, int bottom) {
        mIndicator.setPadding(left, top, right, bottom);
        return this;
    }

    public MyConvenientBanner setLoopTask(BannerLoopTaskImpl loopTask) {
        mLoopTask = loopTask;
        return this;
    }

    /**
     * The current page index is kept. If it is now beyond the new size, selectDot highlights no
     * dot.
     */
    public void update(List<T> datas) {
        mDatas = datas;
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        makeDots();
    }

    public MyConvenientBanner startTurning(long autoTurningTime) {
        // Cancelling first keeps a second call from leaving two pending posts of the same
        // runnable.
        stopTurning();
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public RecyclerView getViewPager() {
        return mViewPager;
    }

    public CBLoopScaleHelper getCbLoopScaleHelper() {
        return mCbLoopScaleHelper;
    }

    public Runnable getAdSwitchTask() {
        return mAdSwitchTask;
    }

    public long getAutoTurningTime() {
        return mAutoTurningTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending turns so the runnable does not keep running for a detached view.
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void makeDots() {
        // Rebuilds from scratch. Without ids or data, the indicator is left empty.
        mIndicator.removeAllViews();
        mDots.clear();
        if (mIndicatorIds == null || mDatas == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, 5 on each side, not dp.
            dot.setPadding(5, 0, 5, 0);
            mDots.add(dot);
            mIndicator.addView(dot);
        }
        mIndicator.setGravity(Gravity.CENTER);
        // Re-highlights the current page after a rebuild.
        selectDot(mCbLoopScaleHelper.getCurrentItem());
    }

    private void selectDot(int position) {
        if (mIndicatorIds == null) {
            return;
        }
        for (int i = 0; i < mDots.size(); i++) {
            // Dot i gets the selected image only at the given position. With 3 pages at position
            // 1, the dots use ids[0], ids[1], ids[0].
            mDots.get(i).setImageResource(i == position ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }
}
