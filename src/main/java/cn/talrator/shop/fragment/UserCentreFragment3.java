/*
 * Drives a store user-centre screen. Each time it becomes visible it fires several presenter
 * requests, and the presenter calls back into the view methods here. Those callbacks fill labels,
 * set what is shown for the account's shop type code, and cache codes and factory data that the
 * click handler reads later. The account is read from preferences in init, and both setShopData
 * and the partner click branch on its shopTypeCode. Clicks open other screens through intents or
 * router paths. The change-account flow fetches a partner list, shows a picker, and hands the
 * chosen entry's mobile to presenter.tokenChange. Many callbacks are left empty.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.BindAreaActivity;
import cn.talrator.shop.activity.CountyTerritoryActivity;
import cn.talrator.shop.activity.DisplayAreaActivity;
import cn.talrator.shop.activity.PartnerInfoActivity;
import cn.talrator.shop.activity.account.AccountActivity;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.PartnerContent;
import cn.talrator.shop.model.PartnerListBean;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.presenter.UserCentrePresenter;
import cn.talrator.shop.utils.DateUtils;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;
import java.util.Locale;

@Route(path = "/ShopModule/fragment/userCentre3")
public class UserCentreFragment3 extends MVPBaseFragment<UserCentreMvpView, UserCentrePresenter> implements UserCentreMvpView {
    @BindView(R2.id.iv_message)
    ImageView mIvMessage;
    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R2.id.iv_level)
    ImageView mIvLevel;
    @BindView(R2.id.view_stute)
    View mViewStute;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_money)
    TextView mTvMoney;
    @BindView(R2.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R2.id.ll_wallet)
    LinearLayout mLlWallet;
    @BindView(R2.id.tv_shop_type)
    TextView mTvShopType;
    @BindView(R2.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R2.id.tv_partner)
    TextView mTvPartner;
    @BindView(R2.id.ll_partner)
    LinearLayout mLlPartner;
    @BindView(R2.id.ll_pick_up)
    LinearLayout mLlPickUp;
    @BindView(R2.id.ll_shop_type)
    LinearLayout mLlShopType;
    @BindView(R2.id.ll_service_info)
    LinearLayout mLlServiceInfo;
    @BindView(R2.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R2.id.ll_show_setting)
    LinearLayout mLlShowSetting;
    @BindView(R2.id.tv_area_show)
    TextView mTvAreaShow;
    @BindView(R2.id.ll_factory)
    LinearLayout mLlFactory;
    @BindView(R2.id.ll_market)
    LinearLayout mLlMarket;
    @BindView(R2.id.tv_change_account)
    TextView mTvChangeAccount;
    @BindView(R2.id.tv_factory)
    TextView mTvFactory;
    @BindView(R2.id.market_layout)
    LinearLayout mMarketLayout;
    @BindView(R2.id.tv_market_name)
    TextView mTvMarketName;
    @BindView(R2.id.tv_market_mobile)
    TextView mTvMarketMobile;
    @BindView(R2.id.tv_invite_title)
    TextView mTvInviteTitle;
    @BindView(R2.id.tv_divider)
    TextView mTvDivider;
    /**
     * Rebuilt on every non-empty getPartnerList result; holds only the picker last shown.
     */
    private OptionsPickerView<PartnerContent> mOptionsPicker;
    /**
     * Set by getFactorySucceed and cleared on failure or a null result; whether it is null decides
     * which factory screen the factory row opens.
     */
    private BindShopInfo mBindData;
    /**
     * Read only in init, not in updateData, so setShopData and the click handler both see this
     * snapshot and its shopTypeCode.
     */
    private Account mAccount;
    /**
     * Copied from storeData.ppartnerCode in setShopData and sent as the partnerShopCode extra;
     * null until store data has arrived.
     */
    private String mpPartnerCode;
    /**
     * Raw amount strings from store data; setShopData parses and adds them to get the displayed
     * total.
     */
    private String mMoney;
    private String mOfflineMoney;
    /**
     * Overwritten from preferences on every settings click before it is put in the bundle.
     */
    String mobile;
    /**
     * Copied from storeData.partnerCode in setShopData and sent as the partnerCode extra by the
     * partner, pick-up and factory clicks.
     */
    String partnerCode;


    @Override
    protected int setView() {
        return R.layout.shop_fragment_store_center3;
    }

    @Override
    protected void init() {
        // Must run after views are bound, since it resizes the bound status-bar spacer.
        initTitle();
        mAccount = ShopPreferences.getPreferences().getAccount();
        // The custom font is loaded from the app assets and applied only to the total-amount
        // label.
        mTvMoney.setTypeface(Typeface.createFromAsset(getAct().getAssets(), "fonts/DINM2.TTF"));
    }

    private void initTitle() {
        // Sizes the spacer view to the status bar height so the header content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = mViewStute.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(layoutParams);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every visibility change refetches all screen data, so the labels track server state
        // rather than the state at creation.
        updateData();
    }

    public void updateData() {
        // The presenter comes from createPresenter through the base class; while it is null, no
        // request is sent and the views keep their old values.
        if (mPresenter != null) {
            // The requests are issued back to back without waiting, and their results arrive
            // through the matching callbacks in whatever order the presenter delivers them.
            mPresenter.getOrderNum();
            mPresenter.getTomorrowOrderNum(DateUtils.getNowDateBeforeTimea(1));
            mPresenter.getUserPermiss(UserClerkPermiss.SQR_SHOP_ID.getId());
            mPresenter.getStoreBaseInfo();
            mPresenter.toJoinEarnings();
            mPresenter.isBannerAudit();
            mPresenter.getFactoryInfo();
        }
    }

    @Override
    protected UserCentrePresenter createPresenter() {
        return new UserCentrePresenter();
    }

    @Override
    public void returnSqr(String lead) {

    }

    /**
     * Library modules bind with R2 ids in the annotation, but their R.id values are not
     * compile-time constants, so the body compares against R.id in an if/else chain instead of a
     * switch.
     */
    @OnClick({R2.id.iv_message, R2.id.ll_wallet, R2.id.ll_partner, R2.id.ll_pick_up, R2.id.ll_service_info, R2.id.ll_setting, R2.id.tv_change_account, R2.id.ll_factory, R2.id.ll_market})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_message) {
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/message");
        } else if (id == R.id.ll_setting) {
            Bundle bundleSetting = new Bundle();
            mobile = ShopPreferences.getPreferences().getAccountName();
            bundleSetting.putString("mobile", mobile);
            RouterCommonUtils.startParamsActivity("/ShopModule/activity/setting", bundleSetting);
        } else if (id == R.id.ll_wallet) {
            startActivity(new Intent(getActivity(), AccountActivity.class));
        } else if (id == R.id.ll_partner) {
            // Uses the same shop type codes as setShopData. For "1106" it passes the parent code
            // with type 2. For "1107" it passes the logged-in account name and own partnerCode
            // with page_type 2. Any other code passes the parent code with type 1.
            if ("1106".equals(mAccount.shopTypeCode)) {
                Intent partnerIntent = new Intent(getContext(), PartnerInfoActivity.class);
                partnerIntent.putExtra("partnerShopCode", mpPartnerCode);
                partnerIntent.putExtra("page_type", 1);
                partnerIntent.putExtra("type", 2);
                partnerIntent.putExtra("title", "合作代理");
                startActivity(partnerIntent);
            } else if ("1107".equals(mAccount.shopTypeCode)) {
                String accountName = ShopPreferences.getPreferences().getAccountName();
                Intent partnerIntent = new Intent(getContext(), PartnerInfoActivity.class);
                partnerIntent.putExtra("partnerMobile", accountName);
                partnerIntent.putExtra("partnerCode", partnerCode);
                partnerIntent.putExtra("title", "我的合伙人");
                partnerIntent.putExtra("page_type", 2);
                startActivity(partnerIntent);
            } else {
                Intent partnerIntent = new Intent(getContext(), PartnerInfoActivity.class);
                partnerIntent.putExtra("partnerShopCode", mpPartnerCode);
                partnerIntent.putExtra("type", 1);
                partnerIntent.putExtra("title", "我的合伙人");
                partnerIntent.putExtra("page_type", 1);
                startActivity(partnerIntent);
            }
        } else if (id == R.id.ll_pick_up) {
            // Opens the same partner screen as the "1107" branch above but with a different title,
            // listing by the account name and own partnerCode.
            String accountName = ShopPreferences.getPreferences().getAccountName();
            Intent partnerIntent = new Intent(getContext(), PartnerInfoActivity.class);
            partnerIntent.putExtra("partnerMobile", accountName);
            partnerIntent.putExtra("partnerCode", partnerCode);
            partnerIntent.putExtra("title", "合作商家");
            partnerIntent.putExtra("page_type", 2);
            startActivity(partnerIntent);
        } else if (id == R.id.ll_factory) {
            // Once a factory binding is cached, it sends the whole object as "data" with page_type
            // 3; otherwise it falls back to a page_type 2 list keyed by the account name. Both use
            // type 1001.
            if (mBindData != null) {
                Intent factoryIntent = new Intent(getContext(), PartnerInfoActivity.class);
                factoryIntent.putExtra("data", mBindData);
                factoryIntent.putExtra("title", "区域工厂店");
                factoryIntent.putExtra("page_type", 3);
                factoryIntent.putExtra("type", 1001);
                startActivity(factoryIntent);
            } else {
                String factoryName = ShopPreferences.getPreferences().getAccountName();
                Intent factoryIntent = new Intent(getContext(), PartnerInfoActivity.class);
                factoryIntent.putExtra("partnerMobile", factoryName);
                factoryIntent.putExtra("partnerCode", partnerCode);
                factoryIntent.putExtra("title", "工厂店");
                factoryIntent.putExtra("page_type", 2);
                factoryIntent.putExtra("type", 1001);
                startActivity(factoryIntent);
            }
        } else if (id == R.id.ll_service_info) {
            startActivity(new Intent(getContext(), CountyTerritoryActivity.class));
        } else if (id == R.id.tv_change_account) {
            // Only requests the list; the picker is built when the presenter answers through
            // getPartnerList.
            mPresenter.getPartnerList(mAccount.uid);
        } else if (id == R.id.ll_market) {
            // Reads the number from the label that setShopData filled, so it works even while the
            // market block is hidden, and an empty label starts nothing.
            String marketMobile = mTvMarketMobile.getText().toString();
            if(!TextUtils.isEmpty(marketMobile)){
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed and no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + marketMobile)));
            }
        }
    }

    @Override
    public void setShopData(StoreDataModuleNew storeData) {
        mTvShopName.setText(storeData.name);
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(12)).override(100, 100);
        // The logo is rounded with a 12 px corner radius and decoded at 100×100.
        GlideApp.with(getAct()).load(storeData.logo).apply(options).into(mIvIcon);
        mTvShopType.setText(storeData.shopTypeName);
        mTvInviteCode.setText(storeData.partnerCode);
        // These cached values feed later clicks, so clicks made before the first store data
        // arrives send null codes.
        mpPartnerCode = storeData.ppartnerCode;
        partnerCode = storeData.partnerCode;
        mMoney = storeData.money;
        mOfflineMoney = storeData.offlineMoney;

        //计算总收益
        double money = 0.0;
        // Adds whichever amounts are present, e.g. "12.5" and "3" give 15.5, only "3" gives 3.0,
        // and both empty leaves 0.0. A non-numeric string makes parseDouble throw
        // NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(mMoney) || !TextUtils.isEmpty(mOfflineMoney)) {
            if (!TextUtils.isEmpty(mMoney) && !TextUtils.isEmpty(mOfflineMoney)) {
                money = Double.parseDouble(mMoney) + Double.parseDouble(mOfflineMoney);
            } else {
                if (!TextUtils.isEmpty(mOfflineMoney)) {
                    money = money + Double.parseDouble(mOfflineMoney);
                } else {
                    if (!TextUtils.isEmpty(mMoney)) {
                        money = money + Double.parseDouble(mMoney);
                    }
                }
            }
        }
        Float.parseFloat(NumberUtils.getFormatPriceString(money));
        // Any total at or below zero shows "0.00". Locale.CHINA keeps '.' as the decimal
        // separator, so 15.5 shows as "15.50".
        if (money > 0.0) {
            mTvMoney.setText(String.format(Locale.CHINA,"%.2f",money));
        } else {
            mTvMoney.setText("0.00");
        }
        // These three start hidden on every call so each branch only turns on what it needs. Views
        // that a branch hides are never set back to visible in this method.
        mLlFactory.setVisibility(View.GONE);
        mTvChangeAccount.setVisibility(View.GONE);
        mLlServiceInfo.setVisibility(View.GONE);
        // Only these five codes change the layout; any other code keeps the layout defaults apart
        // from the three rows hidden above.
        if ("1106".equals(mAccount.shopTypeCode)) {
            GlideApp.with(getAct()).load(R.drawable.sc).into(mIvLevel);
            mTvPartner.setText("我的合伙人");
            mTvChangeAccount.setVisibility(View.VISIBLE);
            mLlMarket.setVisibility(View.VISIBLE);
            mLlServiceInfo.setVisibility(View.GONE);
        } else if ("1107".equals(mAccount.shopTypeCode)) {
            GlideApp.with(getAct()).load(R.drawable.hhr).into(mIvLevel);
            mLlPickUp.setVisibility(View.GONE);
            mLlServiceInfo.setVisibility(View.GONE);
        } else if ("1002".equals(mAccount.shopTypeCode)) {
            GlideApp.with(getAct()).load(R.drawable.ziti).into(mIvLevel);
            mTvDivider.setVisibility(View.GONE);
            mTvInviteTitle.setVisibility(View.GONE);
            mTvInviteCode.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.GONE);
            mLlServiceInfo.setVisibility(View.GONE);
        } else if ("1102".equals(mAccount.shopTypeCode)) {
            GlideApp.with(getAct()).load(R.drawable.sc).into(mIvLevel);
            mTvDivider.setVisibility(View.GONE);
            mTvInviteTitle.setVisibility(View.GONE);
            mTvInviteCode.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.GONE);
            mLlServiceInfo.setVisibility(View.GONE);
            mLlPartner.setVisibility(View.GONE);
            // Only this code reveals the area setting row; its click target is attached separately
            // in isBannerAudit.
            mLlShowSetting.setVisibility(View.VISIBLE);
        } else if ("1105".equals(mAccount.shopTypeCode)) {
            GlideApp.with(getAct()).load(R.drawable.sc).into(mIvLevel);
            mTvDivider.setVisibility(View.GONE);
            mTvInviteTitle.setVisibility(View.GONE);
            mTvInviteCode.setVisibility(View.GONE);
            mLlPickUp.setVisibility(View.GONE);
            mLlServiceInfo.setVisibility(View.GONE);
            mLlPartner.setVisibility(View.GONE);
        }
        // The market block appears only when both name and mobile are non-empty, yet both texts
        // are still written so the dial click can read the mobile.
        if (!TextUtils.isEmpty(storeData.marketName) && !TextUtils.isEmpty(storeData.marketMobile)) {
            mMarketLayout.setVisibility(View.VISIBLE);
        } else {
            mMarketLayout.setVisibility(View.GONE);
        }
        mTvMarketName.setText(storeData.marketName);
        mTvMarketMobile.setText(storeData.marketMobile);
    }

    @Override
    public void getOrderNum(String str, String numStr) {

    }

    @Override
    public void getTomorrowOrderNum(String str) {

    }

    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> modelList) {

    }

    @Override
    public void joinEarnings(String str) {

    }

    @Override
    public void signAgreenment(String id, String money) {

    }

    @Override
    public void getUserPermiss(boolean b) {

    }

    @Override
    public void getPartnerList(PartnerListBean bean) {
        // A null response, a null embedded object or an empty list all end in the same toast and
        // no picker.
        if (bean != null && bean.get_embedded() != null) {
            List<PartnerContent> content = bean.get_embedded().getContent();
            if (content != null && content.size() > 0) {
                // A new picker is built on every response, so styling and the listener always
                // match the current list.
                mOptionsPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes the same content list passed to setPicker, so the
                        // chosen entry's mobile is what goes to tokenChange.
                        mPresenter.tokenChange(content.get(options1).getMobile());
                    }
                }).setTitleText("请选择")
                        .setTitleColor(getResources().getColor(R.color.black))
                        .setSubmitColor(getResources().getColor(R.color.main_color))
                        .setCancelColor(getResources().getColor(R.color.gray))
                        .build();

                mOptionsPicker.setPicker(content);
                mOptionsPicker.show();
            } else {
                showToast("无关联自提点");
            }
        } else {
            showToast("无关联自提点");
        }

    }

    @Override
    public void getShopStrp(PayReviewedBean bean) {

    }

    @Override
    public void shopSignAgreement(String bean) {

    }

    @Override
    public void setWebVeiwUrl(String bean) {

    }

    @Override
    public void isBannerAudit(final BannerAuditStatusBean bean) {
        // One flag sets both the row label and which screen a click opens, keeping the two in
        // step.
        final boolean result = bean.isResult();
        if (!result) {
            mTvAreaShow.setText("申请绑定区域");
        } else {
            mTvAreaShow.setText("区域展示设置");
        }
        // The listener is replaced on every callback, so a click always uses the most recent audit
        // result.
        mLlShowSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // A true result opens DisplayAreaActivity; otherwise the user is sent to
                // BindAreaActivity.
                if (result) {
                    intent = new Intent(getContext(), DisplayAreaActivity.class);
                } else {
                    intent = new Intent(getContext(), BindAreaActivity.class);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void getFactoryFailed() {
        mTvFactory.setText("绑定工厂店");
        // Clearing the cache makes the next factory click fall back to the page_type 2 list.
        mBindData = null;

    }

    @Override
    public void getFactorySucceed(final BindShopInfo data) {
        // A null result is treated the same as getFactoryFailed, with the same label and a cleared
        // cache.
        if (data != null) {
            mTvFactory.setText("查看区域工厂店");
            mBindData = data;
        } else {
            mTvFactory.setText("绑定工厂店");
            mBindData = null;
        }
    }
}
