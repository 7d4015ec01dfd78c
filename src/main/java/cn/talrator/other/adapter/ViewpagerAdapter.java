/*
 * Supplies a fixed list of GIF views to a ViewPager, one page per list entry, and passes taps on a
 * page to a PagerOnclick callback with that page's position. Pages are added to the pager when
 * instantiated and removed when destroyed.
 */
package cn.talrator.other.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ViewpagerAdapter extends PagerAdapter {
    List<GifImageView> viewsList;
    PagerOnclick pagerOnclick;

    public ViewpagerAdapter(List<GifImageView> viewsList, PagerOnclick pagerOnclick) {
        this.viewsList = viewsList;
        this.pagerOnclick = pagerOnclick;
    }

    @Override
    public int getCount() {
        return viewsList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This matches because instantiateItem returns the page view itself as the page's key
        // object.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewsList.get(position % viewsList.size()));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(viewsList.get(position));
        // The listener is set again each time the page is instantiated, and it captures that
        // page's position.
        viewsList.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerOnclick.onclickPager(position);
            }
        });
        return viewsList.get(position);
    }

    public interface PagerOnclick {
        void onclickPager(int position);
    }
}
