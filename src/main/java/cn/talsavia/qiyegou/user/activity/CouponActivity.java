/*
 * Shows the user's coupons in two ViewPager pages, each a CouponFragment created with its own
 * status filter, under a QMUI tab bar tied to the pager. init builds the pages and tabs first,
 * then wires the title bar. setCount rewrites one tab's label to include a count, picking the tab
 * from the filter string it is given.
 */
package cn.talsavia.qiyegou.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.fragment.CouponFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/QYG_User_Module/activity/coupon")
public class CouponActivity extends BaseQygActivity1 {

    @BindView(R2.id.viewpager)
    ViewPager mViewpager;
    @BindView(R2.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    private void initView() {
        mTitleName.setText("我的优惠券");//显示标题名
        mTitleOperator.setText("说明");

        CouponFragment fragment1 = CouponFragment.newInstance("0");//未使用
        CouponFragment fragment2 = CouponFragment.newInstance("1,2");//历史

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Page order must match the tab order added below, because the tab bar pairs tabs with
        // pages by index and setCount addresses tabs 0 and 1.
        mViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, null));
        mViewpager.setCurrentItem(0);

        //tab的几种状态
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.qyg_gray_bleak1));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.qyg_main_color));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        // dp2px turns 14 dp into pixels for the current screen density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 14));
        mTabSegment.addTab(new QMUITabSegment.Tab("未使用"));
        mTabSegment.addTab(new QMUITabSegment.Tab("历史"));
        // Passing false keeps the two tabs added above rather than taking titles from the adapter,
        // which was given null titles.
        mTabSegment.setupWithViewPager(mViewpager, false);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
    }

    private void setListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //隐藏说明按钮
        mTitleOperator.setVisibility(View.INVISIBLE);
        // The listener body is empty, so a tap on the hidden operator view does nothing.
        mTitleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Any titleType other than "0", including "1,2" or null, updates the history tab at index 1;
     * setCount("0", 3) makes the first tab read 未使用(3).
     */
    public void setCount(String titleType, int totalElements) {
        if ("0".equals(titleType)) {
            mTabSegment.updateTabText(0, "未使用(" + totalElements + ")");
        } else {
            mTabSegment.updateTabText(1, "历史(" + totalElements + ")");
        }

    }
}
