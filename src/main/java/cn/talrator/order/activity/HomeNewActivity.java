/*
 * Runs the home screen with bottom tabs: a tab segment is bound to a pager, and each page is a
 * fragment looked up by router path. Which tabs exist depends on the stored account's sourceType
 * and shopTypeCode and on the persisted isSwitch flag. initTabs and switchTabs each rebuild the
 * whole set and reset pagerIndex to 0. They are triggered at startup, by presenter results and by
 * event bus tags. pagerIndex keeps the last chosen tab so onResume and onActivityResult can select
 * it again. A local broadcast receiver badges the first tab for order reminders, jumps to a tab on
 * timed pushes and closes the screen on any broadcast that has no type.
 */
package cn.talrator.order.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.adapter.CommonViewPagerAdapter;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.update.VersionCentre;
import cn.talrator.jiguang.JpushMessage;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.order.BaiduSpeech.SpeechUtils1;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.presenter.HomeNewPresenter;
import cn.talrator.order.view.DialogSendOrder;
import cn.talrator.order.view.NoOrSViewPager;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talsavia.qiyegou.home.activity.CityListActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/orderModule/activity/home")
public class HomeNewActivity extends BaseMVPActivity<HomeNewMvpView, HomeNewPresenter> implements HomeNewMvpView {
    /**
     * Request code that onActivityResult checks before selecting the saved tab again.
     */
    public static final int WORK_SHOP = 1001;
    //判断跳转的参数
    public static final String TIMED_PUSH = "timedPush";
    /**
     * Action registered next to FINISH. The receiver itself branches only on the type extra, never
     * on which action arrived.
     */
    public static final String ACTION_TIMED_PUSH = "actionTimedPush";

    @BindView(R2.id.mTabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.viewPager)
    NoOrSViewPager viewPager;

    /**
     * Position of the page now showing, updated on every page change. The receiver stores an order
     * reminder only while this is not 0.
     */
    public int p = 0;
    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Ensures a stored reminder goes to toShowDialog only once per arrival. The receiver sets it
     * back to false whenever a new reminder is stored.
     */
    private Boolean isShow = false;
    /**
     * Latest order reminder from a broadcast. orderInfo reads its total, so orderInfo relies on a
     * reminder having been stored first.
     */
    private JpushMessage jpushMessage;
    private int procurementIndex = -1;
    /**
     * Tab to select again later. Tab selection and timed pushes set it, and both tab builders
     * reset it to 0.
     */
    private int pagerIndex = 0;
    private int mPreIndex;
    /**
     * Loaded by initTabs or switchTabs. The receiver and the tab listener dereference it, so they
     * rely on one of those builders having already run.
     */
    private Account mAccount;
    private SpeechUtils1 mSpeechUtils1;


    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_activity_new_home_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The flag is written on both grant and denial. Once either answer is stored, the
        // microphone request is not made again.
        if (!ShopPreferences.getPreferences().getBoolean("isRequestAudioPermission") && mSpeechUtils1 == null) {
            getPermissions();
        }
        // Listeners and the receiver are attached here, before either tab builder fills the pager.
        initView();

        getVersion();

