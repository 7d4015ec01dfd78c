/*
 * Shows two poster pages in a swipeable pager with a tab bar above it, and is opened through
 * ARouter by its route path. Title, type and shop name, logo and id are read from the intent and
 * passed to both pages, which are the same poster fragment built with mode "goods" and mode
 * "shop". Activity results reaching this screen are passed on to every fragment the support
 * fragment manager holds.
 */
package cn.talrator.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.goods.R;
import cn.talrator.goods.R2;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/goodsModule/activity/posterActivity")
public class PosterRootActivity extends BaseActivity {

    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.mTabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Order matters: index 0 is the goods poster and index 1 the shop poster, matching the order
     * the tabs are added.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_poster;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        Intent data = getIntent();
        String title = data.getStringExtra("title");
        String type = data.getStringExtra("type");
        String shopName = data.getStringExtra("shopName");
        String shopLogo = data.getStringExtra("shopLogo");
        String shopId = data.getStringExtra("shopId");


        mTitleName.setText(title);

        // Emptied first, so the list never holds fragments from an earlier call.
        fragments.clear();

        // ARouter's navigation() returns the fragment instance for this route, which is cast to a
        // support Fragment here.
        Fragment goodsPoster = (Fragment)ARouter.getInstance()
                .build("/goodsModule/fragment/poster")
                .withString("mode","goods")
                .withString("type",type)
                .withString("shopName",shopName)
                .withString("shopLogo",shopLogo)
                .withString("shopId",shopId)
                .navigation();
        fragments.add(goodsPoster);

        Fragment shopPoster = (Fragment)ARouter.getInstance()
                .build("/goodsModule/fragment/poster")
                .withString("mode","shop")
                .withString("type",type)
                .withString("shopName",shopName)
                .withString("shopLogo",shopLogo)
                .withString("shopId",shopId)
                .navigation();
        fragments.add(shopPoster);

        // fragment 适配器
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),fragments,null);
        viewPager.setAdapter(adapter);

        // 顶部导航
        mTabSegment.setDefaultNormalColor(getResources().getColor(R.color.poster_tab_color_normal));
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.poster_tab_color));

        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this,14));
        // Tabs are added in the same order as the fragments, so the first tab pages to the goods
        // poster and the second to the shop poster.
        mTabSegment.addTab(new QMUITabSegment.Tab("商品海报"));
        mTabSegment.addTab(new QMUITabSegment.Tab("店铺海报"));
        mTabSegment.setupWithViewPager(viewPager,false);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);

        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // 消除红点
                mTabSegment.hideSignCountView(index);
            }
            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                //消除红点
                mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    protected int statusBarColor() {
        return  R.color.white;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment receives every result, whatever its request code, and decides itself
        // whether the result is meant for it.
        for(Fragment fragment:getSupportFragmentManager().getFragments()){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
