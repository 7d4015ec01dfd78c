/*
 * Shows the shop's delivery lines as tabs, with one DeliveryLineListFragment per line in a
 * ViewPager. init wires the views and then asks the presenter for the lines of the shopId stored
 * in the account preferences. getShopLineListSuccess rebuilds every tab and fragment from the
 * returned list. The title operator opens the line management screen with request code 1001, and a
 * result of 1001 triggers the request again, so edits there appear as fresh tabs.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.Myview.Extended.MySlidingTabLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.TabLineViewPagerAdapter;
import cn.talrator.shop.fragment.DeliveryLineListFragment;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.shop.presenter.DeliveryLinesPresenter;
import cn.talrator.shop.view.DialogCreatLine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path= "/ShopModule/activity/DeliveryLineActivity")
public class DeliveryLineActivity extends BaseMVPActivity<DeliveryLineView, DeliveryLinesPresenter> implements DeliveryLineView, View.OnClickListener {


    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.shop_line_tab)
    MySlidingTabLayout mLineTab;
    @BindView(R2.id.viewpager_line)
    ViewPager mViewPagerLines;
    @BindView(R2.id.btn_creat_line)
    TextView mbCreatLine;
    private TabLineViewPagerAdapter mTabLineViewPagerAdapter;
    /**
     * Replaced on each successful load and null before the first one; getmLineInforList returns it
     * as it stands.
     */
    private List<LineInfor> mLineInforList;
    private DialogCreatLine dialogCreatLine;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_delivery_lines;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getTabData();
    }

    private void getTabData() {
        mPresenter.getShopLineList(ShopPreferences.getPreferences().getAccount().shopId);
    }

    private void setTab(List<LineInfor> lineInforList) {
        mLineInforList = lineInforList;
        List<String> mTitles = new ArrayList<>();
        // Both icon arrays are sized to the line count but left with null entries; icons are
        // hidden by setIconVisible(false) in initView.
        String[] ico_selected = new String[mLineInforList.size()];
        String[] ico_unselected = new String[mLineInforList.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (LineInfor lineInfor : mLineInforList) {
            mTitles.add(lineInfor.getLineName());
            // Each fragment gets its line's id, so tab order follows the order of the returned
            // list.
            fragments.add(DeliveryLineListFragment.newInstance(lineInfor.getId()));
        }
        // Fragments and titles are replaced together, so the two lists stay the same length and
        // index i in one matches index i in the other.
        mTabLineViewPagerAdapter.setNewData(fragments, mTitles);
        // Keeps every page alive, so switching tabs does not recreate fragments; with 5 lines the
        // limit is 5.
        mViewPagerLines.setOffscreenPageLimit(fragments.size());
        String[] strings = new String[mTitles.size()];
        mLineTab.setViewPager(mViewPagerLines, mTitles.toArray(strings), ico_selected, ico_unselected);
        // An empty line list leaves the tab layout without children, so nothing is selected.
        if (mLineTab.getChildCount() > 0) {//首次进入时选中第一个线路
            mLineTab.setCurrentTab(0);
        }


    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        // For an account whose shop type code is "1102" the operator gets no text and no listener,
        // so the management screen cannot be opened from here.
        if (!"1102".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            mTitleOperator.setOnClickListener(this);
            mTitleOperator.setText("管理线路");
            mTitleOperator.setTextColor(getResources().getColor(R.color.text_hint_color));
        }
        mbCreatLine.setOnClickListener(this);
        mTitleName.setText("规划线路");
        mIvTitleRight.setVisibility(View.GONE);
        mTabLineViewPagerAdapter = new TabLineViewPagerAdapter(getSupportFragmentManager());
        mViewPagerLines.setAdapter(mTabLineViewPagerAdapter);
        mLineTab.setIconVisible(false);
        mLineTab.setSeletBg(R.drawable.btn_bg_delivery_save_imge);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_operator) {
            // Request code 1001 is the one onActivityResult checks before reloading.
            ARouter.getInstance().build("/ShopModule/activity/DeliveryLineMangerActivity").navigation(this, 1001);
        }

    }

    @Override
    protected DeliveryLinesPresenter createPresenter() {
        return new DeliveryLinesPresenter();
    }

    @Override
    public void getShopLineListSuccess(List<LineInfor> list) {
        setTab(list);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1001; any other result, such as backing out, leaves the current tabs
        // unchanged.
        if (requestCode == 1001 && resultCode == 1001) {
            getTabData();
        }
    }

    public List<LineInfor> getmLineInforList() {
        return mLineInforList;
    }

    @Override
    public void creatLine(boolean success) {

    }
}
