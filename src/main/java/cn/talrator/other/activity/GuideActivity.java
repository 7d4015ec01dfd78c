/*
 * Shows a swipeable guide of up to three GIF pages with a row of indicator dots, then leaves it
 * when a page is clicked. init builds the GifImageViews, creates one dot per page, and attaches
 * the adapter and the page listener. The listener recolors the dots by their tags and restarts the
 * selected page's GIF through the gif1–gif3 fields, which onDestroy recycles. A page click clears
 * the open-time flag and goes either to the logged-in flow or to the login route.
 */
package cn.talrator.other.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.other.R;
import cn.talrator.other.adapter.ViewpagerAdapter;
import cn.talrator.other.utils.OtherUtils;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GuideActivity extends BaseActivity implements ViewpagerAdapter.PagerOnclick {
    /**
     * Pages handed to the adapter; its size also sets how many dots getPointImage creates and how
     * many setImageView walks.
     */
    private List<GifImageView> mImageList;
    /**
     * Holds the indicator dots, each tagged with its page index as a string so setImageView can
     * find it.
     */
    private LinearLayout mLLPoint;
    private ViewPager mViewPager;
    /**
     * Kept as fields so onPageSelected can restart each GIF and onDestroy can recycle it.
     */
    private GifDrawable gif1;
    private GifDrawable gif2;
    private GifDrawable gif3;
    private ImageView welcome_icon;

    @Override
    protected int setLayoutResID() {
        return R.layout.other_activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewPager = (ViewPager) findViewById(R.id.guideViewPager);
        mLLPoint = (LinearLayout) findViewById(R.id.guide_dian);
        welcome_icon = (ImageView) findViewById(R.id.welcome_icon);
        /* 生成图片集合*/
        mImageList = getImageList();
        // Dots are made after the list is built so their count matches the pages that actually
        // loaded; a GIF that fails to load is skipped, which leaves fewer pages.
        getPointImage(mImageList.size());
        mViewPager.setAdapter(new ViewpagerAdapter(mImageList, this));
        mViewPager.setOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(0);
        WindowManager wm = this.getWindowManager();
        // The icon offset is a fraction of the screen size: on a 1080x1920 display, left is (int)
        // 518.4 = 518 and top is (int) 864.0 = 864.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        setLayout(welcome_icon, (int) (width * 0.48), (int) (height * 0.45));
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent2));// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 设置欢迎页面图标位置
     */
    public void setLayout(View view, int left, int top) {
        // Copies the view's current width and height so the new params keep its size and only the
        // margins change.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(left, top, left + margin.width, top + margin.height);
        // Setting a new params object makes the view request a fresh layout with the new margins.
        view.setLayoutParams(new RelativeLayout.LayoutParams(margin));
    }

    private List<GifImageView> getImageList() {
        List<ImageView> list = new ArrayList<>();
        List<GifImageView> gifImageViewList = new ArrayList<>();
        ImageView mImageView;
        // There are exactly three pages, and case i picks the raw GIF resource and the gif field
        // that page i uses.
        for (int i = 0; i < 3; i++) {
            mImageView = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mImageView.setLayoutParams(layoutParams);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);//这句设置可使图片充满ImageView
            GifImageView gifImageView;
            switch (i) {
                case 0:
                    // A load failure is only logged, so that page is left out of the returned
                    // list.
                    try {
                        gifImageView = new GifImageView(this);
                        gif1 = new GifDrawable(getResources(), R.raw.welcome_1);
                        gifImageView.setImageDrawable(gif1);
                        gifImageView.setLayoutParams(layoutParams);
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        gifImageViewList.add(gifImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        gifImageView = new GifImageView(this);
                        gif2 = new GifDrawable(getResources(), R.raw.welcome_2);
                        gifImageView.setImageDrawable(gif2);
                        gifImageView.setLayoutParams(layoutParams);
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        gifImageViewList.add(gifImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        gifImageView = new GifImageView(this);
                        gif3 = new GifDrawable(getResources(), R.raw.welcome_3);
                        gifImageView.setImageDrawable(gif3);
                        gifImageView.setLayoutParams(layoutParams);
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        gifImageViewList.add(gifImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            list.add(mImageView);
        }
        return gifImageViewList;
    }

    /**
     * 点的变化
     */
    private void getPointImage(int count) {
        ImageView point_image;
        for (int i = 0; i < count; i++) {
            point_image = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            layoutParams.setMargins(15, 15, 15, 15);
            point_image.setLayoutParams(layoutParams);
            // The tag is the index as a string, and setImageView looks dots up with the same i +
            // "" form, so both sides must stay strings.
            point_image.setTag("" + i);
            // The first dot starts selected to match setCurrentItem(0) in init.
            if (i == 0) {
                point_image.setBackgroundResource(R.drawable.other_point_ok);
            } else {
                point_image.setBackgroundResource(R.drawable.other_point_no);
            }
            mLLPoint.addView(point_image);
        }
    }

    /**
     * viewpager的页面滚动事件
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int i) {
            setImageView(i);
            if (i == 0) {
                // reset() restarts the GIF from its first frame, so a page plays from the start
                // each time it is swiped to.
                gif1.reset();//重新播放
            }
            if (i == 1) {
                gif2.reset();//重新播放
            }
            if (i == 2) {
                gif3.reset();//重新播放
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    ///* 小点切换 *///
    public void setImageView(int selected) {
        // Every dot is set, not just the old and new ones, so no previous index has to be tracked.
        for (int i = 0; i < mImageList.size(); i++) {
            if (selected == i) {
                ImageView mImageView = (ImageView) mLLPoint.findViewWithTag(i + "");
                mImageView.setBackgroundResource(R.drawable.other_point_ok);
            } else {
                ImageView mImageView = (ImageView) mLLPoint.findViewWithTag(i + "");
                mImageView.setBackgroundResource(R.drawable.other_point_no);
            }
        }
    }

    @Override
    public void onclickPager(int i) {
        // The clicked page index is not used, so a click on any page ends the guide.
        ShopPreferences.getPreferences().setOpenTime(false);
        if (Preferences.getPreferences().getIsLogin()) {
            OtherUtils.startActivityByStep(this);
        } else {
            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", GuideActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover GIFs whose creation threw in getImageList.
        if (gif1 != null) {
            gif1.recycle();
        }
        if (gif2 != null) {
            gif2.recycle();
        }
        if (gif3 != null) {
            gif3.recycle();
        }
    }
}
