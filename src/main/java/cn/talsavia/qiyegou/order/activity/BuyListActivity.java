/*
 * Hosts one buy-list fragment in the container view. It reuses a fragment the manager already
 * holds, for example after the activity is recreated, rather than stacking a second copy on top.
 */
package cn.talsavia.qiyegou.order.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.fragment.BuyListFragment;

public class BuyListActivity extends BaseQygActivity1{
    private BuyListFragment fragmentCart;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_buy_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        FragmentManager fm = getSupportFragmentManager();
        fragmentCart = (BuyListFragment) fm.findFragmentById(R.id.id_fragment_container);
        // Only when no fragment is attached is a new one built with newInstance(true) and added in
        // a single committed transaction.
        if (fragmentCart == null) {
            fragmentCart = BuyListFragment.newInstance(true);
            fm.beginTransaction()
                    .add(R.id.id_fragment_container, fragmentCart)
                    .commit();
        }
    }
}
