/*
 * Supplies two pager pages, each a BrandGroupBookingMoneyRewardFragment. Position 0 builds it with
 * argument 1 and position 1 with argument 2, and both are titled from nameList. instantiateItem
 * uses the stored FragmentManager to put a fragment from getItem in place of the one the pager
 * restored, under the same tag.
 */
package com.cymevel.brand.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.cymevel.brand.fragment.BrandGroupBookingMoneyRewardFragment;

public class BrandMyRewardPageAdapter extends FragmentPagerAdapter {

    /**
     * Index order matches the pages in getItem. getCount returns this array's length, so getItem's
     * null return is only reached for positions outside 0..1.
     */
    private String[] nameList = new String[]{"已奖励", "待奖励"};
    private FragmentManager fm;

    public BrandMyRewardPageAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return BrandGroupBookingMoneyRewardFragment.newInstance(1);

        } else if (position == 1) {
            return BrandGroupBookingMoneyRewardFragment.newInstance(2);
        }
        return null;
    }

    @Override
    public int getCount() {
        return nameList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nameList[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Swap the cached fragment for a freshly created one under the same tag
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        // The check compares against a fresh getItem call. When it differs, the restored fragment
        // is removed and another getItem result is added under the old tag.
        // commitAllowingStateLoss lets this commit go through even after the host's state has been
        // saved.
        if (fragment != getItem(position)) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(),fragment,fragmentTag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
