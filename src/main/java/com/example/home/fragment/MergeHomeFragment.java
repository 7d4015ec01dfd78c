/*
 * Builds a tabbed home screen whose pages are the order and goods modules, chosen from a shop's
 * business settings and the user's stored roles. init styles the tab bar, then initData either
 * parses a JSON "data" argument or hands loading to the presenter; parsed settings reach
 * UpdatePagerUI through getBuiessDataSuccess. UpdatePagerUI sorts the settings, keeps only
 * collected entries the user may see, creates each page through ARouter and wires pager and tabs
 * together. mShopProfessionSettingsBeans records the kept entries in page order so page-change
 * callbacks can map a position back to a type. An error layout appears when no page survives, and
 * tapping it posts an EventBus event.
 */
package com.example.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.utils.MvpView.MyWorkViewPager;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.adapter.CommonViewPagerAdapter;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.app.GsonUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.home.R;
import com.example.home.presenter.MergeHomePresenter;
import com.example.home.view.MergeHomeMvpView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/ModuleHome/fragment/Home_merge_fragment")
public class MergeHomeFragment extends MVPBaseFragment<MergeHomeMvpView, MergeHomePresenter> implements MergeHomeMvpView {

    Unbinder unbinder;
    @BindView(R.id.merge_viewpager)
    MyWorkViewPager mViewpager;
    @BindView(R.id.indicator)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_stute)
    View mViewStute;
    @BindView(R.id.fl_title_root)
    FrameLayout mFlTitleRoot;
    @BindView(R.id.clerk_mege_home_errorlayout)
    LinearLayout mClerkMegeHomeErrorlayout;
    /**
     * Holds the settings entries that became pages, in the same order as the pager's items; null
     * until UpdatePagerUI first runs.
     */
    private List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> mShopProfessionSettingsBeans;

    @Override
    protected int setView() {
        return R.layout.fragment_merge_home_manage;
    }

    @Override
    protected void init() {
        mTabSegment.setDefaultNormalColor(getResources().getColor(R.color.main_text_color_tint_purchase));
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.black));
        mTabSegment.setHasIndicator(false);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        // The size is passed in pixels converted from 20dp, so it scales with screen density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(getAct(),20));
        initData();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Every branch repeats the null and size guard so a position with no recorded
                // entry is ignored instead of throwing; only type 3 would change the colour
                // visibly, since setTitleColor gives white for every other value.
                if (mShopProfessionSettingsBeans != null && mShopProfessionSettingsBeans.size() > position && mShopProfessionSettingsBeans.get(position).getType() == 101) {

                    setTitleColor(101);
                }
                if (mShopProfessionSettingsBeans != null && mShopProfessionSettingsBeans.size() > position && mShopProfessionSettingsBeans.get(position).getType() == 1) {//订单

                    setTitleColor(1);
                } else if (mShopProfessionSettingsBeans != null && mShopProfessionSettingsBeans.size() > position && mShopProfessionSettingsBeans.get(position).getType() == 2) {//商品

                    setTitleColor(2);
                } else if (mShopProfessionSettingsBeans != null && mShopProfessionSettingsBeans.size() > position && mShopProfessionSettingsBeans.get(position).getType() == 3) {

                    setTitleColor(3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after initData, so when settings came from the arguments, the call below
        // replaces any colour UpdatePagerUI already set.
        initTitle();
        setTitleColor(101);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //先判断是否传递有数据
        String data = getArguments().getString("data");
        // A non-empty "data" argument is a JSON array of settings and skips the presenter load
        // entirely.
        if (!TextUtils.isEmpty(data)) {
            List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings = GsonUtil.fromJsonArray(data, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean[].class);
            getBuiessDataSuccess(shopProfessionSettings);
        } else {
            mPresenter.getStoreBusinessData();

        }
    }

    private void initTitle() {
        ViewGroup.LayoutParams params = mViewStute.getLayoutParams();
        params.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(params);
    }

    /**
     * Only value 3 turns the title root and status strip orange; every other value, including 101,
     * 1 and 2, gives white.
     */
    private void setTitleColor(int bankground) {

        int id = R.color.white;
        if (bankground == 3) {
            id = R.color.orange;
        }
        mFlTitleRoot.setBackgroundResource(id);
        mViewStute.setBackgroundResource(id);
    }

    @Override
    protected MergeHomePresenter createPresenter() {
        return new MergeHomePresenter();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }


    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings) {
        UpdatePagerUI(shopProfessionSettings);
    }

    /**
     * 更新tab
     */
    private void UpdatePagerUI(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings) {
        //排序
        Collections.sort(shopProfessionSettings, new Comparator<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>() {
            @Override
            public int compare(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean t1, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean t2) {
                // Orders entries by ascending getSort, and Collections.sort is stable, so equal
                // sorts keep their input order; sorts 3, 1, 2 become 1, 2, 3.
                if (t1.getSort() > t2.getSort()) {
                    return 1;
                } else if (t1.getSort() == t2.getSort()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // The recorded list is cleared and refilled rather than replaced, so a repeated load
        // rebuilds it in step with the new pages.
        if (mShopProfessionSettingsBeans == null) {
            mShopProfessionSettingsBeans = new ArrayList<>();
        } else{
            mShopProfessionSettingsBeans.clear();
        }

        // Old tabs are removed first so a repeated load does not append duplicates.
        mTabSegment.reset();
        List<CharSequence> mFragmentTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        for (UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean shopProfessionSettingsBean : shopProfessionSettings) {
            // Only type 1 (orders) and type 2 (goods) produce pages, and only when isIsCollect is
            // true and the user holds the matching permission. Titles, fragments and recorded
            // entries are added together, so they share indices.
            if (shopProfessionSettingsBean.getType() == 1) {//订单
                if (shopProfessionSettingsBean.isIsCollect() && getUserIsOwnRoles(UserClerkPermiss.ORDERS_PERMISSION_ID.getId())) {//当前咋也就只有订单和商品管理
                    mFragmentTitles.add( "订单");
                    // ARouter returns whatever is registered at this path, and the cast requires
                    // it to be a support Fragment.
                    Fragment orderHomeFragemnt = (Fragment) ARouter.getInstance().build("/orderModule/fragment/orderHome").navigation();
                    mFragments.add(orderHomeFragemnt);
                    mShopProfessionSettingsBeans.add(shopProfessionSettingsBean);
                }
            } else if( shopProfessionSettingsBean.getType() == 2){
                if( shopProfessionSettingsBean.isIsCollect() && getUserIsOwnRoles(UserClerkPermiss.GOODS_PERMISSION_ID.getId())){//当前咋也就只有订单和商品管理
                    mFragmentTitles.add("商品");
                    Fragment goodsHomeFragemnt = (Fragment) ARouter.getInstance().build("/goodsModule/fragment/goodsHome").navigation();
                    mFragments.add(goodsHomeFragemnt);
                    mShopProfessionSettingsBeans.add(shopProfessionSettingsBean);
                }
            }
        }
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getChildFragmentManager(), mFragments, mFragmentTitles);
        // The tab bar is one sixth of the screen wide per page and 35dp high; a 1080px screen with
        // two pages gives 1080*2/6 = 360px. Multiplying before dividing means the integer division
        // truncates only once.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(getContext()) * mFragments.size() / 6, QMUIDisplayHelper.dpToPx(35));
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0, false);
        for (CharSequence mFragmentTitle : mFragmentTitles) {
            mTabSegment.addTab(new QMUITabSegment.Tab(mFragmentTitle));
        }
        mTabSegment.setupWithViewPager(mViewpager, false);
        // Every page is kept alive offscreen, so switching tabs does not recreate them.
        mViewpager.setOffscreenPageLimit(mFragments.size());//viewpager的预初始化个数
        mTabSegment.setLayoutParams(layoutParams);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mTabSegment.selectTab(0);
        if(mFragmentTitles.size()>0 && "快递".equals(mFragmentTitles.get(0))){
            setTitleColor(3);
        }
        // With no permitted pages the error layout is shown, and tapping it posts the update event
        // in onViewClicked.
        if(mFragments.size()<1){
            mClerkMegeHomeErrorlayout.setVisibility(View.VISIBLE);
        }else{
            mClerkMegeHomeErrorlayout.setVisibility(View.GONE);

        }
    }
    /**
     * Splits the comma-separated stored roles and returns true on the first match. For the express
     * permission id, a role equal to type or "6" counts only if getIsShopkeeper also finds role
     * "2". For any other id, the role itself or "2" (shopkeeper, per the code's comment) grants
     * access; roles "2,5" with the orders id match on "2". Empty or null roles give false.
     */
    private boolean getUserIsOwnRoles( String type){
        String[] roles;
        if(!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            roles = Preferences.getPreferences().getRoles().split(",");

            for (int i = 0; i < roles.length; i++) {
                if(UserClerkPermiss.EXPRESS_ID.getId().equals(type)){//快递员特殊处理
                    if(type.equals(roles[i])||"6".equals(roles[i])){//有权限需要判断用户类型是否是店长
                        if(getIsShopkeeper()){
                            return true;
                        }
                    }
                }else{
                    //2是店长,判断是否是需要的类型
                    if(type.equals(roles[i])||"2".equals(roles[i]) ){//判断只要有其中一种权限就让用户显示
                        return true;
                    }
                }

            }
        }
        return  false;
    }
    /**
     * Returns true when role "2" appears anywhere in the stored comma-separated roles; empty or
     * null roles give false.
     */
    private boolean getIsShopkeeper( ){
        String[] roles;
        if(!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            roles = Preferences.getPreferences().getRoles().split(",");
            for (String role : roles) {
                if ("2".equals(role)) {
                    return  true; //如果包含店长角色，就是店长
                }
            }
        }
        return  false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release view references and the error layout's
        // click listener.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.clerk_mege_home_errorlayout)
    public void onViewClicked() {
        ArrayList<Object> menuChinldBeans = new ArrayList<>();
        // Posts an empty list under the tag "shop/home/updatePageLayout_home", which reaches any
        // subscriber registered for that tag.
        EventBus.getDefault().post(menuChinldBeans, "shop/home/updatePageLayout_home");

    }
}