        getNotificationPermissions();
        // With isSwitch set, the two-tab layout is shown. Otherwise the standard set is built with
        // a null settings list, so the share branch skips its getUserUiSet check.
        if (ShopPreferences.getPreferences().getBoolean("isSwitch")) {
            switchTabs(null);
        } else {

            initTabs(null);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the stored type is set back to shop each time this screen
        // becomes visible again.
        ShopPreferences.getPreferences().setThreeInOneType("shop");
        mPresenter.setJpsuhId();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void getNotificationPermissions() {
        PermissionUtil.with(this)
                .notificationCheck()
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {

                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }

                }).build();
    }

    /**
     * On grant, stores the answer and creates the speech helper that onDestroy later releases. On
     * denial, stores the answer and shows a toast asking for microphone access.
     */
    public void getPermissions() {
        PermissionUtil.with(this)
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.RECORD_AUDIO)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        ShopPreferences.getPreferences().setBoolean("isRequestAudioPermission", true);
                        mSpeechUtils1 = SpeechUtils1.getInstance(HomeNewActivity.this);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        ShopPreferences.getPreferences().setBoolean("isRequestAudioPermission", true);
                        showToast("请允许麦克风权限以获取语音提示");
                    }
                })
                .build();
    }


    private void initView() {
        // The 12dp tab text size is converted to pixels for the device density.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 12));
        int selectedColor = Color.parseColor("#575966");
        mTabSegment.setBackgroundColor(Color.parseColor("#ffffff"));
        mTabSegment.setDefaultNormalColor(selectedColor);
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        QMUIStatusBarHelper.translucent(this, Color.parseColor("#00000000"));
        viewPager.setCanScroll(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When page 0 is selected and a reminder is pending but not yet handed on, it goes
                // to toShowDialog and is marked as shown.
                p = position;
                if (p == 0 && jpushMessage != null && !isShow) {
                    toShowDialog(jpushMessage);
                    isShow = true;
                }
                setStatusBar(position);
            }
        });
        viewPager.setCurrentItem(pagerIndex);

        // An intent whose type extra is missing or empty finishes the activity.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                    // A reminder is stored only while another page is showing. It badges tab 0 and
                    // sets isShow back to false, so the next switch to page 0 hands the message
                    // on.
                    if (intent.getStringExtra("type").equals("orderRemind") && p != 0) {
                        mTabSegment.showSignCountView(HomeNewActivity.this, 0, 0);
                        isShow = false;
                        jpushMessage = (JpushMessage) intent.getSerializableExtra("jpushMessage");
                    } else if (intent.getStringExtra("type").equals(TIMED_PUSH)) {
                        // Timed pushes move to tab 1 only for sourceType 10 accounts with
                        // shopTypeCode 1106 or 1002. For 1106, initTabs puts the share page at
                        // that index.
                        if (mAccount.sourceType == 10 && ("1106".equals(mAccount.shopTypeCode) || "1002".equals(mAccount.shopTypeCode))) {
                            pagerIndex = 1;
                            mTabSegment.selectTab(pagerIndex);
                        }
                    }

                } else {
                    finish();
                }

            }
        };
        // Only FINISH and ACTION_TIMED_PUSH broadcasts reach the receiver, so an order reminder
        // has to arrive under one of those actions with type orderRemind.
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH");
        filter.addAction(ACTION_TIMED_PUSH);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered with the local broadcast manager, so only broadcasts from inside this app
        // arrive. onDestroy unregisters it.
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);


        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Every branch does the same thing: it clears the badge on the chosen tab and
                // remembers the tab in pagerIndex for onResume and onActivityResult.
                if (mAccount.sourceType == 10) {
                    if ("1107".equals(mAccount.shopTypeCode) || "1102".equals(mAccount.shopTypeCode)) {
                        mTabSegment.hideSignCountView(index);
                        pagerIndex = index;
                    } else if ("1106".equals(mAccount.shopTypeCode)) {
                        mTabSegment.hideSignCountView(index);
                        pagerIndex = index;
                    } else {
                        mTabSegment.hideSignCountView(index);
                        pagerIndex = index;
                    }
                } else {
                    mTabSegment.hideSignCountView(index);
                    pagerIndex = index;
                }


            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                // Reselecting clears the badge, for example the one an order reminder put on tab
                // 0. pagerIndex already holds this tab.
                mTabSegment.hideSignCountView(index);

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });


    }

    /**
     * 跳转到工场店页面
     */
    private void toWorkShopPage() {
        Intent intent = new Intent();
        ShopPreferences.getPreferences().setThreeInOneType("qyg");
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setOpenTime(false);
        QYGPreferences.getPreferences().setShopId(ShopPreferences.getPreferences().getAccount().shopId);
        if ("全国".equals(QYGPreferences.getPreferences().getCity())) {
            intent.setClass(this, CityListActivity.class);
            intent.putExtra("flag", true);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        startActivityForResult(intent, WORK_SHOP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the WORK_SHOP screen returns, the tab chosen before leaving is selected again,
        // whatever the result code.
        if (requestCode == WORK_SHOP) {
            mTabSegment.selectTab(pagerIndex);
        }
    }

    private void setStatusBar(int position) {
        // Uses the pager's attached child views rather than the adapter count. The last of them
        // gets dark mode and every other position gets light mode.
        if (position == viewPager.getChildCount() - 1) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    /**
     * Builds the standard tab set. For example, sourceType 10 with code 1106 gives Home, Share,
     * Orders and Mine (4 pages). Code 1107 gives Home, Orders and Mine (3 pages). A non-10 account
     * with code 1105 gets the same 3 pages. Any other non-10 account gets only Orders and Mine (2
     * pages).
     */
    private void initTabs(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings) {
        List<Fragment> fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        // The whole set is rebuilt from scratch each time, so old tabs are cleared and the saved
        // index goes back to the first page.
        procurementIndex = -1;
        pagerIndex = 0;
        mTabSegment.reset();
        // The account is read again from preferences on each rebuild, so a changed account type
        // takes effect here.
        mAccount = ShopPreferences.getPreferences().getAccount();

        if (mAccount.sourceType == 10) {
            titles.add("首页");
            fragments.add((Fragment) ARouter.getInstance().build("/ShopModule/fragment/homeNew").navigation());
            QMUITabSegment.Tab homeTab = new QMUITabSegment.Tab(
                    ContextCompat.getDrawable(this, R.drawable.icon_home_n),
                    ContextCompat.getDrawable(this, R.drawable.icon_home_s),
                    "首页",
                    false
            );
            mTabSegment.addTab(homeTab);

            //添加趣分享
            if ("1106".equals(mAccount.shopTypeCode)) {
                fragments.add((Fragment) ARouter.getInstance().build("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new").navigation());
                QMUITabSegment.Tab shareTab = new QMUITabSegment.Tab(
                        ContextCompat.getDrawable(this, R.drawable.icon_share_n),
                        ContextCompat.getDrawable(this, R.drawable.icon_share_s),
                        "趣分享",
                        false
                );
                titles.add("趣分享");
                procurementIndex = -2;
                mTabSegment.addTab(shareTab);
                if (shopProfessionSettings != null && shopProfessionSettings.size() > 0)
                    getUserUiSet(shopProfessionSettings, 4);

            } else if (!"1107".equals(mAccount.shopTypeCode) && !("1102").equals(mAccount.shopTypeCode)) {
                fragments.add((Fragment) ARouter.getInstance().build("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new").navigation());
                QMUITabSegment.Tab shareTab = new QMUITabSegment.Tab(
                        ContextCompat.getDrawable(this, R.drawable.icon_share_n),
                        ContextCompat.getDrawable(this, R.drawable.icon_share_s),
                        "趣分享",
                        false
                );
                titles.add("趣分享");
                procurementIndex = -2;
                mTabSegment.addTab(shareTab);
                if (shopProfessionSettings != null && shopProfessionSettings.size() > 0)
                    getUserUiSet(shopProfessionSettings, 4);
            }

        } else if ("1105".equals(mAccount.shopTypeCode)) {
            titles.add("首页");
            fragments.add((Fragment) ARouter.getInstance().build("/ShopModule/fragment/homeNew").navigation());
            QMUITabSegment.Tab homeTab = new QMUITabSegment.Tab(
                    ContextCompat.getDrawable(this, R.drawable.icon_home_n),
                    ContextCompat.getDrawable(this, R.drawable.icon_home_s),
                    "首页",
                    false
            );
            mTabSegment.addTab(homeTab);

        }

        // Orders and the user centre are always appended last, so the user centre is always the
        // final page.
        fragments.add((Fragment) ARouter.getInstance().build("/orderModule/fragment/orderHome").navigation());
        QMUITabSegment.Tab orderTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.icon_workshop_n),
                ContextCompat.getDrawable(this, R.drawable.icon_workshop_s),
                "订单",
                false
        );
        titles.add("订单");
        mTabSegment.addTab(orderTab);


        // The settings list goes to the user centre as a Gson JSON string under permission_data.
        fragments.add((Fragment) ARouter.getInstance().build("/ShopModule/fragment/userCentre3").withString("permission_data", GsonUtil.toJson(shopProfessionSettings)).navigation());
        QMUITabSegment.Tab myTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.icon_my_n),
                ContextCompat.getDrawable(this, R.drawable.icon_my_s),
                "我的",
                false
        );
        titles.add("我的");
        mTabSegment.addTab(myTab);

        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The offscreen limit equals the page count, so every fragment stays alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Passing false keeps the Tab objects added above instead of building tabs from the
        // adapter titles.
        mTabSegment.setupWithViewPager(viewPager, false);
        setStatusBar(0);

        // Redraws the segment after all tabs have been added and bound.
        mTabSegment.notifyDataChanged();

        // With a single attached page, the tab bar is hidden. Otherwise it is shown.
        if (viewPager.getChildCount() == 1) {
            mTabSegment.setVisibility(View.GONE);
        } else {
            mTabSegment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved tab is selected only if the adapter has pages and pagerIndex lies in the range
        // 0 to count-1. For example, pagerIndex 3 with 3 pages does nothing.
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0 && pagerIndex < viewPager.getAdapter().getCount()) {
            if (pagerIndex < 0) {
                return;
            }
            mTabSegment.selectTab(pagerIndex);
        }
    }

    /**
     * 检查指定类型的业务设置是否已开启，类型 5 还要求当前用户是店主
     */
    private boolean getUserUiSet(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings, int types) {
        if (shopProfessionSettings != null) {
            int len = shopProfessionSettings.size();
            for (int i = 0; i < len; i++) {
                // Returns on the first entry whose type matches and whose isIsCollect is true. For
                // type 5 it also needs role 2 among the comma-separated roles, otherwise it keeps
                // scanning. For example, roles "1,2" gives true. An empty list, or no matching
                // entry, gives false.
                if (shopProfessionSettings.get(i).getType() == types && shopProfessionSettings.get(i).isIsCollect()) {
                    if (types != 5) {
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
                            for (String s : Preferences.getPreferences().getRoles().split(",")) {
                                if ("2".equals(s)) {
                                    return true;
                                }
                            }
                        }
                    }


                }
            }
        }
        return false;
    }


    private boolean getUserIsOwnRoles(String id) {
        if (!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            String[] strings = Preferences.getPreferences().getRoles().split(",");
            //是否有配送权限
            for (String s : strings) {
                if (UserClerkPermiss.EXPRESS_ID.getId().equals(id)) {
                    if ((id.equals(s) || "6".equals(s)) && getIsShopkeeper()) {
                        return true;
                    }
                } else {
                    if ((id.equals(s) || "2".equals(s))) {
                        return true;
                    }
                }


            }
        }
        return false;

    }

    private boolean getIsShopkeeper() {
        if (!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            for (String s : Preferences.getPreferences().getRoles().split(",")) {
                if ("2".equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void getVersion() {
        // Starts a version check when the screen opens. The listener's callbacks take no action
        // here.
        VersionCentre versionCentre = new VersionCentre(HomeNewActivity.this);
        versionCentre.getVersionInfo();
        versionCentre.setOnVersionListener(new VersionCentre.OnVersionListener() {
            @Override
            public void onSuccess(boolean show) {

            }

            @Override
            public void onFailure() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    public int getPosition() {
        // Exposes the current page position kept by the page change listener.
        return p;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered, and releases the speech helper if
        // permission was granted during this session.
        if (mReceiver != null)
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        if (mSpeechUtils1 != null) mSpeechUtils1.onDestroy();
    }

    @Override
    protected HomeNewPresenter createPresenter() {
        return new HomeNewPresenter();
    }

    @Override
    public void orderInfo(OrderInfo orderInfo) {
        if (orderInfo != null) {
            // The dialog takes the total from the stored reminder, and tapping outside it does not
            // close it.
            DialogSendOrder dialogSendOrder = new DialogSendOrder(HomeNewActivity.this, orderInfo, jpushMessage.total);
            dialogSendOrder.setCanceledOnTouchOutside(false);
            dialogSendOrder.show();
        }
    }

    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> datas) {
        // With isSwitch set, only code 1002 gets the two-tab layout. All other codes fall back to
        // the standard set built from the received settings.
        if (ShopPreferences.getPreferences().getBoolean("isSwitch")) {
            mAccount = ShopPreferences.getPreferences().getAccount();
            if ("1002".equals(mAccount.shopTypeCode)) {
                switchTabs("switch");
            } else {
                initTabs(datas);
            }
        } else {
            initTabs(datas);
        }
    }

    private void toShowDialog(JpushMessage jpushMessage) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks the presenter for user permissions again each time the activity comes back from the
        // stopped state.
        mPresenter.getUserPermission();
    }


    @Subscriber(tag = "shop/home/updatePageLayout_home")
    public void updatePageLayout(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings) {
        // A non-empty list rebuilds the tabs directly. A null or empty list makes the presenter
        // fetch the store business data instead.
        if (shopProfessionSettings != null && shopProfessionSettings.size() > 0) {

            initTabs(shopProfessionSettings);

        } else {
            mPresenter.getStoreBusinessData();

        }
    }

    @Subscriber(tag = "switch_home_tabs")
    private void switchTabs(String tag) {
        List<Fragment> fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        procurementIndex = -1;
        pagerIndex = 0;
        mTabSegment.reset();
        mAccount = ShopPreferences.getPreferences().getAccount();
        titles.add("首页");
        fragments.add((Fragment) ARouter.getInstance().build("/ShopModule/fragment/homeNew").navigation());
        QMUITabSegment.Tab homeTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.icon_home_n),
                ContextCompat.getDrawable(this, R.drawable.icon_home_s),
                "首页",
                false
        );
        mTabSegment.addTab(homeTab);

        fragments.add((Fragment) ARouter.getInstance().build("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new").navigation());
        QMUITabSegment.Tab shareTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.icon_share_n),
                ContextCompat.getDrawable(this, R.drawable.icon_share_s),
                "分享赚",
                false
        );
        titles.add("分享赚");
        procurementIndex = -2;
        mTabSegment.addTab(shareTab);


        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        mTabSegment.setupWithViewPager(viewPager, false);
        setStatusBar(0);
        mTabSegment.notifyDataChanged();

        // Same visibility rule as initTabs: the bar is hidden only when the pager holds a single
        // child view.
        if (viewPager.getChildCount() == 1) {
            mTabSegment.setVisibility(View.GONE);
        } else {
            mTabSegment.setVisibility(View.VISIBLE);
        }
    }


}
