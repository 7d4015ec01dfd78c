package cn.talsavia.qiyegou.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.view.MyViewPager;
import cn.talrator.qiyegou.utils.view.QMUITabSegment;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talsavia.qiyegou.Navigation;
import cn.talsavia.qiyegou.QYGMainMvpView;
import cn.talsavia.qiyegou.QYGMainPresenter;
import cn.talsavia.qiyegou.base.jpush.JpushMessageManager;
import cn.talsavia.qiyegou.cart.fragment.CartFragment;
import cn.talsavia.qiyegou.home.fragment.GoodsCategoryFragment;
import cn.talsavia.qiyegou.home.fragment.MarketHomeFragment;
import cn.talsavia.qiyegou.home.model.AD;
import cn.talsavia.qiyegou.main.BuildConfig;
import cn.talsavia.qiyegou.main.R;
import cn.talsavia.qiyegou.order.fragment.BuyListFragment;
import cn.talsavia.qiyegou.order.fragment.PurchaseOrderFragment;
import cn.talsavia.qiyegou.user.fragment.UserHomeFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.bugly.beta.Beta;
import com.zl.weilu.saber.annotation.BindViewModel;
import com.zl.weilu.saber.api.Saber;
import com.zl.weilu.saber.viewmodel.MessageNumViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Bottom-tab home screen with five pages. It routes launch intents, builds the tabs from server
 * style or from built-in defaults, and handles the back key.
 */
public class MainActivity extends BaseQYGActivity<QYGMainMvpView, QYGMainPresenter> implements QYGMainMvpView {


    /**
     * Time of the last back press that showed the exit hint. It is 0 until the first press, so the
     * first press always shows the hint.
     */
    long mLastPressedBackKeyTime;

    @BindViewModel
    MessageNumViewModel mNumViewModel;
    MyViewPager mPager;
    QMUITabSegment mTabSegment;
    private String[] mTitle;
    /**
     * Tab icon edge in pixels. It is used both as the download size for remote icons and as the
     * tab icon size. For example, 23dp at density 3 is 69px.
     */
    private int size=0;
    /**
     * view pager中嵌套的fragment
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Next index into mTitle. It is read on the main thread as each remote tab is built.
     */
    private int tabTitleIndex = 0;
    private static final String TAG_EXIT = "exit";

