/*
 * Shows one supplier's shop: a collapsing header with banner, logo, name, favourite star, cart
 * count and coupon line, over two tabbed pages for goods and shop details. Loading runs in two
 * passes through getSupplier(). First the shop record is fetched by URL, then shopInfo() stores it
 * and calls getSupplier() again, which hands the shop to both fragments and fires six follow-up
 * requests whose results return through the SupplierMvpView callbacks. The header animation reads
 * sizes measured once in init(), and getShopCoupon() enlarges scrollHeight. The event-bus tags
 * "goneState" and "refreshCartNum" hide the loading layout and reload the cart count.
 */
package cn.talsavia.qiyegou.cart.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talrator.qiyegou.utils.view.CouponDialog;
import cn.talrator.qiyegou.utils.view.QMUITabSegment;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.fragment.SupplierGoodsCategoryFragment;
import cn.talsavia.qiyegou.cart.fragment.SupplierInfoFragment;
import cn.talsavia.qiyegou.cart.model.ShopBanner;
import cn.talsavia.qiyegou.cart.presenter.SupplierPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/QYG_Cart_Module/activity/supplier")
public class SupplierActivity extends BaseQYGActivity<SupplierMvpView, SupplierPresenter> implements SupplierMvpView {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_cart)
    ImageView mTitleCart;
    @BindView(R2.id.title_record)
    ImageView mTitleRecord;
    @BindView(R2.id.title_search)
    ImageView mTitleSearch;
    @BindView(R2.id.iv_shop_ad)
    ImageView mShopAd;
    @BindView(R2.id.iv_shop_logo)
    QMUIRadiusImageView mIvShopLogo;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.indicator_order)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.shoping_viewpager)
    ViewPager mViewPage;
    @BindView(R2.id.click_layut)
    LinearLayout mLinearLayout;
    @BindView(R2.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R2.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(R2.id.tv_shop_num)
    TextView mTvShopNum;
    @BindView(R2.id.tv_coupon_info)
    TextView mTvCouponInfo;

    /**
     * Page 0 of the pager; it receives the shop ID once the shop is loaded.
     */
    private SupplierGoodsCategoryFragment  mContextView;
    /**
     * Page 1 of the pager; it receives the whole ShopInfo, the post rules and the sales count.
     */
    private SupplierInfoFragment  mInfoView;
    /**
     * Created on the first tap of the coupon line and reused, so later taps toggle the same
     * dialog.
     */
    private CouponDialog mCouponDialog;

    /**
     * Null until shopInfo() runs. getSupplier(), search() and the favourite button use it to tell
     * whether the shop has loaded.
     */
    private ShopInfo  supplierInfo;
    /**
     * Pixel widths between which the search box grows as the header collapses: minWidth when
     * expanded, minWidth plus maxWidth once scrolled by scrollHeight.
     */
    private int  maxWidth;
    private int  minWidth;
    /**
     * Collapse distance in px that drives the header animation. It starts as the banner height
     * plus 64dp and grows by 26dp when coupons arrive.
     */
    private int  scrollHeight;
    /**
     * Favourite state last reported by the server or flipped by recordSuccess(); isEnshrine()
     * draws the star from it.
     */
    private boolean isEnshrine=false;
    /**
     * Full edge of the square search icon in px (18dp) before it shrinks.
     */
    private int searchSize;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_supplier;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: init() measures sizes and shows the loading state, and initViewPager()
        // creates the fragments that getSupplier() later fills.
        init();
        initViewPager ();
        getSupplier();
    }

    /**
     * Delivered through the event bus enabled by useEventBus(). The argument is ignored, and the
     * call only hides the loading/error layout.
     */
    @Subscriber(tag = "goneState")
    public void goneState(String ss){
        mStateLayout.setVisibility(View.GONE);
    }

    /**
     * With no shop yet, this requests it and returns. shopInfo() then calls back here, so the
     * second pass takes the else branch. A retry from the error layout also re-enters here.
     */
    private void getSupplier() {
        if (supplierInfo==null) {
            String shopUrl = getIntent().getStringExtra("shopUrl");
            // A non-empty "shopUrl" extra wins. Otherwise the path is built from the "shopId"
            // extra, e.g. "shp/shops/42".
            if (TextUtils.isEmpty(shopUrl)) {
                shopUrl = "shp/shops/" + getIntent().getStringExtra("shopId");
            }
            mPresenter.getSupplierInfoByNet(shopUrl);
        } else {
            // Each presenter call below is answered by its own callback: cartGoodsNum,
            // isShopEnshrine, getShopPostRule, getShopBanner, shopSalesNumber and getShopCoupon.
            mContextView.setSupplierInfo(supplierInfo.getId());
            mInfoView.setSupplierInfo(supplierInfo);
            mPresenter.getCartGoodsNum();
            mPresenter.getShopEnshrineState(supplierInfo.getId());
            mPresenter.getShopPostRule(supplierInfo.getSendPriceTypeQyg(),supplierInfo.getId());
            mPresenter.getShopBanner(supplierInfo.getId());
            mPresenter.getShopSalesNumber(supplierInfo.getId());
            mPresenter.getShopCoupon(supplierInfo.getId());
        }
    }

    private void init() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        // Only the error state has a retry action; tapping it shows loading again and restarts
        // getSupplier().
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                mStateLayout.setLoadingState();
                getSupplier();
            }

            @Override
            public void onEmpty() {
            }
        });

        // One fifth of the screen width less 20dp. On a 1080px screen at 3px per dp this is
        // (1080-60)/5 = 204, so the banner is 408px tall.
        final int ICON_MAX_SIZE=(QMUIDisplayHelper.getScreenWidth(this)-QMUIDisplayHelper.dp2px(this,20))/5;
        mShopAd.getLayoutParams().height=ICON_MAX_SIZE*2;
        // In the same example, maxWidth = 1080-420 = 660, minWidth = 90, scrollHeight = 408+192 =
        // 600 and searchSize = 54.
        maxWidth= QMUIDisplayHelper.getScreenWidth(this)- QMUIDisplayHelper.dp2px(this,140);
        minWidth= QMUIDisplayHelper.dp2px(this,30);
        scrollHeight=ICON_MAX_SIZE*2+QMUIDisplayHelper.dp2px(this,64);
        searchSize= QMUIDisplayHelper.dp2px(this,18);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //文件添加搜索动画
                float searchWidth=(float)Math.abs(verticalOffset)/ scrollHeight*maxWidth;
                // Below a quarter of scrollHeight the search box has no background and full
                // opacity. From there its alpha rises from 0.4 by 0.6 across the span up to a
                // third of scrollHeight. With scrollHeight 600 that span is 150 to 200px, so
                // offset 150 gives 0.4 and offset 200 gives 1.0.
                if(Math.abs(verticalOffset)>=scrollHeight/4){
                    mLinearLayout.setBackground(ContextCompat.getDrawable(SupplierActivity.this,R.drawable.bg_shop_search));
                    int num=(scrollHeight/3)-(scrollHeight/4);
                    // The subtraction is done in int, then divided as a float by num.
                    mLinearLayout.setAlpha((Math.abs(verticalOffset)-scrollHeight/4)/(float)num *0.6f+0.4f);
                }else{
                    mLinearLayout.setAlpha(1f);
                    mLinearLayout.setBackground(null);
                }
                // collapseFraction hits 1 at a third of scrollHeight and is clamped there. The icon then stays at
                // 78% of searchSize, for example 54px to 42px.
                float collapseFraction=Math.abs(verticalOffset)/(float)scrollHeight*3f;
                collapseFraction=collapseFraction>=1f?1f:collapseFraction;
                ViewGroup.LayoutParams layoutParams = mTitleSearch.getLayoutParams();
                layoutParams.width= (int) ( searchSize*(1f-collapseFraction*0.22f));
                layoutParams.height= (int) ( searchSize*(1f-collapseFraction*0.22f));
                mTitleSearch.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = mLinearLayout.getLayoutParams();
                // Width grows linearly with the offset: with the figures above, offset 150 gives
                // 90 + 150/600*660 = 255px.
                layoutParams1.width= (int) (minWidth+searchWidth);
                mLinearLayout.setLayoutParams(layoutParams1);
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the route that CartActivity is registered under.
                RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
            }
        });
        mTitleRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only once the shop is loaded. It sends the new state, and the local
                // flag changes only in recordSuccess().
                if (supplierInfo!=null){
                    mPresenter.updateShopEnshrineState(supplierInfo.getId(),!isEnshrine);
                }
            }
        });

        mTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

    }

    /**
     * Does nothing until the shop is loaded; the search screen gets the shop ID and a true flag
     * under its own extra keys.
     */
    private void search() {
        if (supplierInfo!=null){
            Intent intent = new Intent(SupplierActivity.this, SupplierSearchActivity.class);
            intent.putExtra("SupplierSearchActivity_ID", supplierInfo.getId());
            intent.putExtra("SupplierSearchActivity_boo",true);
            startActivity(intent);
        }
    }

    private void initViewPager () {
        // List order sets the pages: goods category at 0 and shop info at 1, matching the order of
        // the tabs added below.
        mContextView = new SupplierGoodsCategoryFragment();
        mInfoView = new SupplierInfoFragment();
        List<Fragment> view = new ArrayList<>();
        view.add(mContextView);
        view.add(mInfoView);
        // Titles are passed as null; the tab labels come from the two tabs added below.
        mViewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(),view,null));
        mViewPage.setCurrentItem(0,false);



        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this,R.color.qyg_gray_bleak1));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this,R.color.qyg_main_color));
        mTabSegment.setBold(true);

        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);

        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this,18));
        mTabSegment.addTab(new QMUITabSegment.Tab("商品"));
        mTabSegment.addTab(new QMUITabSegment.Tab("商家"));
        mTabSegment.setupWithViewPager(mViewPage,false);

        // 设置每个Item的内边距
        int itemSpaceInScrollMode = QMUIDisplayHelper.dp2px(this,10);
        // The gap between tabs is 40dp, four times the 10dp used as left and right padding of the
        // whole bar.
        mTabSegment.setItemSpaceInScrollMode(itemSpaceInScrollMode*4);
        // 设置整个TabSegment的左右内边距
        mTabSegment.setPadding(itemSpaceInScrollMode, 0, itemSpaceInScrollMode, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from any activity this screen started for a result closes this screen
        // too; other codes are ignored.
        if (resultCode==1){
            finish();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected SupplierPresenter createPresenter() {
        return new SupplierPresenter();
    }

    @Override
    public void shopInfo(ShopInfo info) {
        // A null shop leaves the loading layout as it is. Otherwise the shop is stored before the
        // header is drawn, so the getSupplier() call at the end takes its second pass.
        if (info==null)return;
        supplierInfo = info;
        // A business status of 0 appends a marker to the name; any other value shows the name
        // alone.
        if (supplierInfo.getBusiness_status()==0){
            mTitleName.setText(supplierInfo.getName()+"(休息中)");
        }else{
            mTitleName.setText(supplierInfo.getName());
        }
        GlideUtils.loadImageView2(this, supplierInfo.getLogo(), mIvShopLogo);
        // Only shop type code "1104" gets the left-hand icon. Other codes clear all compound
        // drawables, which also removes an icon set by an earlier call.
        if ("1104".equals(info.getShopTypeCode())){
            mTitleName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.icon_qyg_directly),null,null,null);
        }else{
            mTitleName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        getSupplier();
    }

    @Override
    public void getSupplierInfoFailure() {
        // Made visible again because "goneState" may have hidden it.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    @Override
    public void recordSuccess() {
        // Runs after updateShopEnshrine succeeds, so the flag flips only on success and the star
        // is redrawn to match.
        isEnshrine = !isEnshrine;
        isEnshrine();
    }

    /**
     * Event-bus hook; the payload is ignored, and the cart count is requested again.
     */
    @Subscriber(tag = "refreshCartNum")
    public void refresh(String isNeed){

        mPresenter.getCartGoodsNum();

    }

    @Override
    public void cartGoodsNum(int num) {
        // The null check stops a late reply from touching the badge after the view bindings have
        // been cleared.
        if (mTvShopNum!=null) {
            // Visibility comes from ViewUtils.isGone, given whether num is zero.
            mTvShopNum.setVisibility(ViewUtils.isGone(num==0));
            mTvShopNum.setText(String.valueOf(num));
        }
    }

    @Override
    public void getShopPostRule(List<ShopPostRule> list) {
        mInfoView.setPostInfo(list);
    }

    @Override
    public void getShopBanner(final List<ShopBanner> list) {
        // Only the first banner is shown and clickable. A null or empty list loads the no_banner
        // drawable instead.
        if (list!=null&&list.size()>0){
            GlideUtils.loadImageView1(this,list.get(0).getImage(),mShopAd);
            mShopAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens a web page with the banner URL and title, and type 2 opens
                    // goods details from the URL. Any other type does nothing on tap.
                    int type = list.get(0).getType();
                    if (type==1){
                        SystemUtils.toWebViewActivity(list.get(0).getUrl(),list.get(0).getTitle());
                    }else if (type==2){
                        SystemUtils.jumpGoodsDetailsByUrl(list.get(0).getUrl());
                    }
                }
            });
        }else {
            GlideUtils.loadImageView(this,R.drawable.no_banner,mShopAd);
        }
    }

    @Override
    public void isShopEnshrine(boolean shopEnshrine) {
        isEnshrine = shopEnshrine;
        isEnshrine();
    }

    @Override
    public void shopSalesNumber(int many) {
        mInfoView.setSalesNumber(many);
    }

    @Override
    public void getShopCoupon(List<Coupon> list) {
        // The coupon line adds 26dp to the collapse distance. This moves the alpha thresholds and
        // slows the width growth; in the example, 600 becomes 678.
        scrollHeight =scrollHeight+QMUIDisplayHelper.dp2px(this,26);
        mTvCouponInfo.setVisibility(View.VISIBLE);
        String couponInfo = "";
        // Each coupon text is followed by a full-width comma, and the last one is cut off below,
        // so ["A","B"] reads "A，B".
        for (Coupon coupon : list) {
            couponInfo = couponInfo+coupon.getCouponInfo()+"，";
        }
        mTvCouponInfo.setText(couponInfo.substring(0,couponInfo.length()-1));
        mTvCouponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once with the shop ID. A tap shows it when it is not
                // attached and dismisses it when it is.
                if (mCouponDialog == null) {
                    mCouponDialog = CouponDialog.newInstance(supplierInfo.getId());
                }
                if (!mCouponDialog.isAdded()) {
                    mCouponDialog.show(getSupportFragmentManager(), "Coupon");
                }else {
                    mCouponDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shared by isShopEnshrine() and recordSuccess(), so the star always matches the current flag.
     */
    private void isEnshrine(){
        if (isEnshrine){
            mTitleRecord.setImageResource(R.drawable.icon_qyg_star1);
        }else{
            mTitleRecord.setImageResource(R.drawable.icon_qyg_star);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the dialog reference before the base class tears down the activity.
        if (mCouponDialog!=null){
            mCouponDialog=null;
        }
        super.onDestroy();
    }
}
