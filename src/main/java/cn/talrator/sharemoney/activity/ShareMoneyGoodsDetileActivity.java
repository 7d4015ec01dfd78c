/*
 * Shows one goods item from the share-money section and lets the user share it. On start it reads
 * the goods id from the launching intent and asks the presenter for the goods detail and the store
 * data at the same time. Either reply may arrive first, so the store data is cached and replayed
 * once the detail is there. When the detail arrives, a fixed series of helpers fills the banner,
 * prices, stock, tags, freight, points and a WebView body. The buy button starts a chain of
 * presenter callbacks that ends in a reusable share dialog, which a broadcast receiver closes when
 * the share succeeds.
 */
package cn.talrator.sharemoney.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.base.utils.GradationScrollView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.StoreDataModuleNew;
import cn.talrator.sharemoney.presenter.ShareMoneyGoodDetilePersenter;
import cn.talrator.sharemoney.view.DialogShareMoneyShare;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/**
 * 描述:  分钱专区商品详情
 */
@Route(path = "/sharemoneyModule/activity/ShareMoneyGoodsDetileActivity")
public class ShareMoneyGoodsDetileActivity extends BaseMVPActivity<ShareMoneyGoodsDetileMvp, ShareMoneyGoodDetilePersenter> implements ShareMoneyGoodsDetileMvp {
    @BindView(R2.id.ll_take_their_root)
    LinearLayout mLlTakeTheirRoot;
    @BindView(R2.id.tv_delivery_fee)
    TextView mTvDeliveryFee;
    @BindView(R2.id.tv_take_their_price)
    TextView mTvTakeTheirPrice;
    @BindView(R2.id.ll_delivery_fee_root)
    LinearLayout mLlDeliveryFeeRoot;
    @BindView(R2.id.goods_detail_back)
    ImageView mGoodsDetailBack;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar mGoodsDetailToolbar;
    @BindView(R2.id.goods_detail_title)
    TextView mGoodsDetailTitle;
    @BindView(R2.id.gt_top_banner)
    Banner mGtTopBanner;
    @BindView(R2.id.gt_top_banner_parent)
    RelativeLayout mGtTopBannerParent;
    @BindView(R2.id.gt_top_price)
    TextView mGtTopPrice;
    @BindView(R2.id.gt_top_gray_price)
    TextView mGtTopGrayPrice;
    @BindView(R2.id.gt_top_price_r)
    TextView mGtTopPriceR;
    @BindView(R2.id.gt_top_gray_r)
    TextView mGtTopGrayR;
    @BindView(R2.id.gt_top_gray_ll)
    LinearLayout mGtTopGrayLl;
    @BindView(R2.id.gt_top_freight_line)
    ImageView mGtTopFreightLine;
    @BindView(R2.id.gt_top_freight)
    TextView mGtTopFreight;
    @BindView(R2.id.gt_top_freight_ll)
    LinearLayout mGtTopFreightLl;
    @BindView(R2.id.gt_top_freight_tv)
    TextView mGtTopFreightTv;
    @BindView(R2.id.gt_top_points_line)
    ImageView mGtTopPointsLine;
    @BindView(R2.id.gt_top_points)
    TextView mGtTopPoints;
    @BindView(R2.id.gt_top_points_ll)
    LinearLayout mGtTopPointsLl;
    @BindView(R2.id.gt_top_name)
    TextView mGtTopName;
    @BindView(R2.id.gt_top_msg_ll)
    LinearLayout mGtTopMsgLl;
    @BindView(R2.id.gt_top_msg_hot)
    TextView mGtTopMsgHot;
    @BindView(R2.id.gt_top_sale_tv)
    TextView mGtTopSaleTv;
    @BindView(R2.id.gt_top_sale_rl)
    RelativeLayout mGtTopSaleRl;
    @BindView(R2.id.gt_top_explain_ll)
    LinearLayout mGtTopExplainLl;
    @BindView(R2.id.gt_top_scroll)
    LinearLayout mGtTopScroll;
    @BindView(R2.id.gt_top_num)
    TextView mGtTopNum;
    @BindView(R2.id.gt_top_stock)
    TextView mGtTopStock;
    @BindView(R2.id.gt_top_type)
    TextView mGtTopType;
    @BindView(R2.id.gt_top_discount)
    TextView mGtTopDiscount;
    @BindView(R2.id.gt_top_parent)
    RelativeLayout mGtParent;
    @BindView(R2.id.goods_detail_parent)
    GradationScrollView mGoodsDetailParent;
    @BindView(R2.id.gt_bot_web)
    WebView mGtBotWeb;
    @BindView(R2.id.gt_bot_ll)
    LinearLayout mGtBotLl;
    @BindView(R2.id.bot_ll)
    LinearLayout mGoodsDetailBotLl;
    @BindView(R2.id.goods_detail_buy_ll)
    LinearLayout mGoodsDetailBuyLl;
    @BindView(R2.id.goods_detail_goods_buy)
    TextView mGoodsDetailBuyTv;
    @BindView(R2.id.goods_detail_cart_add_ll)
    LinearLayout mGoodsDetailCartAddLl;
    /**
     * Null until getGoodsDetile runs; the buy click handler and getStoreDataByNetSuccess return
     * early while it is null.
     */
    private ShareMoneyGoodsDetailInfo shareMoneyGoodsDetailInfo; //详情信息
    private ShareMoneyGoodsDetailInfo.SkuInfosBean skuInfos; //一个商品的sku信息,简化先取第一个,暂时不做多个商品规格或者份数处理
    @BindView(R2.id.goods_detail_share_money_txt)
    TextView mGoodsDetailShareMoneyTxt;
    private Account mAccount;
    @BindView(R2.id.tv_assuranceServicesNames)
    TextView tv_assuranceServicesNames;
    private MyBroadWeiXinReceiver mMyBroadCastReceiver;
    private DialogShareMoneyShare mShare;
    /**
     * Taken from the launching intent's "goodsCategoryId" extra in init.
     */
    private String mSencedShareMoneyCategoryId;
    /**
     * Taken from the launching intent's "ShareMoneyCategoryId" extra in init.
     */
    private String mShareMoneyCategoryId;
    /**
     * Last store data from getStoreDataByNetSuccess, kept so getGoodsDetile can apply it if the
     * store reply came first.
     */
    private StoreDataModuleNew mStoreData;

