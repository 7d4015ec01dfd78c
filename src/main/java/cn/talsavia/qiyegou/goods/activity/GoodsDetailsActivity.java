/*
 * Goods detail screen driven by presenter callbacks that may arrive in any order. init resolves
 * the goods link, starts an optional countdown, wires the clicks and asks for the details, plus
 * the cart count when the user is signed in. getGoodsDetails stores mGoods, which gates most
 * actions, and getGoodsAttr stores the spec data that adding and buying need. Adding goes through
 * the spec dialog, whose confirm sets buyAfterAdd to decide whether operationCartSuccess opens the
 * cart. The favourite flag is set by isGoodsEnshrine and flipped locally by recordSuccess.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.GlideImageLoader;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.view.CouponDialog;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.adapter.ShopGoodsAdapter;
import cn.talsavia.qiyegou.goods.model.GoodsAct;
import cn.talsavia.qiyegou.goods.model.GoodsDetailsNew;
import cn.talsavia.qiyegou.goods.presenter.GoodsDetailsPresenter;
import cn.talsavia.qiyegou.goods.view.slide.VerticalScrollView;
import cn.talsavia.qiyegou.goods.view.slide2.TowPageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail: pictures, prices, shop, activity, coupons and postage, the shop's other goods, and
 * the details page. Opened with "goodsUrl" (the goods' self link) or "goodsId"; a flash sale passes
 * "endTime" and "currentTime" (ms) for its countdown. Favourite and cart need the user signed in.
 */
@Route(path = "/QYG_Goods_Module/activity/goodsDetails")
public class GoodsDetailsActivity extends BaseQYGActivity<GoodsDetailsMvpView, GoodsDetailsPresenter> implements GoodsDetailsMvpView {
    View mViewBackBg;
    View mViewShareBg;
    View mViewCartBg;
    RadioGroup mRadioGroup;
    ImageView mTitleBack;
    ImageView mTitleCart;
    RadioButton mBtGoods;
    RadioButton mBtDetails;
    ImageView mIvShare;
    TextView mTvShop;
    TextView mTvKefu;
    TextView mTvShopNum;
    TextView mTvHint;
    RelativeLayout mRlCart;
    RelativeLayout mTop;
    TextView mTvEnshrine;
    TextView mTvBuy;
    TextView mTvAddCart;
    LinearLayout mBottom;
    LinearLayout mLlShop;
    TowPageView verticalSlide;
    NestedScrollView mNsvRoot;
    Banner mIvDetailsPic;
    CountdownView mCvCountdownViewTest;
    TextView mTvTimeHint;
    LinearLayout mRlTime;
    RelativeLayout mRlBanner;
    TextView mTvGoodsPrice;
    TextView mTvGoodsOriginPrice;
    TextView mTvGoodsSku;
    TextView mTvRetailPrice;
    TextView mTvCurrencyPrice;
    LinearLayout mLlTag;
    TextView mTvGoodsName;
    TextView mTvGoodsTitle;
    QMUIRadiusImageView mIvShopLogo;
    RecyclerView mRvShopGoods;
    View mViewGoShop;
    TextView mTvShopName;
    TextView mTvShopStartPrice;
    TextView mTvShopHint;
    TextView mTvGoodsPrice1;
    TextView mTvRetailPrice1;
    TextView mTvCurrencyPrice1;
    TextView mTvGoodsSku2;
    RelativeLayout mRlActivity;
    TextView mTvActInfo;
    LinearLayout mllGoodsAct;
    VerticalScrollView mVsv;
    RelativeLayout mRlPrice;
    LinearLayout mLlPrice;
    TextView mTvPrice1;
    TextView mTvNum1;
    TextView mTvPrice2;
    TextView mTvNum2;
    TextView mTvPrice3;
    TextView mTvNum3;
    View mViewLine;
    TextView mTvGoodsSku1;
    View mViewDefaultBg;
    TextView mTvActHint;
    StateLayout mStateLayout;
    RelativeLayout mLlCoupon;
    FrameLayout mFlCoupon;
    QMUIFloatLayout mFlGoodsCoupon;
    TextView mTvCouponNum;
    TextView mTvCityHint;

