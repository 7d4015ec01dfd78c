/*
 * Screen that shows a banner and a tabbed list of goods subcategories, with one GoodsSortFragment
 * per tab and a sort popup that applies to them. init reads the category id and channel id from
 * the launching intent, wires the title bar and popup, and configures the tab strip. Only then
 * does it ask the presenter for the categories and the banner image. The presenter answers through
 * getClassify and initBanner, which build the tabs and pages or size and load the banner. The
 * popup's choice is kept in position, handed to the presenter as a sort key, and announced on
 * EventBus under "RefreshSort".
 */
package cn.talsavia.qiyegou.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.view.WaitingDialog;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.fragment.GoodsSortFragment;
import cn.talsavia.qiyegou.goods.model.Classify;
import cn.talsavia.qiyegou.goods.presenter.GoodsSortPresenter;
import cn.talsavia.qiyegou.goods.view.SearchPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 头部轮播图+商品分类
 */
@Route(path = "/QYG_Goods_Module/activity/goodsSort")
public class GoodsSortActivity extends BaseQYGActivity<GoodsSortMvpView, GoodsSortPresenter> implements GoodsSortMvpView, View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTvTitle;
    @BindView(R2.id.iv_search)
    ImageView mIvSearch;
    @BindView(R2.id.iv_sort)
    ImageView mIvSort;
    @BindView(R2.id.iv_cart)
    ImageView mIvCart;

    @BindView(R2.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.contentViewPager)
    ViewPager mViewPage;
    @BindView(R2.id.view_transparent)
    View mViewTransparent;
    @BindView(R2.id.banner)
    ImageView mBanner;

    /**
     * Sort-choice dropdown, created once in init() and reused for every tap on the sort icon.
     */
    private SearchPopupWindow mPopupWindow;

    /**
     * Tip shown when no categories come back. It is held here so onDestroy and the delayed dismiss
     * can both close it, and whichever runs first sets it to null.
     */
    private WaitingDialog mTipDialog;

    /**
     * Index of the chosen sort option, where 0 means the default order. The popup's item listener
     * sets it, the dismiss listener reads it to pick the icon, and it is passed back to the popup
     * before it is shown again.
     */
    private int position = 0;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_goods_sort;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // "id" is the parent category whose subcategories become tabs; "channelId" selects the
        // banner.
        String goodsCategory = getIntent().getStringExtra("id");
        String branchId = getIntent().getStringExtra("channelId");
        // Views and the tab strip are set up before the presenter calls, so the callbacks those
        // calls lead to find the popup and tabs ready.
        init();
        initViewPager();
        mPresenter.getClassifyList(goodsCategory);
        mPresenter.getBannerImage(branchId);
    }

    private void init() {

        mTvTitle.setText(getIntent().getStringExtra("title"));

        mTitleBack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvSort.setOnClickListener(this);
        mIvCart.setOnClickListener(this);

        mPopupWindow = new SearchPopupWindow(this);
        //设置popupWindow子条目点击事件监听
        mPopupWindow.setOnItemClickListener(new SearchPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Index 0 gets the normal icon and any other index the selected one, so a
                // non-default sort stays visible after the popup closes.
                position = i;
                if (i == 0) {
                    mIvSort.setImageResource(R.drawable.icon_sort_n);
                } else {
                    mIvSort.setImageResource(R.drawable.icon_sort_s);
                }
                // Maps the index to the sort key handed to the presenter: 1 gives "sale", 2 "new",
                // 3 "price0" and 4 "price1". Index 0, and any index outside 0 to 4, leaves the
                // empty key, which means default order.
                String sort = "";
                switch (i) {
                    case 0:
                        sort = "";
                        break;
                    case 1:
                        sort = "sale";
                        break;
                    case 2:
                        sort = "new";
                        break;
                    case 3:
                        sort = "price0";
                        break;
                    case 4:
                        sort = "price1";
                        break;
                }

                mPresenter.setSort(sort);
                // The sort key lives in the presenter; this event, tagged "RefreshSort" with
                // payload true, tells subscribers registered for that tag to reload with it.
                EventBus.getDefault().post(true, "RefreshSort");
            }
        });

        //设置popupWindow消失监听器
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dimming overlay shown in onClick and restores the icon from the stored
                // choice, because the icon was forced to the selected state while the popup was
                // open.
                mViewTransparent.setVisibility(View.GONE);
                if (position == 0) {
                    mIvSort.setImageResource(R.drawable.icon_sort_n);
                } else {
                    mIvSort.setImageResource(R.drawable.icon_sort_s);
                }
            }
        });

    }

    private void initViewPager() {
        // Keeps up to two pages on each side of the current one alive, so switching to a nearby
        // tab does not rebuild its fragment.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.setCurrentItem(0, false);
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.qyg_gray_bleak1));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.qyg_main_color));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 14));
        // false means tabs are not taken from adapter titles; getClassify adds them itself, one
        // per category.
        mTabSegment.setupWithViewPager(mViewPage, false);
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        // Tabs end up 20dp apart (twice 10dp), and the strip gets 10dp of padding at each end.
        int itemSpaceInScrollMode = QMUIDisplayHelper.dp2px(this, 10);
        mTabSegment.setItemSpaceInScrollMode(2 * itemSpaceInScrollMode);
        mTabSegment.setPadding(itemSpaceInScrollMode, 0, itemSpaceInScrollMode, 0);
    }


    @Override
    public void initBanner(String url) {
        // An empty URL, or the literal text "null", collapses the banner to zero height instead of
        // leaving a blank slot.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            mBanner.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            int screenWidth = QMUIDisplayHelper.getScreenWidth(this);
            // Height is two fifths of the screen width, with the integer division done first: a
            // width of 1080 gives 1080 / 5 = 216, times 2 = 432px, and a width of 1084 also gives
            // 432.
            mBanner.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 5 * 2));
            GlideUtils.loadImageView(this, url, mBanner);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.iv_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (v.getId() == R.id.iv_cart) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        } else if (v.getId() == R.id.iv_sort) {
            // The popup is told the current choice before showing so it can mark it. The icon and
            // overlay switch to the open state until the dismiss listener undoes them.
            mPopupWindow.setPosition(position);
            mPopupWindow.showAsDropDown(mIvSort);
            mIvSort.setImageResource(R.drawable.icon_sort_s);
            mViewTransparent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected GoodsSortPresenter createPresenter() {
        return new GoodsSortPresenter();
    }

    @Override
    protected void onDestroy() {
        // Closes the "no goods" tip if it is still up when the screen is destroyed, so it is not
        // left attached to a dead window.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void getClassify(List<Classify> classifies) {
        // On a null or empty list, shows an info tip for 2 seconds and builds no tabs. The tip is
        // skipped if the activity is already finishing.
        if (classifies == null || classifies.isEmpty()) {
            if (!isFinishing()) {
                mTipDialog = new WaitingDialog(this, "暂无商品", QMUITipDialog.Builder.ICON_TYPE_INFO);
                mTipDialog.showNow();
                // The timed dismiss is posted on a view; the null check covers the case where
                // onDestroy already closed and cleared the tip.
                mViewPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTipDialog != null) {
                            mTipDialog.dismiss();
                            mTipDialog = null;
                        }
                    }
                }, 2000);
            }
            return;
        }
        // Tabs and fragments are added in the same order, so tab i always pairs with page i; each
        // fragment receives its category's id.
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < classifies.size(); i++) {
            mTabSegment.addTab(new QMUITabSegment.Tab(classifies.get(i).getName()));
            mFragmentList.add(GoodsSortFragment.newInstance(classifies.get(i).getId()));
        }
        mTabSegment.selectTab(0);
        mTabSegment.notifyDataChanged();
        // The adapter is set last, after the tabs exist and tab 0 is selected, so the pager and
        // the strip start on the same first category.
        mViewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, null));
    }
}
