/*
 * setViewPager builds the strip: one vertical icon-over-title child per title, all weighted
 * equally, plus a page listener on the pager. Page changes and tab taps both end in updateTabs,
 * which recolours the titles, swaps the selected background and loads each icon for its state with
 * Glide. updateTabs casts each child to a LinearLayout with the icon at index 0 and the title at
 * index 1, so this layout's children must come only from setViewPager.
 */
package cn.talrator.base.Myview.Extended;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row of tabs bound to a ViewPager: one tab per title, each with an optional icon (picture URLs
 * for the normal and the selected state). The selected tab gets the selected colour and
 * background; tapping a tab turns the pager to it. The tabs are the children of this layout.
 */
public class MySlidingTabLayout extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#ff5a00");

    private ViewPager mViewPager;
    private String[] mNormalIcons;
    private String[] mSelectedIcons;
    /**
     * Read at build time and again on every update, so a change shows at the next tab change.
     */
    private boolean mIconVisible;
    /**
     * 0 means no selected background is set; updateTabs then leaves every tab's background
     * untouched.
     */
    private int mSelectedBg;
    /**
     * Holds -1 until the first updateTabs; getCurrentTab returns it.
     */
    private int mCurrentTab = -1;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIconVisible(boolean iconVisible) {
        this.mIconVisible = iconVisible;
    }

    /**
     * The background drawable of the selected tab.
     */
    public void setSeletBg(int drawableRes) {
        this.mSelectedBg = drawableRes;
    }

    public void setViewPager(ViewPager viewPager, String[] titles, String[] normalIcons, String[] selectedIcons) {
        // Takes this strip's listener off the previous pager, so that pager stops driving these
        // tabs after a rebind.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        this.mViewPager = viewPager;
        this.mNormalIcons = normalIcons;
        this.mSelectedIcons = selectedIcons;
        removeAllViews();
        // Reset together with removeAllViews, because the old tabs are gone.
        mCurrentTab = -1;
        // 8 dp converted to pixels; at a display density of 2 that is 16 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            icon.setVisibility(mIconVisible ? VISIBLE : GONE);
            // A 24 dp square icon, which is 48 px at density 2.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(COLOR_NORMAL);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 shares the row evenly, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Marks the pager's current page right away, so the strip matches it before any page
        // change.
        updateTabs(viewPager.getCurrentItem());
    }

    public void setFirstTab() {
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        // Positions outside the tab range are ignored; with no tabs every call returns here.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Turns the pager only when it shows another page, and that change also reaches updateTabs
        // through the listener. The direct call below covers the case where the pager is already
        // there or there is no pager.
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        updateTabs(position);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabs(int selected) {
        mCurrentTab = selected;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean isSelected = i == selected;
            ((TextView) tab.getChildAt(1)).setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            if (mSelectedBg != 0) {
                if (isSelected) {
                    tab.setBackgroundResource(mSelectedBg);
                } else {
                    tab.setBackground(null);
                }
            }
            ImageView icon = (ImageView) tab.getChildAt(0);
            // The normal and selected arrays are both indexed by tab position.
            String[] icons = isSelected ? mSelectedIcons : mNormalIcons;
            // a tab without an icon URL shows no (empty) icon, so its title has the room
            boolean hasIcon = mIconVisible && icons != null && i < icons.length && !TextUtils.isEmpty(icons[i]);
            icon.setVisibility(hasIcon ? VISIBLE : GONE);
            if (hasIcon) {
                // Every update reloads every visible icon from the URL that matches its state.
                Glide.with(getContext()).load(icons[i]).into(icon);
            }
        }
    }
}