    /**
     * Relative API path of the goods, sent with every details request, retries included.
     */
    private String goodsUrl;
    /**
     * Null until the first details arrive. While it is null, goods actions on click are ignored
     * and a failure brings up the error state.
     */
    private GoodsDetailsNew mGoods;
    /**
     * Spec data from getGoodsAttr; adding and buying do nothing until it is set.
     */
    private GoodsSizeNew mGoodsSize;
    /**
     * Created once and reused, with its goods id, data, mode and listener reset on every open.
     */
    private GoodsSizeDialog1 mGoodsSizeDialog;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Current favourite state, flipped only when a favourite update succeeds.
     */
    private boolean isEnshrine;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_goods_details;
    }

    @Override
    protected GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goodsUrl = getIntent().getStringExtra("goodsUrl");
        // With no link, one is built from goodsId, read first as a string extra and then as an int
        // extra. An int 123 gives gds/goods-qygs/123, and with neither extra the path ends in 0.
        if (TextUtils.isEmpty(goodsUrl)) {
            String goodsId = getIntent().getStringExtra("goodsId");
            if (goodsId == null) goodsId = String.valueOf(getIntent().getIntExtra("goodsId", 0));
            goodsUrl = "gds/goods-qygs/" + goodsId;
        }
        long endTime = TextFormat.toLong(getIntent().getStringExtra("endTime"));
        long currentTime = TextFormat.toLong(getIntent().getStringExtra("currentTime"));
        // The countdown runs only when currentTime is above 0 and before endTime. For example, end
        // 1,000,000 and current 940,000 count down 60,000 ms, one minute; otherwise the time row
        // is hidden.
        if (endTime > currentTime && currentTime > 0) {
            mRlTime.setVisibility(View.VISIBLE);
            mCvCountdownViewTest.start(endTime - currentTime);
        } else {
            mRlTime.setVisibility(View.GONE);
        }
        // These rows start hidden and are shown only by their callbacks: goodsAct, getGoodsCoupon
        // and cartGoodsNum.
        mRlActivity.setVisibility(View.GONE);
        mLlCoupon.setVisibility(View.GONE);
        mTvShopNum.setVisibility(View.GONE);

        mRvShopGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mShopGoodsAdapter = new ShopGoodsAdapter(this);
        mRvShopGoods.setAdapter(mShopGoodsAdapter);

        // One listener serves all these views, and onOtherClicked branches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOtherClicked(v);
            }
        };
        mTitleBack.setOnClickListener(listener);
        mRlCart.setOnClickListener(listener);
        mTitleCart.setOnClickListener(listener);
        mTvEnshrine.setOnClickListener(listener);
        mTvShop.setOnClickListener(listener);
        mViewGoShop.setOnClickListener(listener);
        mTvKefu.setOnClickListener(listener);
        mLlCoupon.setOnClickListener(listener);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The details tab slides to the second page, and any other checked id goes back to
                // the top page.
                if (checkedId == R.id.bt_details) {
                    verticalSlide.goNext();
                } else {
                    verticalSlide.goTop();
                }
            }
        });
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                mStateLayout.setLoadingState();
                // A retry passes false, unlike the first request, which passes true.
                mPresenter.getGoodsDetails(goodsUrl, false);
            }

            @Override
            public void onEmpty() {

            }
        });
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        mPresenter.getGoodsDetails(goodsUrl, true);
        // The cart count is requested only for a signed-in user, so otherwise the badge stays
        // hidden.
        if (mPresenter.getIsLogin()) {
            mPresenter.getCartGoodsNum();
        }
    }

    private void onOtherClicked(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.rl_cart || i == R.id.iv_cart) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        } else if (mGoods == null) {
            return;
        } else if (i == R.id.tv_enshrine) {
            if (mPresenter.getIsLogin()) {
                // Requests the opposite of the current state; isEnshrine changes only when
                // recordSuccess reports back.
                mPresenter.updateGoodsEnshrineState(mGoods.getId(), !isEnshrine);
            } else {
                showToast("请先登录");
            }
        } else if (i == R.id.tv_shop || i == R.id.view_go_shop) {
            RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                    .withString("shopId", mGoods.getShop().getId()).navigation();
        } else if (i == R.id.tv_kefu) {
            mPresenter.getShopUserId(mGoods.getShop().getId());
        } else if (i == R.id.ll_coupon) {
            // The category id falls back to an empty string when the embedded data or its category
            // is missing.
            String categoryId = mGoods.getEmbedded() == null || mGoods.getEmbedded().getCategory() == null
                    ? "" : mGoods.getEmbedded().getCategory().getIdX();
            CouponDialog.newInstance(mGoods.getShop().getId(), mGoods.getId(), categoryId)
                    .show(getSupportFragmentManager(), "coupon");
        }
    }

    /**
     * Add to cart and buy both open the spec dialog; buying then goes on to the cart.
     */
    public void onViewClicked(View view) {
        // Both the details and the specs must have arrived, so a tap before then does nothing.
        if (mGoods == null || mGoodsSize == null) return;
        if (!mPresenter.getIsLogin()) {
            showToast("请先登录");
            return;
        }
        // Only the buy button turns on buy mode; any other view only adds to the cart.
        final boolean isBuy = view.getId() == R.id.tv_buy;
        if (mGoodsSizeDialog == null) {
            mGoodsSizeDialog = GoodsSizeDialog1.newInstance(false);
        }
        mGoodsSizeDialog.setGid(mGoods.getId());
        mGoodsSizeDialog.setData(mGoodsSize, 1);
        mGoodsSizeDialog.setConfirmType(isBuy);
        mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
            @Override
            public void confirm(boolean type, SkuInfo skuInfo) {
                mGoodsSizeDialog.dismiss();
                // The type the dialog reports on confirm, not the button that opened it, decides
                // whether a successful add goes on to the cart.
                buyAfterAdd = type;
                mPresenter.addGoodsToCart(mGoods.getId(), skuInfo.getNum(), mGoods.getShop().getId(), skuInfo.getId());
            }
        });
        // Show is skipped when the fragment is already added, so a double tap does not add it
        // twice.
        if (!mGoodsSizeDialog.isAdded()) {
            mGoodsSizeDialog.show(getSupportFragmentManager(), "GoodsSize");
        }
    }

    /**
     * Set by the spec dialog's confirm and read when the add to cart succeeds.
     */
    private boolean buyAfterAdd;

    @Override
    public void getGoodsDetails(GoodsDetailsNew body) {
        mGoods = body;
        mStateLayout.setVisibility(View.GONE);
        mTvGoodsName.setText(body.getTitle());
        mTvGoodsTitle.setText(body.getOutline());
        // One formatted price, built from the discount and cost prices, fills both price views.
        CharSequence price = TextFormat.formatPrice(this, TextFormat.toPrice(body.getDiscountPrice(), body.getCostPrice()));
        mTvGoodsPrice.setText(price);
        mTvGoodsPrice1.setText(price);
        mTvGoodsOriginPrice.setText(body.getCostPrice());
        mTvRetailPrice.setText(body.getRetailPrice());
        mTvRetailPrice1.setText(body.getRetailPrice());
        // The coin price rows show only when isUsedCoin is exactly 1, but their text is set either
        // way.
        boolean coin = body.getIsUsedCoin() == 1;
        mTvCurrencyPrice.setVisibility(coin ? View.VISIBLE : View.GONE);
        mTvCurrencyPrice1.setVisibility(coin ? View.VISIBLE : View.GONE);
        mTvCurrencyPrice.setText(body.getCoinDeductible());
        mTvCurrencyPrice1.setText(body.getCoinDeductible());
        // A stock of 50 with 12 sold gives 库存50件 已售12件, and that text goes into all three stock
        // views.
        String sku = "库存" + body.getStock() + "件 已售" + body.getSaleCount() + "件";
        mTvGoodsSku.setText(sku);
        mTvGoodsSku1.setText(sku);
        mTvGoodsSku2.setText(sku);
        if (body.getShop() != null) {
            mTvShopName.setText(body.getShop().getName());
            GlideUtils.loadImageView(this, body.getShop().getLogo(), mIvShopLogo);
        }
        List<String> images = new ArrayList<>();
        if (body.getImages() != null) images.addAll(body.getImages());
        // The icon becomes the only banner image when there are no images. With neither, the
        // banner is never started.
        if (images.isEmpty() && !TextUtils.isEmpty(body.getIcon())) images.add(body.getIcon());
        if (!images.isEmpty()) {
            mIvDetailsPic.setImageLoader(new GlideImageLoader());
            mIvDetailsPic.setImages(images);
            mIvDetailsPic.isAutoPlay(false);
            mIvDetailsPic.start();
        }
    }

    @Override
    public void getGoodsAttr(GoodsSizeNew body) {
        mGoodsSize = body;
    }

    @Override
    public void getGoodsCoupon(List<Coupon> body) {
        // A null or empty list hides the coupon row; otherwise the row shows the count, so 3
        // coupons give 3张可领.
        if (body == null || body.isEmpty()) {
            mLlCoupon.setVisibility(View.GONE);
            return;
        }
        mLlCoupon.setVisibility(View.VISIBLE);
        mTvCouponNum.setText(body.size() + "张可领");
    }

    @Override
    public void getShopList(List<Goods> body) {
        mShopGoodsAdapter.insertData(body, true);
    }

    @Override
    public void getShopPostRule(List<ShopPostRule> rule, String order_total_amount) {
        // Only the first rule is shown. An empty list clears the hint but leaves the start price
        // text as it was.
        if (rule == null || rule.isEmpty()) {
            mTvShopHint.setText("");
            return;
        }
        ShopPostRule first = rule.get(0);
        mTvShopStartPrice.setText("起送价" + TextFormat.toPrice(first.getMin(), "0") + "元");
        mTvShopHint.setText("运费" + TextFormat.toPrice(first.getPostage(), "0") + "元，满"
                + TextFormat.toPrice(first.getFreePostage(), "0") + "元包邮");
    }

    @Override
    public void goodsAct(GoodsAct body) {
        // The activity row needs non-empty info to show; the activity name goes into the hint
        // view.
        if (body == null || TextUtils.isEmpty(body.getActInfo())) {
            mRlActivity.setVisibility(View.GONE);
            return;
        }
        mRlActivity.setVisibility(View.VISIBLE);
        mTvActHint.setText(body.getName());
        mTvActInfo.setText(body.getActInfo());
    }

    @Override
    public void cartGoodsNum(int goods_quantity) {
        // The badge is hidden at 0 or below and capped in its text, so 5 shows 5 and 150 shows
        // 99+.
        mTvShopNum.setVisibility(goods_quantity > 0 ? View.VISIBLE : View.GONE);
        mTvShopNum.setText(goods_quantity > 99 ? "99+" : String.valueOf(goods_quantity));
    }

    @Override
    public void getShopUserId(String shopUserId) {
    }

    @Override
    public void getFactorySuccess(List<String> factories) {
    }

    @Override
    public void getFactoryFailure() {
    }

    @Override
    public void isGoodsEnshrine(boolean test) {
        isEnshrine = test;
        mTvEnshrine.setSelected(test);
        mTvEnshrine.setText(test ? "已收藏" : "收藏");
    }

    @Override
    public void recordSuccess() {
        // The local state flips before the toast, so the message reads the new state: favouriting
        // shows 收藏成功.
        isGoodsEnshrine(!isEnshrine);
        showToast(isEnshrine ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void operationCartSuccess() {
        showToast("已加入购物车");
        // The badge count is refreshed after every successful add.
        mPresenter.getCartGoodsNum();
        // buyAfterAdd holds the type from the latest dialog confirm.
        if (buyAfterAdd) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        }
    }

    @Override
    public void getGoodsDetailsFail(String message) {
        // Once details are shown, a later failure only shows a toast; the error state covers the
        // screen only before any details have arrived.
        if (mGoods == null) {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setErrorState();
        }
        showToast(message);
    }
}
