/*
 * Runs the order home screen: a four-tab pager of order list pages under a title bar with a search
 * icon, a scan button and a button that leaves QR mode. init builds the pager and tabs, sizes the
 * status bar spacer and picks the display type from the saved account. Each onVisible asks the
 * presenter about the orders permission and broadcasts that type. The permission callback shows
 * the content, registers a local receiver once and wires the click handlers. Scanned strings
 * arriving by broadcast are matched by marker, and jumpPage turns them into a pick-up page URL
 * opened through ARouter.
 */
package cn.talrator.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.activity.OrderSearchActivity;
import cn.talrator.order.presenter.OrderHomePresenter;
import cn.talrator.utils.app.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets ARouter build this fragment from the path string alone.
 */
@Route(path = "/orderModule/fragment/orderHome")
public class OrderHomeFragment extends MVPBaseFragment<OrderHomeMvpView, OrderHomePresenter>
        implements OrderHomeMvpView {


    /**
     * The back arrow is hidden in intView, and the operator icon opens order search.
     */
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_operator)
    ImageView mTitleOperator;
    @BindView(R2.id.title_name)
    TextView mTitleName;

    /**
     * The scan and close buttons swap visibility: initViewPager shows the close button when isQR
     * is set, and the close handler brings the scan button back.
     */
    @BindView(R2.id.merchant_saoyisao)
    ImageView mMerchantSaoyisao;
    @BindView(R2.id.merchant_saoyisao_close)
    ImageView mMerchantSaoyisaoClose;

    /**
     * Tied to viewPager in initViewPager, with tab index i showing page i of fg.
     */
    @BindView(R2.id.indicator_order)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.order_viewpager)
    ViewPager viewPager;

    /**
     * Static fields, so the QR mode flag and the last scanned string outlive this instance and can
     * be read by other classes; qr is overwritten by every matching broadcast, with null when the
     * extra is absent.
     */
    public static Boolean isQR = false;
    public static String qr = "";

    //控制显示类型 1：有发货模式  2：没有发货模式
    public static int classifyFragmemt = 1;

    /**
     * Permission views: getUserPermiss shows rlRoot and hides this error layout.
     */
    @BindView(R2.id.clerk_order_errorlayout)
    LinearLayout clerkOrderErrorlayout;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Spacer whose height initTitle sets to the status bar height.
     */
    @BindView(R2.id.view_stute)
    View mVewStute;

    /**
     * The receiver compares the action with equals, so only this exact string triggers scan
     * handling.
     */
    public static final String ACTION_NEW_ORDER = "newOrderReceiver";
    public String title_name = "";
    /**
     * Both are set in registerReceiver; the manager also marks that registration has happened, and
     * onDestroy unregisters through it.
     */
    private BroadcastReceiver newOrderReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * The four list pages, index k holding the page created with k + 1; the close handler casts
     * the selected entry to OrderListDefaultFragment.
     */
    List<Fragment> fg = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.order_fragment_order;
    }

    @Override
    protected void init() {
        // initPageType only sets classifyFragmemt, which onVisible reads later, so it can run
        // after the view setup.
        initViewPager();
        initTitle();
        initPageType();
    }

    private void initPageType() {
        Account userInfo = ShopPreferences.getPreferences().getAccount();
        // Accounts with sourceType 10 get type 1 for the four listed shop type codes and type 2
        // for any other code; every other source type gets 1. Example: sourceType 10 with shop
        // type code "1103" gives 2.
        if (userInfo.sourceType == 10) {
            if ("1106".equals(userInfo.shopTypeCode) || "1107".equals(userInfo.shopTypeCode) || "1102".equals(userInfo.shopTypeCode) || "1105".equals(userInfo.shopTypeCode)) {
                classifyFragmemt = 1;
            } else {
                classifyFragmemt = 2;
            }
        } else {
            classifyFragmemt = 1;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Asks the presenter to check the orders permission by its id; getUserPermiss below is the
        // view callback of the same name.
        mPresenter.getUserPermiss(UserClerkPermiss.ORDERS_PERMISSION_ID.getId());

        // Re-sends the current display type each time the page becomes visible.
        initData(classifyFragmemt);
    }

    private void initTitle() {
        ViewGroup.LayoutParams layoutParam = mVewStute.getLayoutParams();
        // Gives the spacer the system status bar height in pixels so the title bar starts below
        // it.
        layoutParam.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mVewStute.setLayoutParams(layoutParam);
    }

    @Override
    public void getUserPermiss(boolean isShow) {
        //权限控制
        rlRoot.setVisibility(View.VISIBLE);
        // Shows the content whatever isShow is; registerReceiver returns early after its first
        // call, but intView sets the click listeners again on each call.
        clerkOrderErrorlayout.setVisibility(View.GONE);
        registerReceiver();
        intView();
    }

    private void initData(int classify) {
        // Type 1 sends the "01234a" marker and type 2 sends "01234b"; any other value sends
        // nothing and leaves classifyFragmemt unchanged.
        if (classify == 1) {
            //带发货状态
            classifyFragmemt = 1;
            mPresenter.sendBroadcastToOrderChange("01234a");
        } else if (classify == 2) {
            //不带发货状态
            classifyFragmemt = 2;
            mPresenter.sendBroadcastToOrderChange("01234b");
        }
    }

    private void intView() {
        mTitleBack.setVisibility(View.GONE);
        mTitleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderSearchActivity.class);
                // The display type goes to search as a string, for example "1".
                intent.putExtra("classify", classifyFragmemt + "");
                startActivity(intent);

            }
        });
        mMerchantSaoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment to the presenter's permission request before scanning.
                mPresenter.getPermissions(OrderHomeFragment.this);
            }
        });
        mMerchantSaoyisaoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves QR mode: restores the scan button, hides the title, clears isQR and
                // reloads the selected list page with isQR false.
                mMerchantSaoyisaoClose.setVisibility(View.GONE);
                mMerchantSaoyisao.setVisibility(View.VISIBLE);
                mTitleName.setVisibility(View.GONE);
                isQR = false;
                ((OrderListDefaultFragment) fg.get(mTabSegment.getSelectedIndex())).getListForNet(true, isQR);
            }
        });

    }

    /**
     * 注册订单更新界面数据的广播接收器
     */
    private void registerReceiver() {
        // The manager is only set after registering, so a non-null value means this instance
        // already has its receiver.
        if (mLocalBroadcastManager != null) {
            return;
        }
        // 动态注册广播，在App中注册广播
        newOrderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {

                if (ACTION_NEW_ORDER.equals(intent.getAction())) {
                    String classify = intent.getStringExtra("type");
                    // The scanned string is stored before any check; an empty or absent value does
                    // nothing, and a non-empty one that matches no marker shows an invalid-data
                    // toast.
                    qr = intent.getStringExtra("qr");

                    if (!TextUtils.isEmpty(qr)) {
                        // Order matters: "newerpshorderid:" contains "erpshorderid:", so the
                        // longer prefix must be tested first or its codes would open type 1.
                        // replace removes the prefix wherever it occurs, so "newerpshorderid:123"
                        // yields "123" and opens type 6.
                        if (qr.contains("newerpshorderid:")) {
                            //新零售类型展示页
                            String code = qr.replace("newerpshorderid:", "");
                            if (!TextUtils.isEmpty(code)) {
                                jumpPage(code, 6);
                            }
                        } else if (qr.contains("erpshorderid:")) {
                            //绿页类型展示页
                            String code = qr.replace("erpshorderid:", "");
                            if (!TextUtils.isEmpty(code)) {
                                jumpPage(code, 1);
                            }
                        } else if (qr.contains("kpshorderid:")) {
                            //快消大订单
                            String code = qr.replace("kpshorderid:", "");
                            if (!TextUtils.isEmpty(code)) {
                                jumpPage(code, 5);
                            }
                        } else if (qr.contains("express_id:")) {
                            //快递订单
                            String code = qr.replace("express_id:", "");
                            if (!TextUtils.isEmpty(code)) {
                                jumpPage(code, 4);
                            }
                        } else if (qr.contains("&fcbqhcode=")) {
                            //普通淡绿页
                            String[] codes = qr.split("&fcbqhcode=");
                            if (codes.length > 1) {
                                jumpPage(codes[1], 2);
                            }
                        } else if (qr.contains("&talratorUserqhcode=")) {
                            //新人福利淡绿页
                            String[] codes = qr.split("&talratorUserqhcode=");
                            if (codes.length > 1) {
                                jumpPage(codes[1], 3);
                            }
                        } else {
                            ToastUtils.makeTextShort("无效数据");
                        }
                    }
                }
            }
        };
        if (mLocalBroadcastManager == null) {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ACTION_NEW_ORDER);
            // LocalBroadcastManager only delivers broadcasts sent inside this app's process.
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            mLocalBroadcastManager.registerReceiver(newOrderReceiver, mFilter);
        }
    }

    /**
     * 跳转界面
     *
     * @param type 1:绿页 2:普通淡绿页 3:新人福利淡绿页 4:快递淡绿页 5: 快消大页面 6:新零售大页面
     */
    private void jumpPage(String code, int type) {
        StringBuffer codeUrl = new StringBuffer();
        // Builds the query string. Example: type 6, code "123", account name "abc" gives
        // "bigOrderNumber=123&username=abc&phone=abc&type=1&query_type=1".
        if (type == 1 || type == 5 || type == 6) {
            //1：绿页  5：快消大订单绿页 6:新零售大订单
            codeUrl.append("bigOrderNumber=").append(code);
        } else if (type == 4) {
            //4：快递淡绿页
            codeUrl.append("expressUserID=").append(code);
        } else {
            //2：普通淡绿页   3：新人福利淡绿页
            codeUrl.append("code=").append(code);
        }

        String phone = ShopPreferences.getPreferences().getAccountName();
        // The account name fills both username and phone, and both are skipped when it is empty.
        if (!TextUtils.isEmpty(phone)) {
            codeUrl.append("&username=").append(phone).
                    append("&phone=").append(phone);
        }
        codeUrl.append("&type=").append("1")
                .append("&query_type=").append("1");

        // Each branch opens the same web page route with the same extras; only the URL path
        // changes per type, and a type outside 1 to 6 opens nothing.
        if (type == 1) {
            //绿页
            ARouter.getInstance()
                    .build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/bigOrderPickUp?"
                            + codeUrl.toString()).navigation();
        } else if (type == 5) {
            //快消大订单绿页面
            ARouter.getInstance()
                    .build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/kpBigOrderPickUp?"
                            + codeUrl.toString()).navigation();
        } else if (type == 6) {
            //新零售大订单绿页面
            ARouter.getInstance()
                    .build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/bigLtOrderPickUp?"
                            + codeUrl.toString()).navigation();
        } else if (type == 4) {
            //快递绿页
            ARouter.getInstance()
                    .build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/expressBigOrderPickUp?"
                            + codeUrl.toString()).navigation();
        } else if (type == 2 || type == 3) {
            //淡绿页
            ARouter.getInstance()
                    .build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/order/code?"
                            + codeUrl.toString()).navigation();
        }
    }

    private void initViewPager() {
        // isQR is static, so QR mode can already be on when this view is built, in which case the
        // title and close button show in place of the scan button.
        if (isQR) {
            mTitleName.setVisibility(View.VISIBLE);
            mMerchantSaoyisaoClose.setVisibility(View.VISIBLE);
            mMerchantSaoyisao.setVisibility(View.GONE);
        }
        // Clearing first stops repeated init calls from piling up pages; the pages get 1 to 4.
        fg.clear();
        for (int k = 0; k < 4; k++) {
            fg.add(OrderListDefaultFragment.newInstance(k + 1));
        }

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fg, null));
        viewPager.setCurrentItem(0, false);
        // A limit of four keeps every page alive instead of destroying pages that scroll off
        // screen.
        viewPager.setOffscreenPageLimit(fg.size());
        mTabSegment.setDefaultNormalColor(getResources().getColor(R.color.grey_dark));
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_color));
        mTabSegment.setHasIndicator(true);

        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        // Converts 14dp to pixels for the tab text.
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(getAct(), 14));

        // Tab order must match fg, since tab i selects page i.
        QMUITabSegment.Tab Tab1 = new QMUITabSegment.Tab(getString(R.string.for_the_shipping));
        QMUITabSegment.Tab Tab2 = new QMUITabSegment.Tab(getString(R.string.pending));
        QMUITabSegment.Tab Tab3 = new QMUITabSegment.Tab(getString(R.string.has_been_completed));
        QMUITabSegment.Tab Tab4 = new QMUITabSegment.Tab(getString(R.string.cancel_and_refund));
        mTabSegment.addTab(Tab1);
        mTabSegment.addTab(Tab2);
        mTabSegment.addTab(Tab3);
        mTabSegment.addTab(Tab4);
        // false keeps the four tabs added above instead of taking titles from the adapter, which
        // was given none.
        mTabSegment.setupWithViewPager(viewPager, false);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Selecting or reselecting a tab clears its badge count.
                mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
                mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and the manager are set in the same call, so a non-null receiver means the
        // manager exists.
        if (this.newOrderReceiver != null) {
            // 在App中注销广播
            mLocalBroadcastManager.unregisterReceiver(newOrderReceiver);
        }
    }

    @Override
    protected OrderHomePresenter createPresenter() {
        // Each fragment instance gets its own presenter.
        return new OrderHomePresenter();
    }

}
