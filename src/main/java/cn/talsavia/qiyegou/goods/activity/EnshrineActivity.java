/*
 * Favourites screen with two pages in a ViewPager, favourite goods first and favourite shops
 * second, switched by a QMUITabSegment. The fragment list and the title list passed to
 * FragmentAdapter must stay in the same order, because each title pairs with its page by position.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.fragment.EnshrineGoodsListFragment;
import cn.talsavia.qiyegou.goods.fragment.EnshrineSupplierListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My favourites: favourite goods and favourite shops, one tab each.
 */
@Route(path = "/QYG_Goods_Module/activity/enshrine")
public class EnshrineActivity extends BaseActivity {

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_enshrine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("我的收藏");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        QMUITabSegment tabSegment = findViewById(R.id.tabSegment);
        ViewPager viewPager = findViewById(R.id.mViewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EnshrineGoodsListFragment());
        fragments.add(new EnshrineSupplierListFragment());
        // Titles match the fragments by index: 商品 for the goods page and 店铺 for the shops page.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("商品", "店铺")));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.qyg_gray_bleak1));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.qyg_main_color));
        tabSegment.setHasIndicator(true);
        // Linked last, after the pager has its adapter and the colours are set, so the tabs are
        // built from the pager's pages in the chosen colours.
        tabSegment.setupWithViewPager(viewPager);
    }
}
