/*
 * Shows a shop's goods categories as tabs, with one SupplierSecondCategoryFragment page for each
 * category in a ViewPager. setSupplierInfo or getFactorySuccess sets mShopIds and asks the
 * presenter for categories. getGoodsCategorySuccess then rebuilds the tabs, the pages, the title
 * list and a popup of those titles from the result. Choosing an item in the popup selects the tab
 * at the same index, and a see-through overlay stays visible while the popup is open.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.presenter.SupplierGoodsCategoryPresenter;
import cn.talsavia.qiyegou.home.view.CategoryPopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商商品分类
 */
public class SupplierGoodsCategoryFragment extends BaseQYGFragment<SupplierGoodsCategoryMvpView, SupplierGoodsCategoryPresenter> implements SupplierGoodsCategoryMvpView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @BindView(R2.id.mTabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;
    @BindView(R2.id.view_transparent)
    View mViewTransparent;

    /**
     * Rebuilt on each category load and handed to the pager adapter; each index matches the tab
     * and title at that index.
     */
    ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Counts category loads; each load's pages get their own item ids.
     */
    private int mPageLoads;
    private ArrayList<String> mTitleList;
    private CategoryPopupWindow mPopupWindow;
    private String mShopIds;

    @Override
    protected SupplierGoodsCategoryPresenter createPresenter() {
        return new SupplierGoodsCategoryPresenter();
    }

    /**
     * Both strings go into the arguments bundle so that onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static SupplierGoodsCategoryFragment newInstance(String param1, String param2) {
        SupplierGoodsCategoryFragment fragment = new SupplierGoodsCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The shop id is kept in mShopIds because the category result needs it to build each page.
     */
    public void setSupplierInfo(String shopId) {

        mShopIds = shopId;
        mPresenter.getGoodsCategory(mShopIds, "");
    }

    @Override
    protected int setView() {
        return R.layout.fragment_goods_category_supplier;
    }

    @Override
    protected void init() {
    }

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryNew> data) {

        // Keeps up to 10 pages on each side of the current one alive instead of destroying them on
        // swipe.
        mViewPager.setOffscreenPageLimit(10);

        // Clears earlier tabs and pages; new pages are appended to mFragments.
        mTabSegment.reset();
        mFragments.clear();
        //设置一般tab 颜色


        int normalColor = Color.parseColor("#737373");
        int selectedColor = Color.parseColor("#000000");
        mTabSegment.setDefaultNormalColor(normalColor);
        //设置tab 字体大小
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(getAct(), 16));
        mTabSegment.setDefaultSelectedColor(selectedColor);
        //指示器宽度不随tab 内容调整
        mTabSegment.setIndicatorWidthAdjustContent(false);
        mTabSegment.setTypefaceProvider(new QMUITabSegment.TypefaceProvider() {
            @Nullable
            @Override
            public Typeface getTypeface() {
                return Typeface.DEFAULT;
            }

            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });

        //声明tab 标签
        mTitleList = new ArrayList<>();
        // Each category adds one tab, one page and one title in the same pass, so a position means
        // the same category in all three lists.
        for (int i = 0; i < data.size(); i++) {
            mTabSegment.addTab(new QMUITabSegment.Tab(data.get(i).getName()));
            mFragments.add(SupplierSecondCategoryFragment.newInstance(mShopIds, data.get(i).getCategoryId()));
            mTitleList.add(data.get(i).getName());
        }

        // pageLoad is captured for this adapter only. On the second load the page at position 3
        // gets the id (2 << 32) + 3 = 8589934595, which differs from the first load's id of (1 <<
        // 32) + 3.
        final int pageLoad = ++mPageLoads;
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments, null) {
            @Override
            public long getItemId(int position) {
                // New ids per load, so the pager does not show an earlier load's page kept under the same tag.
                return ((long) pageLoad << 32) + position;
            }
        };
        mViewPager.setAdapter(fragmentAdapter);
        mTabSegment.notifyDataChanged();
        mTabSegment.setupWithViewPager(mViewPager, false);
        // A new popup is built from the current titles, so its item positions line up with the
        // tabs.
        mPopupWindow = new CategoryPopupWindow(getAct(), mTitleList);
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is shown together with the popup and hidden by the dismiss listener
                // below.
                mViewTransparent.setVisibility(View.VISIBLE);
                mPopupWindow.showAsDropDown(mTabSegment);
            }
        });
        mPopupWindow.setItemClickListener(new CategoryPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup position is used directly as the tab index, which relies on mTitleList
                // matching the tab order.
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
    public void getFactorySuccess(List<String> list) {
        // Joins the returned shop ids with commas, so ["3", "7", "9"] becomes "3,7,9". An empty
        // list gives an empty string, which is still sent to the category request.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        mShopIds = builder.toString();

        mPresenter.getGoodsCategory(mShopIds, "");
    }

    @Override
    public void getFactoryFailure() {

    }

    @Override
    public void getGoodsCategoryFailure() {

    }

}
