/*
 * Shows goods categories as a tab strip over a ViewPager of per-category pages, with a search bar
 * and a drop-down list of every category. Control runs in a fixed order. init asks the presenter
 * for the bound ids. getFactorySuccess joins them into mShopIds and requests the categories.
 * getGoodsCategorySuccess then builds one tab, one SecondCategoryFragment and one popup title per
 * category. mShopIds is shared by the search launcher and every child page, so both get the joined
 * ids only after the first callback. Both failure callbacks have empty bodies and leave the screen
 * as it is.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.presenter.GoodsCategoryPresenter;
import cn.talsavia.qiyegou.home.view.CategoryPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment with ARouter under this path so it can be looked up by path.
 */
@Route(path = "/QYG_Home_Module/fragment/category")
public class GoodsCategoryFragment extends BaseQYGFragment<GoodsCategoryMvpView, GoodsCategoryPresenter> implements GoodsCategoryMvpView{

    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same keys for the values
     * to come back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.view_transparent)
    View mViewTransparent;
    private String mParam1;
    private String mParam2;
    /**
     * Reused across category loads and cleared before each refill, so a second callback does not
     * append duplicate pages.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    private CategoryPopupWindow mPopupWindow;
    /**
     * Null until getFactorySuccess runs, then the comma-joined ids.
     */
    private String mShopIds;
    /**
     * Built in tab order, so a popup item's position is also its tab index.
     */
    private ArrayList<String> mTitleList;

    @Override
    protected GoodsCategoryPresenter createPresenter() {
        return new GoodsCategoryPresenter();
    }

    public GoodsCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GoodsCategoryFragment.
     */
    public static GoodsCategoryFragment newInstance(String param1, String param2) {
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        // Values go into the arguments Bundle so they are still there when Android recreates the
        // fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the no-argument constructor has no arguments, so both fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_goods_category;
    }

    @Override
    protected void init() {
        // Sizes the spacer to the status bar height so the content below starts under the status
        // bar area.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct());
        view.setLayoutParams(layoutParams);
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes whatever mShopIds holds at tap time, which is null if the ids have not
                // arrived yet.
                bundle.putString("shopIds",mShopIds);
                RouterCommonUtils.startParamsActivity("/QYG_Goods_Module/activity/goodsSearch", bundle);
            }
        });
        // Starts the chain. The category request is only issued from getFactorySuccess, because it
        // needs the joined ids.
        mPresenter.getBindFactory();
    }

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryNew> list) {
        // Keeps up to 10 pages on each side of the current one alive, so swiping between nearby
        // categories does not recreate them.
        mViewPager.setOffscreenPageLimit(10);
        // Clears the tabs of any earlier load before new ones are added.
        mTabSegment.reset();
        int tabNormalColor = Color.parseColor("#737373");
        int tabSelectColor = Color.parseColor("#000000");
        mTabSegment.setDefaultNormalColor(tabNormalColor);
        // Converts 16 dp to pixels for the current screen, e.g. 48 px at density 3.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(getAct(), 16));
        mTabSegment.setDefaultSelectedColor(tabSelectColor);
        //设置下划线宽度不随内容调整
        mTabSegment.setIndicatorWidthAdjustContent(false);
        //设置自定义字体
        mTabSegment.setTypefaceProvider(new QMUITabSegment.TypefaceProvider(){
            @Override
            public boolean isNormalTabBold(){
                return false;
            }

            @Override
            public boolean isSelectedTabBold(){
                return true;
            }

            @Nullable
            @Override
            public Typeface getTypeface(){
                return Typeface.DEFAULT;
            }
        });

        mTitleList = new ArrayList<>();
        mFragments.clear();
        // One pass per category; index i matches across the tabs, the pages and mTitleList.
        for(int i = 0; i < list.size(); i ++){
            mTabSegment.addTab(new QMUITabSegment.Tab(list.get(i).getName()));
            mFragments.add(SecondCategoryFragment.newInstance(mShopIds,list.get(i).getCategoryId()));
            mTitleList.add(list.get(i).getName());
        }
        // Tabs are added by hand above, so setupWithViewPager gets false and keeps them instead of
        // taking titles from the adapter.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, null));
        mTabSegment.notifyDataChanged();
        mTabSegment.setupWithViewPager(mViewPager, false);

        // A new popup is built on each load, and its listeners are attached again below.
        mPopupWindow = new CategoryPopupWindow(getAct(), mTitleList);
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transparent overlay stays visible while the popup is open; the dismiss
                // listener hides it again.
                mViewTransparent.setVisibility(View.VISIBLE);
                mPopupWindow.showAsDropDown(view);
            }
        });
        mPopupWindow.setItemClickListener(new CategoryPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selecting the tab also moves the linked ViewPager, since the titles share the
                // tab order.
                mTabSegment.selectTab(position);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewTransparent.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getGoodsCategoryFailure() {

    }

    @Override
    public void getFactorySuccess(List<String> result) {
        // Joins the ids with commas and no trailing comma, e.g. ["12","34"] becomes "12,34". An
        // empty list gives "" and categories are still requested.
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < result.size(); i ++){
            sb.append(result.get(i));
            if(i < result.size() -1){
                sb.append(",");
            }
        }
        mShopIds = sb.toString();
        // The empty second argument requests categories without a category id.
        mPresenter.getGoodsCategory(mShopIds, "");
    }

    @Override
    public void getFactoryFailure() {

    }
}
