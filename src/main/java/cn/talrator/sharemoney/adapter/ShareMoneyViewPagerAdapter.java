/*
 * Pager adapter that is backed by two parallel lists, where fragment i shows with title i. Each
 * add method writes to both lists, which keeps them the same length; clearData empties both.
 */
package cn.talrator.sharemoney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareMoneyViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * 此处需要一个列表保持
     */
    private List<Fragment> fragmentList;
    private List<CharSequence> titleList;

    /**
     * Both lists are stored by reference, so adds and clears here also change the caller's lists.
     * They must be of equal length, or getPageTitle can go out of range.
     */
    public ShareMoneyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<CharSequence> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public ShareMoneyViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentList = new ArrayList<>();
        this.titleList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end gives null instead of throwing.
        if (position >= fragmentList.size()) return null;
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(CharSequence title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }

    public void addFragment(Fragment fragment) {
        addFragment("", fragment);
    }

    /**
     * Inserting shifts later fragments and titles up by one together, and the new page gets an
     * empty title.
     */
    public void addFragment(Fragment fragment, int position) {
        titleList.add(position, "");
        fragmentList.add(position, fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Nothing checks the bounds here, so any position must be lower than the title list size.
        return titleList.get(position);
    }

    /**
     * Only the lists are cleared; notifyDataSetChanged is not called here.
     */
    public void clearData(){
        titleList.clear();
        fragmentList.clear();
    }
}
