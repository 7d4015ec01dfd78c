/*
 * Runs the user tab of the home screen: login state, name, phone and logo, balance, unread-message
 * dot, merchant entry, navigation to other screens and a share board. Each time the tab becomes
 * visible, or an event tagged "getShopInfo" arrives, it asks the presenter whether the user is
 * logged in. When logged in it asks the presenter for the shop info, which comes back through
 * getShopInfo(UserInfo) and getShopMoney. When logged out it clears those views. The message dot
 * follows a Saber MessageNumViewModel bound in init, and three-in-one mode hides settings and
 * shows a back button.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.talrator.jiguang.uitool.ShareBoard;
import cn.talrator.jiguang.uitool.ShareBoardlistener;
import cn.talrator.jiguang.uitool.SnsPlatform;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.activity.MerchantDetailActivity;
import cn.talsavia.qiyegou.user.activity.SettingActivity;
import cn.talsavia.qiyegou.user.model.UserInfo;
import cn.talsavia.qiyegou.user.presenter.UserHomePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.util.Util;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zl.weilu.saber.annotation.BindViewModel;
import com.zl.weilu.saber.annotation.OnChange;
import com.zl.weilu.saber.api.Saber;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

import org.simple.eventbus.Subscriber;

/**
 * 首页用户tab的首页
 */

@Route(path = "/QYG_User_Module/fragment/user")
public class UserHomeFragment extends BaseQYGFragment<UserHomeMvpView, UserHomePresenter> implements UserHomeMvpView, View.OnClickListener {
    @BindView(R2.id.im_user_enshrine)
    TextView mImUserEnshrine;
    @BindView(R2.id.im_user_coupon)
    TextView mImUserCoupon;
    @BindView(R2.id.im_user_currency)
    TextView mImUserCurrency;
    @BindView(R2.id.im_user_kefu)
    TextView mImUserKefu;
    @BindView(R2.id.im_user_merchant)
    TextView mImUserMerchant;
    @BindView(R2.id.im_user_setting)
    TextView mImUserSetting;
    @BindView(R2.id.im_user_share)
    TextView mImUserShare;
    @BindView(R2.id.im_user_message)
    ImageView mImUserMessage;
    @BindView(R2.id.layout_user_info)
    RelativeLayout mLayoutUserInfo;
    @BindView(R2.id.user_icon)
    QMUIRadiusImageView mUserIcon;
    @BindView(R2.id.user_name)
    TextView mUserName;
    @BindView(R2.id.user_phone)
    TextView mUserPhone;
    @BindView(R2.id.im_address_manage)
    TextView mImAddressManage;
    @BindView(R2.id.rl_merchant)
    RelativeLayout mRlMerchant;
    @BindView(R2.id.tv_user_money)
    TextView mTvUserMoney;
    @BindView(R2.id.rl_user_message)
    RelativeLayout mRlUserMessage;
    @BindView(R2.id.unlogin)
    TextView mUnlogin;
    /**
     * Unread-message dot, driven both by the view model and by the logged-out branch.
     */
    @BindView(R2.id.point_message)
    View mPointMessage;
    /**
     * Spacer whose height is set to the status bar height in init.
     */
    @BindView(R2.id.view)
    View view;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    /**
     * Filled by Saber.bind in init, which must run before setData can be called.
     */
    @BindViewModel(isShare = true)
    MessageNumViewModel mNumViewModel;

