/*
 * Feeds a ViewPager fragments and tab titles from two parallel lists, where index i of one labels
 * index i of the other. getCount and getItem read only the fragment list, and getPageTitle reads
 * only the title list. The add methods append to both lists. updatePage replaces the contents and
 * notifies, and since getItemPosition always answers POSITION_NONE, each update drops and rebuilds
 * every page.
 */
package cn.talrator.base.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {
    // 页面列表
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CharSequence> titleList = new ArrayList<>();


    public CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentList = new ArrayList<>();
        this.titleList = new ArrayList<>();
    }

    /**
     * 在构造方法中设置Item的个数和标题
     */
    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<CharSequence> titleList) {
        super(fm);
        this.fragmentList.clear();
        this.titleList.clear();
        // Copies element by element, so later edits to the caller's lists don't reach the adapter;
        // the two counts may differ.
        for (int i = 0; i < titleList.size(); i++) {
            this.titleList.add(titleList.get(i));
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            this.fragmentList.add(fragmentList.get(i));
        }

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Does not notify, so once attached to a ViewPager the caller must call notifyDataSetChanged
     * after adding.
     */
    public void addFragment(CharSequence fragmentTitle, Fragment fragment) {
        titleList.add(fragmentTitle);
        fragmentList.add(fragment);
    }

    public void updatePage(List<Fragment> fragmentList, List<String> titleList) {
        this.fragmentList.clear();
        this.titleList.clear();
        for (int i = 0; i < titleList.size(); i++) {
            this.titleList.add(titleList.get(i));
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            this.fragmentList.add(fragmentList.get(i));
        }
        notifyDataSetChanged();
    }
    public void updatePage(List<Fragment> fragmentList) {
        this.fragmentList.clear();
        for (int i = 0; i < fragmentList.size(); i++) {
            this.fragmentList.add(fragmentList.get(i));
        }
        // Keeps the old titles and pads with empty strings: 2 titles with 4 new fragments give
        // [t0, t1, "", ""]. Surplus titles stay but are never shown.
        while (this.titleList.size() < this.fragmentList.size()) {
            this.titleList.add("");
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((Fragment) object).getView();
    }

    public void addFragment(Fragment fragment) {
        addFragment("", fragment);
    }

    // index 未使用，标题为空
    public void addFragment(Fragment fragment, int index) {
        titleList.add("");
        fragmentList.add(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when there are fewer titles than pages; for example, 3
        // fragments with 2 titles fail at position 2.
        return titleList.get(position);
    }
}
