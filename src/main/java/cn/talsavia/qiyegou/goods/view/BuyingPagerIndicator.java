/*
 * Builds one equal-width TextView tab per page of the ViewPager's adapter and keeps their colors
 * in step with the pager. setViewPager is the single entry point. It builds the tabs from the
 * adapter as it is at that moment, wires each tab's tap to its page and listens for page changes.
 * select then recolors every tab, so only the current page's tab carries the selected colors.
 */
package cn.talsavia.qiyegou.goods.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash-sale session tabs over a ViewPager. A page title "name#status" shows as two lines, the
 * session name over its status; the current page's tab is highlighted and a tap on a tab opens
 * its page.
 */
public class BuyingPagerIndicator extends LinearLayout {
    /**
     * The selected text and background colors apply to the current tab, and the normal pair
     * applies to all others.
     */
    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int COLOR_NORMAL = Color.parseColor("#FFCCCCCC");
    private static final int BG_SELECTED = Color.parseColor("#FFE8380D");
    private static final int BG_NORMAL = Color.parseColor("#FF333333");

    private ViewPager mViewPager;

    public BuyingPagerIndicator(Context context) {
        this(context, null);
    }

    public BuyingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The tabs are rebuilt from scratch on each call.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are no tabs; the count is read once here, so later adapter changes
        // are not reflected until setViewPager runs again.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A limit of -1 keeps trailing empty parts. "A#B" gives ["A","B"] and shows two lines.
            // "A#" gives ["A",""] and shows just "A". "A" shows one line, and a null title gives
            // an empty tab. Text after a second '#' is dropped.
            String[] parts = (title == null ? "" : title.toString()).split("#", -1);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(parts.length > 1 && parts[1].length() > 0 ? parts[0] + "\n" + parts[1] : parts[0]);
            // A final copy of the loop index is needed for the anonymous listener to capture it.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 makes the tabs share the row's width equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The current page is highlighted right away, since onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    /**
     * Casts every child to TextView, so only the tabs built above may be added; a position outside
     * the tab range leaves every tab in normal colors.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setBackgroundColor(i == position ? BG_SELECTED : BG_NORMAL);
        }
    }
}