    private ShareBoard mShareBoard;
    /**
     * Called by Saber when the message count changes; the null check covers calls made while the
     * views are not bound. The dot's visibility is chosen from whether the count is zero, and a
     * null count would fail when unboxed.
     */
    @OnChange(model = "mNumViewModel")
    void setData(Integer fizcakes) {
        if(mPointMessage!=null)
        mPointMessage.setVisibility(ViewUtils.isGone(fizcakes == 0));
    }
    /**
     * Null until the presenter first delivers shop info.
     */
    UserInfo userInfo;
    /**
     * Refreshed on each getShopInfo(String) call and read by setDataToView, getShopMoney and
     * isMerchantShop.
     */
    boolean isLogin;

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_home_user;
    }

    @Override
    protected void init() {
        Saber.bind(this);
        // Makes the spacer match the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct());
        view.setLayoutParams(layoutParams);
        initView();
        // isLogin is still false here, so the first render is the logged-out view until onVisible
        // checks the login.
        setDataToView();
    }

    /**
     * The String parameter is only there for the event bus signature and is never read; onVisible
     * calls this with "".
     */
    @Subscriber(tag = "getShopInfo")
    public void getShopInfo(String empty) {
        isLogin = mPresenter.getIsLogin();
        if (isLogin) {
            // In this branch the merchant row and balance are left as they are until the presenter
            // responds.
            mPresenter.getShopInfo();
            mUnlogin.setVisibility(View.GONE);
        } else {
            mUnlogin.setVisibility(View.VISIBLE);
            // Hides the dot whatever count the view model last held.
            mPointMessage.setVisibility(View.GONE);
            setDataToView();
            isMerchantShop();
            mTvUserMoney.setText("");
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * Re-checks the login and reloads the data every time the tab becomes visible, so changes made
     * on other screens show up.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        getShopInfo("");
    }

    private void initView() {
        // In three-in-one mode the settings entry is hidden, and the back arrow finishes the
        // hosting activity.
        if (Preferences.getPreferences().isThreeInOne()) {
            mImUserSetting.setVisibility(View.GONE);
        }
        if (Preferences.getPreferences().isThreeInOne()) {
            mIvBack.setVisibility(View.VISIBLE);
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAct().finish();
                }
            });
        }
        // Every view shares one listener, and onClick tells them apart by view id.
        mUnlogin.setOnClickListener(this);
        mImUserCurrency.setOnClickListener(this);
        mLayoutUserInfo.setOnClickListener(this);
        mImUserEnshrine.setOnClickListener(this);
        mImUserShare.setOnClickListener(this);
        mImUserSetting.setOnClickListener(this);
        mImUserMessage.setOnClickListener(this);
        mImUserKefu.setOnClickListener(this);
        mRlUserMessage.setOnClickListener(this);
        mImUserMerchant.setOnClickListener(this);
        mImUserCoupon.setOnClickListener(this);
        mImAddressManage.setOnClickListener(this);
    }

    private void setDataToView() {
        if (isLogin && userInfo != null) {
            // An empty or null name shows a placeholder text instead.
            mUserName.setText(TextUtils.isEmpty(userInfo.name) ? "暂未设置企业名称" : userInfo.name);
            if (!TextUtils.isEmpty(userInfo.mobi)) {
                mUserPhone.setText("账号：" + userInfo.mobi);
            } else {
                mUserPhone.setText("");
            }
            // Leaves early off the main thread or when detached; the texts above are already set,
            // but the logo is not loaded.
            if (!Util.isOnMainThread()) {
                return;
            }
            if (getAct() == null) {
                return;
            }
            GlideApp.with(getAct()).load(userInfo.logo).error(R.drawable.icon_share_defule_price).into(mUserIcon);
        } else {
            mUserName.setText("");
            // When logged out, the account name saved in QYGPreferences is still shown.
            mUserPhone.setText("账号：" + QYGPreferences.getPreferences().getAccountName());
            GlideApp.with(getAct()).load("").error(R.drawable.icon_share_defule_price).into(mUserIcon);
        }
    }

    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter();
    }

    /**
     * Presenter callback: stores the info and redraws from it.
     */
    @Override
    public void getShopInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        setDataToView();
    }

    /**
     * Ignored once logged out, so a late answer does not show a balance.
     */
    @Override
    public void getShopMoney(String money) {
        if (isLogin) {
            mTvUserMoney.setText(money);
        }
    }

    /**
     * The merchant row shows only while logged in and, in that case, depending on the presenter's
     * merchant-role check.
     */
    public void isMerchantShop() {
        if (isLogin) {
            mRlMerchant.setVisibility(ViewUtils.isGone(!mPresenter.isMerchantRoles()));
        } else {
            mRlMerchant.setVisibility(View.GONE);
        }
    }

    /**
     * Uses an if-else chain, since R.id values in a library module are not compile-time constants
     * and cannot be used in switch cases.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.unlogin) {
            RouterCommonUtils.toLogin();
        } else if (i == R.id.layout_user_info) {//个人信息
            // Passes the current userInfo, which is null if no info has been loaded yet.
            RouterCommonUtils.getARouter("/QYG_User_Module/activity/userInfo")
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (i == R.id.im_user_enshrine) {//收藏
            RouterCommonUtils.startNoParameterActivity("/QYG_Goods_Module/activity/enshrine");
        } else if (i == R.id.rl_user_message) {
            RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/message");
        } else if (i == R.id.im_user_share) {
            showBroadView();

        } else if (i == R.id.im_user_setting) {
            startActivity(new Intent(getAct(), SettingActivity.class));
        } else if (i == R.id.im_user_currency) {//余额
            RouterCommonUtils.startNoParameterActivity("/QYG_Currency_Module/activity/currency");
        } else if (i == R.id.im_user_kefu) {//客服
            // Nothing happens for a logged-out user.
            if (SystemUtils.isLogin()) {
                mPresenter.getCustomer();
            }
        } else if (i == R.id.im_user_merchant) {//商家详情
            // Opens merchant details only after shop info has been loaded.
            if (userInfo != null) {
                startActivity(new Intent(getAct(), MerchantDetailActivity.class));
            }
        } else if (i == R.id.im_user_coupon) {
            RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/coupon");
        } else if (i == R.id.im_address_manage) {
            RouterCommonUtils.startNoParameterActivity("/QYG_User_Module/activity/addressManage");
        }
    }


    //分享内容配置
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        // Builds a web-page share whose title and text depend on three-in-one mode, then hands it
        // to JShareInterface for the chosen platform, with no result listener.
        @Override
        public void onclick(SnsPlatform snsPlatform, String share_media) {
            ShareParams shareParams = new ShareParams();
            if (Preferences.getPreferences().isThreeInOne()) {
                shareParams.setTitle("工厂店");
                shareParams.setText("工厂店，专业一站式企业采购平台");
            } else {
                shareParams.setTitle(getResources().getString(R.string.app_name));
                shareParams.setText(getResources().getString(R.string.app_name) + "，专业一站式企业采购平台");
            }
            // 网页分享
            shareParams.setShareType(3);
            //设置分享链接
            shareParams.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=cn.talsavia.replenish");
            // The bitmap is decoded again on every share.
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_about));
            shareParams.setImageUrl("http://images.example/share_icon.jpg");
            JShareInterface.share(share_media, shareParams, null);
        }
    };

    //弹出分享布局
    private void showBroadView() {
        // The board is created once and then reused, with the same share listener attached.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getAct());
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }
}