    /**
     * Supplies the presenter that BaseMVPActivity keeps in mPresenter, which every network request
     * here goes through.
     */
    @Override
    protected ShareMoneyGoodDetilePersenter createPresenter() {
        return new ShareMoneyGoodDetilePersenter();
    }
    @Override
    protected int setLayoutResID() {
        return R.layout.sharemoney_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The account comes from shared preferences and is dereferenced at once, so a stored
        // account must exist before this screen opens.
        mAccount = ShopPreferences.getPreferences().getAccount();
        // When the account's shopTypeCode is the string "1105", the whole bottom bar with the buy
        // entry is hidden.
        if ("1105".equals(mAccount.shopTypeCode)) {
            mGoodsDetailBotLl.setVisibility(View.GONE);
        }
        String id = getIntent().getStringExtra("id");
        mSencedShareMoneyCategoryId = getIntent().getStringExtra("goodsCategoryId");
        mShareMoneyCategoryId = getIntent().getStringExtra("ShareMoneyCategoryId");
        // Both requests are sent without waiting on each other; their replies come back through
        // getGoodsDetile and getStoreDataByNetSuccess in either order.
        mPresenter.getShareGoodsInfo(id);
        mPresenter.getStoreDataByNet();
        // Tapping buy starts the share chain: getShareData, then getShareDataSuccess, then
        // getStoreDataToShare, then getStoreDataToShareSuccess, and finally share.
        mGoodsDetailBuyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMoneyGoodsDetailInfo == null) {
                    return;
                }
                // Whether or not stored store data exists, the handler copies id, icon, shopId,
                // prices and title from the detail into a lightweight product and requests share
                // data for it.
                if (ShopPreferences.getPreferences().getStoreDataModuleNew() != null) {
                    ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX product = new ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX();
                    product.id = shareMoneyGoodsDetailInfo.id;
                    product.icon = shareMoneyGoodsDetailInfo.icon;
                    product.shopId = shareMoneyGoodsDetailInfo.shopId;
                    product.price = shareMoneyGoodsDetailInfo.price;
                    product.discountPrice = shareMoneyGoodsDetailInfo.discountPrice;
                    product.title = shareMoneyGoodsDetailInfo.title;
                    mPresenter.getShareData(product);
                } else {
                    ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX product = new ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX();
                    product.id = shareMoneyGoodsDetailInfo.id;
                    product.icon = shareMoneyGoodsDetailInfo.icon;
                    product.shopId = shareMoneyGoodsDetailInfo.shopId;
                    product.price = shareMoneyGoodsDetailInfo.price;
                    product.discountPrice = shareMoneyGoodsDetailInfo.discountPrice;
                    product.title = shareMoneyGoodsDetailInfo.title;
                    mPresenter.getShareData(product);
                }
            }
        });
        mGoodsDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareMoneyGoodsDetileActivity.this.finish();
            }
        });
        // Runs after the listeners are set; it only moves the toolbar and needs no goods data.
        initTitle();
    }

    private void initTitle() {
        //title的topMargin,同statusBar的高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGoodsDetailToolbar.getLayoutParams();
        // This goes with the transparent status bar colour from statusBarColor, so the toolbar
        // sits below the status bar area.
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mGoodsDetailToolbar.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMyBroadCastReceiver != null) {
            unregisterReceiver(mMyBroadCastReceiver);
        }
        // Dismissing a showing dialog before the activity goes away keeps its window from
        // outliving the activity; the field is then cleared.
        if (mShare != null && mShare.isShowing()) {
            mShare.dismiss();
        }
        mShare = null;
    }

    @Override
    protected int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public void getGoodsDetile(ShareMoneyGoodsDetailInfo bean) {
        shareMoneyGoodsDetailInfo = bean;
        if (shareMoneyGoodsDetailInfo.shop._links != null) {
            // The shop detail reply arrives later through getShopDetailInfo, which fills the
            // freight row.
            mPresenter.getShopDetailInfo(shareMoneyGoodsDetailInfo.shop._links);
        }
        getSkuInfo();
        setGoodsBannerParams();
        handleGoodsSpecial();
        loadGoodsBanner();
        loadGoodsDetailInfo();
        loadWebData();
        handleGoodsSku();
        showGoodsLabel();
        showGoodsExplain();
        handleBuyGoodsNum();
        // Replays store data that arrived before this detail, since getStoreDataByNetSuccess
        // skipped its work while the detail was null.
        if (mStoreData != null) {
            getStoreDataByNetSuccess(mStoreData);
        }
    }

    @Override
    public void getShopDetailInfo(StoreDataModuleNew storeData) {
        handleGoodsIsPickup(storeData);
    }

    @Override
    public void getStoreDataByNetSuccess(StoreDataModuleNew beans) {
        // Cached first, so the value is kept even when the method returns early below.
        mStoreData = beans;
        if (shareMoneyGoodsDetailInfo == null) {
            return;
        }
        // The delivery fee row is handled only for store data with sourceType 10 and a
        // shopTypeCode of "1107" or "1106". For example, partnerDeliveryFee 3 shows "3" and
        // reveals the row, and 0 hides it. Other stores keep the row's layout visibility.
        if (beans != null && beans.sourceType == 10) {
            if ("1107".equals(beans.shopTypeCode) || "1106".equals(beans.shopTypeCode)) {
                if (shareMoneyGoodsDetailInfo.partnerDeliveryFee > 0) {
                    mLlDeliveryFeeRoot.setVisibility(View.VISIBLE);
                    mTvDeliveryFee.setText(String.valueOf(shareMoneyGoodsDetailInfo.partnerDeliveryFee));
                } else {
                    mLlDeliveryFeeRoot.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void getShareDataSuccess(ShareMoneyCategory shareMoneyCategory, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX product) {
        mPresenter.getStoreDataToShare(product, shareMoneyCategory.shareLink, product.shopId);
    }

    @Override
    public void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX product, String url, String title, String imgUrl) {
        // The literal "description" is what the dialog receives as its message text.
        share(title, "description", url, imgUrl, product);
    }

    /**
     * The receiver is registered at most once, on the first share. The dialog is built on the
     * first call and refreshed with updateData afterwards, so repeat shares reuse one dialog
     * instance.
     */
    public void share(String title, String msg, String url, String picUrl, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX product) {
        if (mMyBroadCastReceiver == null) {
            mMyBroadCastReceiver = new MyBroadWeiXinReceiver();
            // The action string must match the one the share-success sender broadcasts, or
            // MyBroadWeiXinReceiver never fires.
            registerReceiver(mMyBroadCastReceiver, new IntentFilter("weixn_Successful_operation"));
        }
        if (mShare == null) {
            mShare = new DialogShareMoneyShare(getContext(), title, picUrl, url, msg, product);
            mShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            mShare.updateData(title, picUrl, url, msg, product);
        }
        mShare.setCancelable(true);
        mShare.setCanceledOnTouchOutside(true);
        mShare.show();
    }

    //根据屏幕宽度,设置轮播图的尺寸,因为要保证到正方形
    private void setGoodsBannerParams() {
        //为正方形
        ViewGroup.LayoutParams params = mGtTopBanner.getLayoutParams();
        // Only the height changes. On a 1080 px wide screen the banner becomes 1080 px tall,
        // matching a full-width banner.
        params.height = QMUIDisplayHelper.getScreenWidth(this);
        mGtTopBanner.setLayoutParams(params);
    }

    //一个商品的sku信息,简化先取第一个,暂时不做多个商品规格或者份数处理
    private void getSkuInfo() {
        // When skuInfos is null or empty the field stays null, and setPrice then draws no price.
        if (shareMoneyGoodsDetailInfo.skuInfos != null && shareMoneyGoodsDetailInfo.skuInfos.size() > 0) {
            skuInfos = shareMoneyGoodsDetailInfo.skuInfos.get(0);
        }
    }

    //轮播图
    private void loadGoodsBanner() {
        // The image list holds URL strings; the loader below casts each path to String before
        // handing it to GlideUtils.
        List<String> imgsUrl = shareMoneyGoodsDetailInfo.image;
        mGtTopBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mGtTopBanner.setImages(imgsUrl);
        mGtTopBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.loadImageView(context, (String) path, imageView);
            }
        });
        mGtTopBanner.setBannerAnimation(Transformer.Default);
        // Autoplay is off, so pages change only when swiped; a circle indicator is shown at the
        // right.
        mGtTopBanner.isAutoPlay(false);
        mGtTopBanner.setDelayTime(5000);
        mGtTopBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mGtTopBanner.start();
    }

    //标题、分享佣金与自提价
    private void loadGoodsDetailInfo() {
        // The title gets a run of leading spaces when a shop type name exists: a longer run when
        // the name has four or more characters, a shorter one otherwise. The same name is shown in
        // mGtTopType by showGoodsLabel.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.shop.shopTypeName)) {
            if (shareMoneyGoodsDetailInfo.shop.shopTypeName.length() >= 4) {
                mGtTopName.setText("                " + shareMoneyGoodsDetailInfo.title);
            } else {
                mGtTopName.setText("           " + shareMoneyGoodsDetailInfo.title);
            }
        } else {
            mGtTopName.setText(shareMoneyGoodsDetailInfo.title);
        }
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.merchantBonus)) {
            mGoodsDetailShareMoneyTxt.setText(shareMoneyGoodsDetailInfo.merchantBonus);
        }
        // A positive commission is formatted by NumberUtils and its row shown; zero or less hides
        // the row.
        if (shareMoneyGoodsDetailInfo.commission > 0) {
            mTvTakeTheirPrice.setText(NumberUtils.getFormatPriceString(shareMoneyGoodsDetailInfo.commission));
            mLlTakeTheirRoot.setVisibility(View.VISIBLE);
        } else {
            mLlTakeTheirRoot.setVisibility(View.GONE);
        }
    }


    private void loadWebData() {
        // Unfocusable, so the WebView does not take focus from the surrounding scroll view.
        mGtBotWeb.setFocusable(false);
        // Inline HTML is built when content images or detail text exist; otherwise the page at the
        // content link is loaded instead.
        if ((shareMoneyGoodsDetailInfo.contentImage != null && shareMoneyGoodsDetailInfo.contentImage.size() > 0) || !TextUtils.isEmpty(shareMoneyGoodsDetailInfo.goodsDetail)) {
            String data = getGoodsDetailHtml(shareMoneyGoodsDetailInfo);
            // A null base URL means the image and video sources in the built HTML must be absolute
            // URLs.
            mGtBotWeb.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else {
            mGtBotWeb.loadUrl(shareMoneyGoodsDetailInfo._links.content.href);
        }
    }

    //拼接图文详情
    private String getGoodsDetailHtml(ShareMoneyGoodsDetailInfo shareMoneyGoodsDetailInfo) {
        // Builds, in order, a paragraph with the detail text, an optional video block and one
        // full-width image per content image URL.
        StringBuffer richTextBuff = new StringBuffer();

        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.goodsDetail)) {
            richTextBuff.append("<p>");
            richTextBuff.append(shareMoneyGoodsDetailInfo.goodsDetail);
            richTextBuff.append("</p>");
        }
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.goodsVideo)) {
            // The video height is a fifth of the screen width in pixels; for example, a 1080 px
            // screen gives height 216.
            int width = QMUIDisplayHelper.getScreenWidth(this);
            richTextBuff.append("<div style='width:100%';style='width:100%' >");
            richTextBuff.append("<video ");
            richTextBuff.append("width='");
            richTextBuff.append("100%");
            richTextBuff.append("' height='");
            richTextBuff.append(width / 5);
            richTextBuff.append("' muted='muted'  controls autoplay loop><source src= ");
            richTextBuff.append(shareMoneyGoodsDetailInfo.goodsVideo);
            richTextBuff.append(" type='video/mp4' /> </video> </div>");
        }

        if (shareMoneyGoodsDetailInfo.contentImage != null) {
            for (String url : shareMoneyGoodsDetailInfo.contentImage) {
                richTextBuff.append("<img src=");
                richTextBuff.append(url);
                richTextBuff.append(" style='width:100%' />");
            }
        }

        return richTextBuff.toString();
    }

    /**
     * Only the first SKU's stock is read. The stock string is parsed as an int: "5" shows "库存充足",
     * while "0" or a negative value shows "库存不足". With no SKUs the text is cleared.
     */
    private void handleGoodsSku() {
        if (shareMoneyGoodsDetailInfo.skuInfos != null && shareMoneyGoodsDetailInfo.skuInfos.size() > 0) {
            if (Integer.parseInt(shareMoneyGoodsDetailInfo.skuInfos.get(0).stock) > 0) {
                mGtTopStock.setText("库存充足");
            } else {
                mGtTopStock.setText("库存不足");
            }
        } else {
            mGtTopStock.setText("");
        }
    }

    //处理 即,限时,定时等商品特殊性质
    private void handleGoodsSpecial() {
        if (shareMoneyGoodsDetailInfo != null) {
            // Each buy type from 0 to 3 draws the normal price, and 4 draws a points price. Type 1
            // also shows the expected shipping date. Other values leave the price views untouched.
            switch (shareMoneyGoodsDetailInfo.buyType) {
                case 0:
                    showBuyTypePrice(0);
                    break;
                case 1:
                    showBuyTypePrice(1);
                    handleSaleStartTime();
                    break;
                case 2:
                    showBuyTypePrice(2);
                    break;
                case 3:
                    showBuyTypePrice(3);
                    break;
                case 4: //积分兑换
                    showBuyTypePrice(4);
                    break;
            }
        } else {
            mGtTopMsgLl.setVisibility(View.VISIBLE);
        }
    }

    //显示预计发货时间
    private void handleSaleStartTime() {
        // The text is shown only when saleStartTime is non-empty; otherwise the view keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.saleStartTime)) {
            mGtTopSaleTv.setText("预计" + shareMoneyGoodsDetailInfo.saleStartTime + "发货");
            mGtTopSaleTv.setVisibility(View.VISIBLE);
        }
    }

    private void showBuyTypePrice(int buyType) {
        // Only buy type 4 shows the price as points and turns the buy label into an exchange
        // label; every other value takes the normal price path.
        switch (buyType) {
            case 4: //积分兑换
                setPrice(false);
                handleIntegralState();
                break;
            default: //除积分兑换
                setPrice(true);
        }
    }

    //处理积分兑换
    private void handleIntegralState() {
        //兑换,不能加购物车
        mGoodsDetailBuyTv.setText("立即兑换");
    }

    /**
     * The isShow flag picks between a normal price and a points price. With a discount price, the
     * discount is the main figure and the original price is shown struck through. Without one,
     * only the price is shown and the grey original is hidden.
     */
    private void setPrice(boolean isShow) {
        if (skuInfos == null) {
            return;
        }
        mGtTopPriceR.setVisibility(View.VISIBLE);
        mGtTopGrayPrice.setVisibility(View.VISIBLE);
        mGtTopGrayLl.setVisibility(View.VISIBLE);
        mGtTopPrice.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(skuInfos.discountPrice)) {
            if (isShow) {
                // For example, discountPrice "19.9" becomes "19.90" and price "29.9" is shown
                // struck through beside it.
                mGtTopPrice.setText(formatToScale(Double.parseDouble(skuInfos.discountPrice), 2));
                mGtTopGrayPrice.setText(skuInfos.price);
                setStrikeThrough(skuInfos.price);
            } else {
                //兑换,不能加购物车,隐藏加购物车入口
                mGtTopPriceR.setVisibility(View.GONE);
                mGoodsDetailCartAddLl.setVisibility(View.GONE);
                // In points mode the same formatted discount gets the "积分" suffix; for example,
                // "100" becomes "100.00积分".
                mGtTopPrice.setText(formatToScale(Double.parseDouble(skuInfos.discountPrice), 2) + "积分");
                mGtTopGrayPrice.setText(skuInfos.price);
                setStrikeThrough(skuInfos.price);
            }
        } else {
            // This branch runs only when discountPrice is empty, so the parsed value is always the
            // plain price.
            if (skuInfos.price.equals(skuInfos.discountPrice)) {
                //如果折扣价等于售价
                mGtTopGrayR.setVisibility(View.GONE);
                mGtTopGrayPrice.setVisibility(View.GONE);
                mGtTopPrice.setText(formatToScale(Double.parseDouble(skuInfos.price), 2));
            } else {
                mGtTopPrice.setText(formatToScale(Double.parseDouble(skuInfos.price), 2));
                mGtTopGrayR.setVisibility(View.GONE);
                mGtTopGrayPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置中分割线
     */
    private void setStrikeThrough(String str) {
        // The paint serves only as a holder for flags; only its anti-alias and strike-through
        // flags are copied onto mGtTopGrayPrice, replacing that view's existing paint flags.
        Paint paint = new Paint();
        paint.setARGB(125, 125, 125, 125);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mGtTopGrayPrice.setPaintFlags(paint.getFlags());
    }

    /**
     * 格式化double保留指定位数小数
     *
     * @param value 转换数据
     * @param scale 保留小数点 位数 : 如 保留2位小数: 2 ; 不保留小数: 0
     */
    private static String formatToScale(double value, int scale) {
        // A negative scale throws IllegalArgumentException before any formatting happens.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(value);
        }

        // Format decimal number
        String zerospace = "0.";
        // Builds a pattern with one "0" per decimal place, so scale 2 gives "0.00" and 3.14159
        // formats as "3.14". DecimalFormat rounds half-even by default, so 2.345 can give "2.34".
        for (int i = 0; i < scale; i++) {
            zerospace += "0";
        }
        return new DecimalFormat(zerospace).format(value);
    }

    private void showGoodsLabel() {
        // Tags are added only when the shop type name is present. Each call appends new views to
        // mGtTopMsgLl, adding to any views already there.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.shop.shopTypeName)) {
            loadGoodsTags();
            mGtTopType.setText(shareMoneyGoodsDetailInfo.shop.shopTypeName);
            mGtTopType.setVisibility(View.VISIBLE);
        } else {
            mGtTopType.setVisibility(View.GONE);
        }
    }

    private void loadGoodsTags() {
        if (shareMoneyGoodsDetailInfo.tags != null) {
            // Each tag becomes a styled chip created by createTextView with isMsg true.
            for (String tag : shareMoneyGoodsDetailInfo.tags) {
                mGtTopMsgLl.addView(createTextView(tag, true));
            }
        }
    }

    private void handleGoodsIsPickup(StoreDataModuleNew storeData) {
        // Only the first postage entry is used. For example, postage 5, freePostage 30 and
        // start_price 20 show "5元(满30元包邮)", while freePostage 10 with start_price 20 shows "5元".
        StoreDataModuleNew.EmbeddedBean embedded = storeData._embedded;
        if (embedded != null && embedded.postageInfoes != null && embedded.postageInfoes.size() > 0) {
            Iterator<StoreDataModuleNew.EmbeddedBean.PostageInfoesBean> iterator = embedded.postageInfoes.iterator();
            if (iterator.hasNext()) {
                StoreDataModuleNew.EmbeddedBean.PostageInfoesBean next = iterator.next();
                // 满免邮价格低于起送价，满免失效: then only the postage shows, otherwise the postage with
                // its free-postage threshold.
                if (next.freePostage < next.start_price) {
                    mGtTopFreight.setText(next.postage + "元");
                } else {
                    mGtTopFreight.setText(next.postage + "元(满" + next.freePostage + "元包邮)");
                }
            }
        } else {
            // With no postage info, the freight label, its row and its divider line are all
            // hidden.
            mGtTopFreightTv.setVisibility(View.GONE);
            mGtTopFreightLl.setVisibility(View.GONE);
            mGtTopFreightLine.setVisibility(View.GONE);
        }
    }

    private void showGoodsExplain() {
        // The assurance text is put into the bound TextView; an empty value hides the whole
        // explain row.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.assuranceServicesNames)) {
            mGtTopExplainLl.setVisibility(View.VISIBLE);
            tv_assuranceServicesNames.setText(shareMoneyGoodsDetailInfo.assuranceServicesNames);
        } else {
            mGtTopExplainLl.setVisibility(View.GONE);
        }
    }

    private void loadGoodsExplain() {
        // Adds the assurance text as a plain chip, without the border or red colour, to the
        // explain row.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.assuranceServicesNames)) {
            mGtTopExplainLl.addView(createTextView(shareMoneyGoodsDetailInfo.assuranceServicesNames, false));
        }
    }


    /**
     * Builds a chip that is 18 dp tall, with 10 dp side padding and an 8 dp right margin,
     * converted to pixels for this screen. The text is 12 sp and centred. isMsg adds the bordered
     * background and red text; otherwise the TextView keeps its default look.
     */
    public TextView createTextView(String name, boolean isMsg) {
        android.widget.LinearLayout.LayoutParams packageLayout = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dp2px(this, 18));
        packageLayout.rightMargin = QMUIDisplayHelper.dp2px(this, 8);
        TextView tv_new = new TextView(this);
        tv_new.setPadding(QMUIDisplayHelper.dp2px(this, 10), 0, QMUIDisplayHelper.dp2px(this, 10), 0);
        tv_new.setGravity(Gravity.CENTER);
        tv_new.setLayoutParams(packageLayout);
        tv_new.setTextSize(12);
        if (isMsg) {
            tv_new.setBackgroundResource(R.drawable.tv_border_gt_msg);
            tv_new.setTextColor(Color.parseColor("#E83928"));
        }
        tv_new.setText(name);
        return tv_new;
    }

    private void handleBuyGoodsNum() {
        // saleCount is printed as is, so 0 shows "0位邻居已购买".
        mGtTopNum.setText(shareMoneyGoodsDetailInfo.saleCount + "位邻居已购买");
        // A non-empty integral shows the points row and its divider; an empty one hides both.
        if (!TextUtils.isEmpty(shareMoneyGoodsDetailInfo.integral)) {
            mGtTopPoints.setText("购买最高可获得" + shareMoneyGoodsDetailInfo.integral + "积分");
            mGtTopPointsLl.setVisibility(View.VISIBLE);
            mGtTopPointsLine.setVisibility(View.VISIBLE);
        } else {
            mGtTopPointsLl.setVisibility(View.GONE);
            mGtTopPointsLine.setVisibility(View.GONE);
        }
    }

    /**
     * Registered in share for the action "weixn_Successful_operation" and unregistered in
     * onDestroy.
     */
    public class MyBroadWeiXinReceiver extends BroadcastReceiver {

        /**
         * 分享成功广播
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog is closed and the success toast shown only while the dialog is visible; a
            // broadcast arriving at any other time does nothing.
            if (mShare != null && mShare.isShowing()) {
                mShare.dismiss();
                ToastUtils.makeTextShort("分享成功");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field in this class to its view in the inflated layout.
        ButterKnife.bind(this); //绑定ButterKnife
    }

}