    @Override
    public void setStatusBarColor(int color) {
        QMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.transparent));//设置透明
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Saber.bind(this);

        mPager = findViewById(R.id.fragment_layout);
        mTabSegment = findViewById(R.id.tabs);

        //第三方跳转
        if (getIntent().getData() == null) {
            //banner点击跳转
            AD ad = getIntent().getParcelableExtra("ad");
            if (ad != null) {
                // Link type 3 opens a web page and type 2 opens goods details. Any other type does
                // nothing.
                if (ad.getLinkType() == 3) {
                    SystemUtils.toWebViewActivity(ad.getLinkParams(), ad.getTitle());
                } else if (ad.getLinkType() == 2) {
                    SystemUtils.jumpGoodsDetailsByUrl(ad.getGoodsLink());
                }
            } else {
                //推送消息跳转
                Bundle data = getIntent().getBundleExtra("data");
                if (data != null) {
                    JpushMessageManager.startActivity(this,data);
                }
            }
        } else {
            SystemUtils.jumpGoodsDetailsByUrl(getIntent().getData().getQueryParameter("link"));
        }
        size =QMUIDisplayHelper.dp2px(this, 23);
        initData();
        mPresenter.setJpushId();
        mPresenter.getStyle();
        //调试版或者三合一不检测
        if (!BuildConfig.DEBUG&&!Preferences.getPreferences().isThreeInOne()){

            Beta.init(getApplicationContext(), false);
        }

        PermissionUtil.with(this).notificationCheck()
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                    }
                    @Override
                    public void onRequestPermissionFailure() {
                    }
                })
                .build();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The unread message count is fetched again each time the activity becomes visible.
        mPresenter.getMessageList();
    }

    private void initData() {

        MarketHomeFragment homePage = (MarketHomeFragment) ARouter.getInstance().build("/QYG_Home_Module/fragment/home").navigation();
        GoodsCategoryFragment category = (GoodsCategoryFragment) ARouter.getInstance().build("/QYG_Home_Module/fragment/category").navigation();
        PurchaseOrderFragment order = (PurchaseOrderFragment) ARouter.getInstance().build("/QYG_Order_Module/fragment/order").navigation();
        BuyListFragment buyList = (BuyListFragment) ARouter.getInstance().build("/QYG_Order_Module/fragment/buyList").navigation();
        CartFragment cart = (CartFragment) ARouter.getInstance().build("/QYG_Cart_Module/fragment/cart").navigation();
        UserHomeFragment user = (UserHomeFragment) ARouter.getInstance().build("/QYG_User_Module/fragment/user").navigation();
        // The list order sets the page index that each tab maps to. buyList is created but not
        // added.
        list.add(homePage);
        list.add(category);
        list.add(order);
        list.add(cart);
        list.add(user);

        mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),  list, null));

        // A limit of 5 with five pages keeps every page alive. Switching tabs therefore never
        // recreates a fragment.
        mPager.setOffscreenPageLimit(5);
        // Swiping is disabled, so pages change only through tab clicks.
        mPager.setPagingEnabled(false);
        mTabSegment.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Other screens learn the selected tab index through the "refreshMain2" tag.
                EventBus.getDefault().post(index,"refreshMain2");
              // The home tab uses a dark status bar and every other tab uses a light one.
              if (index == 0) {
                  QMUIStatusBarHelper.setStatusBarDarkMode(MainActivity.this);
              }else {
                  QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
              }
            }
        });
    }

    @Subscriber(tag = "refreshTab")
    private void refreshTabd(String post) {
        mPresenter.getStyle();
    }
    /**
     * 初始化bottomTab
     */
    private void initTabs() {
        // Clears the existing tabs first, so a repeated call does not duplicate them.
        mTabSegment.reset();
        int defaultTextColor = Color.parseColor("#4C4D55");
        int selectedTextColor = Color.parseColor("#44B549");
        mTabSegment.setBackgroundColor(Color.parseColor("#ffffff"));
        mTabSegment.setDefaultNormalColor(defaultTextColor);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 10));
        mTabSegment.setDefaultSelectedColor(selectedTextColor);
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.nav_ic_home),ContextCompat.getDrawable(this, R.drawable.nav_ic_home_active), "首页", false);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.nav_ic_class),ContextCompat.getDrawable(this, R.drawable.nav_ic_class_active), "分类", false);
        QMUITabSegment.Tab tab2 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.nav_ic_order),ContextCompat.getDrawable(this, R.drawable.nav_ic_order_active), "订单", false);
        QMUITabSegment.Tab tab3 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.nav_ic_cart),ContextCompat.getDrawable(this, R.drawable.nav_ic_cart_active), "购物车", false);
        QMUITabSegment.Tab tab4 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.nav_ic_my),ContextCompat.getDrawable(this, R.drawable.nav_ic_my_active), "我的", false);
        mTabSegment.addTab(tab).addTab(tab1).addTab(tab2).addTab(tab3).addTab(tab4);
        mTabSegment.notifyDataChanged();
        mTabSegment.setupWithViewPager(mPager, false);
    }

    /**
     * mTabIcons is a flat list in pairs: normal icon URL, then selected icon URL, per tab. Pair n
     * gets title mTitle[n].
     */
    private void initTabs(List<String> mTabIcons) {
                Disposable disposable = Observable.fromIterable(mTabIcons)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //请求开始添加订阅
                        mPresenter.setDisposable(disposable);
                        // The title index is reset on every subscription, so titles always start
                        // from the first entry.
                        tabTitleIndex = 0;
                    }
                })
                .buffer(2)
                .map(new Function<List<String>, List<Drawable>>() {
                    @Override
                    public List<Drawable> apply(final List<String> strings) throws Exception {
                        List<Drawable> mTabDrawables = new ArrayList<>();
                        //这里使用同步方式下载
                        mTabDrawables.add(Glide.with(MainActivity.this)
                                .asDrawable()
                                .load(strings.get(0))
                                .submit(size, size)
                                .get());

                        mTabDrawables.add(Glide.with(MainActivity.this)
                                .asDrawable()
                                .load(strings.get(1))
                                .submit(size, size)
                                .get());
                        return mTabDrawables;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<Drawable>, ObservableSource<QMUITabSegment.Tab>>() {
                    @Override
                    public ObservableSource<QMUITabSegment.Tab> apply(List<Drawable> drawables) throws Exception {
                        // Any pair beyond the number of titles overflows mTitle. That error also
                        // falls back to default tabs.
                        return Observable.just(new QMUITabSegment.Tab(drawables.get(0), drawables.get(1), mTitle[tabTitleIndex++], false, true,size));
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mTabSegment.setupWithViewPager(mPager, false);
                        mTabSegment.notifyDataChanged();
                        // A "cart" tag in the launch intent preselects tab 3.
                        if (getIntent()!=null&&"cart".equals(getIntent().getStringExtra("tag"))){
                            mTabSegment.selectTab(3);
                            QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                        }
                    }
                }).subscribe(new Consumer<QMUITabSegment.Tab>() {
                    @Override
                    public void accept(QMUITabSegment.Tab tab) throws Exception {
                        mTabSegment.addTab(tab);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any failure while loading icons or building tabs, the default tabs
                        // are shown instead.
                        initTabs();
                    }
                });
        // The presenter keeps the subscription so that it can be disposed with the presenter.
        mPresenter.addDispose(disposable);
    }

    @Subscriber(tag = "finish")
    public  void finishHomeActivity(String tag){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 双击返回退出app
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Preferences.getPreferences().isThreeInOne()) {
                return exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The second back press relaunches this activity with the exit flag, and the flag is
        // handled here.
        if (intent != null && intent.getBooleanExtra(TAG_EXIT, false)) {
            ToastUtils.cancelToast();
            AppManager.getAppManager().killAll();
        }
    }

    /**
     * 双击返回退出程序
     */
    private boolean exit() {

        // A back press more than 3000 ms after the last hint shows the hint again and restarts the
        // window. It returns false, so the key is not consumed.
        if ((System.currentTimeMillis() - mLastPressedBackKeyTime) > 3 * 1000) {
            ToastUtils.makeTextShort(R.string.exit_hint);
            mLastPressedBackKeyTime = System.currentTimeMillis();
            return false;
        } else {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(TAG_EXIT, true);
            startActivity(intent);

            return true;
        }
    }


    @Override
    protected QYGMainPresenter createPresenter() {
        return new QYGMainPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void getNavigation(List<String> mTabIconsPressed,List<Navigation> mTabTitle) {
        //没请求到图片就请求默认图
        if (mTabIconsPressed!=null&&mTabIconsPressed.isEmpty()){
            initTabs();
            return;
        }
        mTabSegment.reset();
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 10));
        if (mTabTitle != null && mTabTitle.size() > 0) {
            // Tab colors come from the first entry only. Color.parseColor throws on a string it
            // cannot parse.
            mTabSegment.setBackgroundColor(Color.parseColor(mTabTitle.get(0).getBackgroundColor()));
            mTabSegment.setDefaultNormalColor(Color.parseColor(mTabTitle.get(0).getFontColor()));
            mTabSegment.setDefaultSelectedColor(Color.parseColor(mTabTitle.get(0).getFontSelectColor()));
        }else {//没请求到数据就请求默认样式
            mTabSegment.setBackgroundColor(Color.parseColor("#ffffff"));
            mTabSegment.setDefaultNormalColor(Color.parseColor("#5B5A5A"));
            mTabSegment.setDefaultSelectedColor(Color.parseColor("#8FB740"));
        }

        int titleCount = mTabTitle == null ? 0 : mTabTitle.size();
        mTitle = new String[titleCount];
        for (int i = 0; i < titleCount; i++) {
            mTitle[i] = mTabTitle.get(i).getTitle();
        }
        initTabs(mTabIconsPressed);
    }

    @Override
    public void getNavigationFailure() {
        initTabs();
    }

    @Override
    public void getMessageListSuccess(int unreadCount) {
        mNumViewModel.postNum(unreadCount);
    }
}
