/*
 * Shows a screen of time-limited purchase sessions, with one tab and one goods-list page for each
 * session returned by the presenter. `init` wires the back button and reads the `LimitTime` extra,
 * and each `onResume` asks the presenter for the session list again. A non-empty success result
 * goes to `initTabs`, which rebuilds the tab segment and the `ViewPager` pages together. Each page
 * fragment gets the shop ids and times from the `LimitTime` extra plus its own session id. The tab
 * and page lists are filled in the same loop, so tab i always matches page i.
 */
package cn.talsavia.qiyegou.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.fragment.LimitGoodsListFragment;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitBuyContent;
import cn.talsavia.qiyegou.home.model.LimitTime;
import cn.talsavia.qiyegou.home.presenter.LimitTimePresenter;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class LimitTimeActivity extends BaseQYGActivity<LimitTimeMvpView, LimitTimePresenter> implements LimitTimeMvpView {

    @BindView(R2.id.iv_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tabs)
    QMUITabSegment mTabSegment;
    /**
     * Read from the "limitTime" intent extra in init; its shop ids and start, end and current
     * times are passed unchanged to every session page.
     */
    private LimitTime mData;
    /**
     * Backing list handed to the pager adapter; `initTabs` clears and refills it, so it only holds
     * pages for the latest load.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_limit_time;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read in init, which runs before `onResume` starts the request, so `initTabs` already has
        // these values when the response arrives.
        mData = (LimitTime) getIntent().getSerializableExtra("limitTime");
    }

    @Override
    protected LimitTimePresenter createPresenter() {
        return new LimitTimePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches the sessions again and rebuilds
        // all tabs and pages.
        mPresenter.getHomeLimitBuy();
    }

    @Override
    public void getHomeLimitBuySuccess(LimitBuyBean data) {
        // A missing or empty session list skips `initTabs`, so tabs from an earlier successful
        // load stay on screen.
        if (data.get_embedded() != null && data.get_embedded().getContent() != null && data.get_embedded().getContent().size() > 0) {
            initTabs(data.get_embedded().getContent());
        }
    }

    private void initTabs(List<LimitBuyContent> content) {
        // Drops tabs and pages from an earlier load before new ones are added below.
        mTabSegment.reset();
        mFragments.clear();
        int normalColor = Color.parseColor("#333333");
        int selectedColor = Color.parseColor("#44B549");

        mTabSegment.setDefaultNormalColor(normalColor);
        // The size is given in dp and converted to pixels for the current display density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(LimitTimeActivity.this, 21));
        // Unselected tab titles are drawn bold and the selected one is not.
        mTabSegment.setTypefaceProvider(new QMUITabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return Typeface.DEFAULT_BOLD;
            }

            @Override
            public boolean isNormalTabBold() {
                return true;
            }

            @Override
            public boolean isSelectedTabBold() {
                return false;
            }
        });

        mTabSegment.setDefaultSelectedColor(selectedColor);
        for (int i = 0; i < content.size(); i++) {
            QMUITabSegment.Tab tab;
            // Only the first tab can get the first drawable pair, and only when its show-time type
            // is 2; all other cases use the second pair. For example, types [2, 2] give the first
            // pair to tab 0 and the second pair to tab 1.
            if (i == 0) {
                if (content.get(0).getShowTimeTpye() == 2) {
                    tab = new QMUITabSegment.Tab(
                            ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_in_rush_buying_1),
                            ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_in_rush_buying_2),
                            content.get(i).getSketch(),
                            false
                    );
                } else {
                    tab = new QMUITabSegment.Tab(
                            ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_begin_in_a_minute_1),
                            ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_begin_in_a_minute_2),
                            content.get(i).getSketch(),
                            false
                    );
                }
            } else {
                tab = new QMUITabSegment.Tab(
                        ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_begin_in_a_minute_1),
                        ContextCompat.getDrawable(LimitTimeActivity.this, R.drawable.tab_begin_in_a_minute_2),
                        content.get(i).getSketch(),
                        false
                );
            }

            mTabSegment.addTab(tab);

            // Pages differ only by session id; all other arguments come from the same `LimitTime`
            // extra.
            String id = content.get(i).getId();
            LimitGoodsListFragment fragment = LimitGoodsListFragment.newInstance(mData.getShopIds(), id, mData.getStartTime(), mData.getEndTime(), mData.getCurrentTime());
            mFragments.add(fragment);
        }
        // The adapter is set only after the loop, so it sees the full page list.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, null));

        mTabSegment.notifyDataChanged();
        // Passing false keeps the tabs added above rather than rebuilding them from adapter page
        // titles.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    @Override
    protected int statusBarColor() {
        return R.color.statusBarColor_dark;
    }

    @Override
    public void getHomeLimitBuyFailure() {

    }
}
