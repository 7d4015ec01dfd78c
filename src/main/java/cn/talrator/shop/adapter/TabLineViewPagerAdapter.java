package cn.talrator.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPagerAdapter over two parallel lists, where index i of the fragment list and of the
 * title list describe the same page. Pages are added with addFragment or swapped wholesale with
 * setNewData.
 */
public class TabLineViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabLineViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public TabLineViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    /**
     * The given lists are held directly, not copied. A later setNewData with other lists clears them,
     * which also empties the caller's lists.
     */
    public void setNewData(List<Fragment> fragmentList, List<String> titleList) {
        // The old lists are cleared only when both references differ; if either list is the same
        // object, nothing is cleared.
        if (this.fragmentList != fragmentList && this.titleList != titleList) clearData();
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        notifyDataSetChanged();
    }

    private void clearData() {
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
            }
        }
        this.fragmentList.clear();

        if (titleList != null) {
            for (String fragment : titleList) {
            }
        }
        this.titleList.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (position >= fragmentList.size()) return null;
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone, so the title list must be at least as long
        // or getPageTitle throws.
        return fragmentList.size();
    }


    /**
     * The addFragment methods do not call notifyDataSetChanged, so the caller must do so before a
     * pager already showing this adapter will see new pages.
     */
    public void addFragment(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }

    public void addFragment(Fragment fragment) {
        addFragment("", fragment);
    }

    /**
     * Inserts at the given index with an empty title, shifting later pages in both lists so they
     * stay aligned.
     */
    public void addFragment(Fragment fragment, int position) {
        titleList.add(position, "");
        fragmentList.add(position, fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
