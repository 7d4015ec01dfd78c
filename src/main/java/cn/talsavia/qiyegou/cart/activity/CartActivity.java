/*
 * Hosts the cart screen at its route by placing one CartFragment, built with newInstance(true), in
 * the fragment container of qyg_activity_cart.
 */
package cn.talsavia.qiyegou.cart.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.fragment.CartFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/QYG_Cart_Module/activity/cart")
public class CartActivity extends BaseQygActivity1 {

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CartFragment fragmentById = (CartFragment) supportFragmentManager.findFragmentById(R.id.id_fragment_container);
        // When the activity is recreated, the FragmentManager already holds the restored fragment.
        // A new one is added only when the container is empty, so two carts never stack.
        if (fragmentById == null) {
            fragmentById = CartFragment.newInstance(true);
            supportFragmentManager.beginTransaction().add(R.id.id_fragment_container, fragmentById).commit();
        }
    }
}
