/*
 * Merchant store-centre screen that shows the shop's name, logo, type and open/closed badge, order
 * counts, today's turnover, account balance and joining reward, plus a grid of tool tabs whose set
 * depends on the account's source type and shop type code. init builds the views and asks the
 * presenter for data, and updateData (run on every onVisible and on pull-to-refresh) sends a batch
 * of presenter requests. The presenter answers through the view callbacks, which store values in
 * fields and redraw. setTurnoverString reads those shared fields (order_num, todyMoney, mMoney,
 * mOfflineMoney, mJoinEarning) and the "isShowBanle" preference, which masks money as "****" while
 * it is true (its default). Tab clicks are dispatched on each ToolTabBean's type, not on its
 * position.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.CountyTerritoryActivity;
import cn.talrator.shop.activity.PartnerInfoActivity;
import cn.talrator.shop.activity.account.AccountActivity;
import cn.talrator.shop.adapter.ToolTabAdapter;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.PartnerListBean;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.ToolTabBean;
import cn.talrator.shop.presenter.SettingPresenter;
import cn.talrator.shop.presenter.UserCentrePresenter;
import cn.talrator.shop.utils.DateUtils;
import cn.talrator.shop.utils.DialogTuiGuangQr;
import cn.talrator.shop.utils.TipDialog;
import cn.talrator.shop.view.DialogXieYi;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.TimeUtil;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talrator.utils.view.RiseNumberTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

@Deprecated
@Route(path = "/ShopModule/fragment/userCentre2")
public class UserCentreFragment2 extends MVPBaseFragment<UserCentreMvpView, UserCentrePresenter> implements UserCentreMvpView, OnRefreshListener {
    @BindView(R2.id.layout_title)
    RelativeLayout LyTitle;
    ImageView buttonSetting;
    @BindView(R2.id.buuton_message)
    ImageView buutonMessage;
    @BindView(R2.id.iv_user_picture)
    ImageView ivUserPicture;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.merchantStoreCenterYueText)
    RiseNumberTextView merchantStoreCenterYueText;
    @BindView(R2.id.merchantStoreCenterJiangliText)
    RiseNumberTextView merchantStoreCenterJiangliText;
    @BindView(R2.id.text_order_number)
    RiseNumberTextView textOrderNumber;//订单数量
    @BindView(R2.id.text_tomorrow_order_number)
    RiseNumberTextView textTomorrowOrderNumber;//次日到帐订单数量
    @BindView(R2.id.text_turnover)
    RiseNumberTextView textTurnover;//销售额
    @BindView(R2.id.recyclerView_tab)
    RecyclerView mRecyclerViewTab;
    @BindView(R2.id.text_shop_name)
    TextView textShopName;
    @BindView(R2.id.text_shop_type)
    TextView textShopType;
    @BindView(R2.id.text_status)//营业状态
            TextView textStatus;
    @BindView(R2.id.tv_today_turnover_isshow)
    ImageView tvTodayTurnoverIsshow;
    @BindView(R2.id.text_county_territory_rule)
    TextView mTvCountyTerritoryRule;
    /**
     * Loaded from the app's assets in initView: the bold face is used for turnover and the medium
     * face for the other counters.
     */
    private Typeface mBinMedium;
    private Typeface mBinBold;
    /**
     * Both dates are set to TimeUtil.getNowTime() in init.
     */
    private String startData = "";
    private String endDate = "";
    /**
     * Request code used when the store settings page is opened from tab type 3; onActivityResult
     * only forwards to super.
     */
    private static final int RESULT_STORE_SET = 0x84;
    private String tuiguangurl = "";
    /**
     * The three count strings start at "0" and are overwritten by getOrderNum and
     * getTomorrowOrderNum, so setDataToView can redraw the latest values whenever shop data
     * arrives, whichever callback came first.
     */
    private String todyMoney = "0";
    private String order_num = "0";
    private String tomorrow_order_num = "0";
    private String shopTypeCode = "";
    /**
     * Filled from shop data in setDataToView and summed in setTurnoverString; either one may be
     * empty.
     */
    private String mMoney;//余额
    private String mOfflineMoney;//线上线下余额
    /**
     * Set by the getUserPermiss callback, which answers the SQR_SHOP_ID request made in
     * updateData.
     */
    private boolean userPermission;
    String mobile;
    SettingPresenter settingPresenter;
    /**
     * Agreement type passed both to the agreement dialog and to shopSigagreement when the user
     * agrees.
     */
    private String type = "2";
    TipDialog tipDialog;
    /**
     * Set in setShopData. returnSqr refuses to show the QR dialog while it is empty, and it is
     * sent to the profit statistics page.
     */
    private String shop_name;//店铺名
    private ToolTabAdapter toolTabAdapter;
    /**
     * partnerCode is taken from shop data on every refresh, but mPartnerCode and mpPartnerCode are
     * only set when the account's sourceType is 10. Tabs 4 and 6 send mpPartnerCode, and tabs 5
     * and 7 send partnerCode.
     */
    String partnerCode;
    private String mPartnerCode;
    private String mpPartnerCode;

    /**
     * 防止暴力点击的时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;
    /**
     * Static, so the 600 ms debounce window is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    /**
     * Set by joinEarnings and redrawn by setTurnoverString whenever the mask is toggled.
     */
    private String mJoinEarning;//加盟奖励

    @Override
    protected int setView() {
        return R.layout.shop_fragment_store_center2;
    }

    @Override
    protected void init() {
        // tipDialog is created after initView, so nothing inside initView may use it.
        settingPresenter = new SettingPresenter();
        endDate = TimeUtil.getNowTime();
        startData = TimeUtil.getNowTime();
        EventBus.getDefault().register(this);
        initView();
        tipDialog = new TipDialog(getContext());

    }

    /**
     * Sizes the status-bar spacer view to the device's status bar height, so the title is not
     * drawn under it.
     */
    private void initTitle() {
        ViewGroup.LayoutParams layoutParams = mViewStute.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(layoutParams);
    }


    @BindView(R2.id.view_stute)
    View mViewStute;

    private void initView() {

        // This fragment is the refresh listener, so a pull calls onRefresh, which calls
        // updateData. Load-more is switched off because the page only refreshes.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        Account account = ShopPreferences.getPreferences().getAccount();
        shopTypeCode = account.shopTypeCode;
        // The business status badge is made visible only for shop type code "1002"; for every
        // other code it keeps whatever visibility the layout gives it.
        if (account != null && account.shopTypeCode != null) {
            if (!StringUtils.isEmail(account.shopTypeCode)) {
                if ("1002".equals(account.shopTypeCode)) {
                    textStatus.setVisibility(View.VISIBLE);
                }
            }
        }

        mBinMedium = Typeface.createFromAsset(getAct().getAssets(), "fonts/DINPRO-MEDIUM.OTF");
        mBinBold = Typeface.createFromAsset(getAct().getAssets(), "fonts/DIN_Alternate_Bold.ttf");

        textTurnover.setTypeface(mBinBold);
        merchantStoreCenterYueText.setTypeface(mBinMedium);
        merchantStoreCenterJiangliText.setTypeface(mBinMedium);
        textOrderNumber.setTypeface(mBinMedium);
        textTomorrowOrderNumber.setTypeface(mBinMedium);
        // Requests business menu data. Its result arrives at getBuiessDataSuccess, which does
        // nothing on this screen.
        mPresenter.getStoreBusinessData(false);
        // Four tabs per row. The list starts as the two default tabs from getinitTab and is
        // replaced by setDataToView once shop data arrives.
        GridLayoutManager manager = new GridLayoutManager(getAct(), 4);//设置列数
        mRecyclerViewTab.setLayoutManager(manager);
        toolTabAdapter = new ToolTabAdapter(getAct(), getinitTab());
        mRecyclerViewTab.setAdapter(toolTabAdapter);
        toolTabAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // position indexes the adapter's current list, so the action always matches the
                // tab drawn there, even after setDataToView has replaced the list.
                ToolTabBean toolTabBean = toolTabAdapter.getData().get(position);
                if (toolTabBean.getType() == 1) {
                    String accountName = ShopPreferences.getPreferences().getAccountName();
                    if (!TextUtils.isEmpty(accountName)) {
                        // Type 1 opens a web page whose URL carries the logged-in account name as
                        // the mobile query value; without an account name only a toast is shown.
                        ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                                .withBoolean("fresh", true)
                                .withBoolean("issetTitle", true)
                                .withBoolean("IsGroup", false)
                                .withString("title", "")
                                .withString("Url", SqrRepositoryManager.BASEURL + "qrc/list?mobile=" + accountName)
                                .navigation();
                    } else {
                        showToast("无法获取店铺标识");
                    }
                } else if (toolTabBean.getType() == 2) {//配送到货单
                    RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/DeliveryOrderActivity");

                } else if (toolTabBean.getType() == 3) {//店铺设置
                    // Type 3 is gated by the presenter's clerk-permission check. It is started
                    // through the host activity with RESULT_STORE_SET, so the result goes to the
                    // activity.
                    if (mPresenter.hasPermission(UserClerkPermiss.STORE_PERMISSION_ID.getId())) {
                        XLog.d("有店铺权限");
                        RouterCommonUtils.getARouter("/ShopModule/activity/setStoreData_activity")
                                .navigation(getActivity(), RESULT_STORE_SET);
                    } else {
                        ToastUtils.makeTextShort("您还没有店铺权限");
                    }
                } else if (toolTabBean.getType() == 4) {//合作代理

                    // Types 4 and 6 both send mpPartnerCode as partnerShopCode with page_type 1
                    // and differ only in the "type" extra (2 versus 1) and the title.
                    Intent intent = new Intent(getContext(), PartnerInfoActivity.class);
                    intent.putExtra("partnerShopCode", mpPartnerCode);
                    intent.putExtra("page_type", 1);
                    intent.putExtra("type", 2);
                    intent.putExtra("title", "合作代理");
                    startActivity(intent);
                } else if (toolTabBean.getType() == 5) {//合伙人
                    // Types 5 and 7 both send the account name and partnerCode with page_type 2
                    // and differ only in the title.
                    String accountName = ShopPreferences.getPreferences().getAccountName();
                    Intent intent = new Intent(getContext(), PartnerInfoActivity.class);
                    intent.putExtra("partnerMobile", accountName);
                    intent.putExtra("partnerCode", partnerCode);
                    intent.putExtra("title", "我的合伙人");
                    intent.putExtra("page_type", 2);
                    startActivity(intent);
                } else if (toolTabBean.getType() == 6) {//合伙人
                    Intent intent = new Intent(getContext(), PartnerInfoActivity.class);
                    intent.putExtra("partnerShopCode", mpPartnerCode);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "我的合伙人");
                    intent.putExtra("page_type", 1);
                    startActivity(intent);

                } else if (toolTabBean.getType() == 7) {//合作商家
                    String accountName = ShopPreferences.getPreferences().getAccountName();
                    Intent intent = new Intent(getContext(), PartnerInfoActivity.class);
                    intent.putExtra("partnerMobile", accountName);
                    intent.putExtra("partnerCode", partnerCode);
                    intent.putExtra("title", "合作商家");
                    intent.putExtra("page_type", 2);
                    startActivity(intent);

                } else if (toolTabBean.getType() == 8) {//工厂店
                    // The factory-store tab (type 8) leaves the whole action to the presenter.
                    mPresenter.toSupplierSqr();

                }
            }
        });

    }

    /**
     * Returns a new mutable list on each call, holding the type 1 tab at index 0 and the type 3
     * tab at index 1. setDataToView edits index 0 and appends to the list, so a shared list would
     * carry changes from one refresh into the next.
     */
    protected List<ToolTabBean> getinitTab() {
        List<ToolTabBean> list = new ArrayList<>();

        ToolTabBean toolTabBean = new ToolTabBean();
        toolTabBean.setType(1);
        toolTabBean.setName("自提到货单");
        toolTabBean.setIcon(R.drawable.icon_reach_the_store);
        list.add(toolTabBean);


        toolTabBean = new ToolTabBean();
        toolTabBean.setType(3);
        toolTabBean.setName("店铺设置");
        toolTabBean.setIcon(R.drawable.icon_set);
        list.add(toolTabBean);
        return list;
    }

    /**
     * 判断是否有权限
     */
    private boolean getUserUiSet(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> settings, int type) {
        if (settings != null) {
            for (int i = 0, size = settings.size(); i < size; i++) {
                if (settings.get(i).getType() == type && settings.get(i).isIsCollect()) {
                    if (type == 5) {
                        if (!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
                            String[] strings = Preferences.getPreferences().getRoles().split(",");
                            for (String str :
                                    strings) {
                                if ("2".equals(str)) {
                                    return true;
                                }

                            }
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * ButterKnife annotations take the R2 ids, while the body compares against R ids, because R2
     * holds final copies of the same values.
     */
    @OnClick({R2.id.buuton_message, R2.id.button_setting, R2.id.tv_tixian, R2.id.ll_tixian_root, R2.id.ll_tuiguang_root, R2.id.tv_tuiguang, R2.id.tv_today_turnover_isshow, R2.id.text_county_territory_rule})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.buuton_message) {
            RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/message");
        } else if (id == R.id.button_setting) {
            Bundle bundle = new Bundle();
            // The mobile field is overwritten with the stored account name before it is passed to
            // the settings page.
            mobile = ShopPreferences.getPreferences().getAccountName();
            bundle.putString("mobile", mobile);
            RouterCommonUtils.startParamsActivity("/ShopModule/activity/setting", bundle);
        } else if (id == R.id.tv_tixian || id == R.id.ll_tixian_root) {
            startActivity(new Intent(getActivity(), AccountActivity.class));
        } else if (view.getId() == R.id.tv_tuiguang || view.getId() == R.id.ll_tuiguang_root) {//推广门店
            RouterCommonUtils.getARouter("/ShopModule/activity/profitStatistics").withString("shop_name", shop_name).navigation();
        } else if (view.getId() == R.id.tv_today_turnover_isshow) {
            // The mask toggles only when at least 600 ms have passed since the last tap. The
            // preference is flipped first, and the current turnover text is then passed to
            // setTurnoverString, which redraws every money field for the new state.
            if (isFastClick()) {
                boolean booleanValue = (boolean) ShopPreferences.getPreferences().getValue("isShowBanle", true);
                ShopPreferences.getPreferences().putValue("isShowBanle", !booleanValue);
                setTurnoverString(textTurnover.getText().toString().trim());
            }
        } else if (view.getId() == R.id.text_county_territory_rule) {
            startActivity(new Intent(getContext(), CountyTerritoryActivity.class));
        }
    }

    /**
     * 距上次点击是否已超过最小间隔
     *
     * @return true:已超过，可响应；false:点击过快
     */
    public boolean isFastClick() {
        // lastClickTime starts at 0, so the first tap passes. Because it is updated even on a
        // rejected tap, taps at 1000, 1500 and 2000 ms give true, false and false: each gap is 500
        // ms, below 600.
        long currentTime = System.currentTimeMillis();
        boolean isClick = false;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isClick = true;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads all counters every time the fragment becomes visible, not only on first
        // creation.
        updateData();
    }

    /**
     * 更新数据
     */
    public void updateData() {
        // Guarded because mPresenter may not exist yet. Each request answers through a separate
        // callback, in no fixed order.
        if (mPresenter != null) {
            mPresenter.getOrderNum();
            // The date argument comes from DateUtils with offset 1, and its answer arrives in
            // getTomorrowOrderNum.
            mPresenter.getTomorrowOrderNum(DateUtils.getNowDateBeforeTimea(1));
            mPresenter.getUserPermiss(UserClerkPermiss.SQR_SHOP_ID.getId());
            mPresenter.getStoreBaseInfo();
            mPresenter.toJoinEarnings();
        }
    }

    /**
     * 将基本数据反馈到前台
     *
     * @param sdmn 店铺数据
     */
    private void setDataToView(StoreDataModuleNew sdmn) {

        textShopName.setText(sdmn.name);
        GlideApp.with(getAct()).load(sdmn.logo).circleCrop().into(ivUserPicture);
        textShopType.setText(sdmn.shopTypeName);
        // 按店铺类型重建工具栏
        if (ShopPreferences.getPreferences().getAccount().sourceType == 10) {
            Account account = ShopPreferences.getPreferences().getAccount();
            mPartnerCode = sdmn.partnerCode;
            mpPartnerCode = sdmn.ppartnerCode;
            // For shop type "1106", the first tab becomes the delivery-order tab (type 2) and
            // types 7 and 4 are added, giving types [2, 3, 7, 4] before the factory tab. The
            // invite code is shown next to the shop type, and the county rule link is revealed.
            if ("1106".equals(account.shopTypeCode)) {
                List<ToolTabBean> list = getinitTab();
                list.get(0).setName("配送货单");
                list.get(0).setType(2);
                ToolTabBean toolTabBean = new ToolTabBean();

                toolTabBean.setType(7);
                toolTabBean.setName("合作商家");
                toolTabBean.setIcon(R.drawable.icon_shop);
                list.add(toolTabBean);
                toolTabBean = new ToolTabBean();

                toolTabBean.setType(4);
                toolTabBean.setName("合作代理");
                toolTabBean.setIcon(R.drawable.icon_agent);
                list.add(toolTabBean);
                toolTabAdapter.setData(list);
                textShopType.setText(sdmn.shopTypeName + " | 邀请码:" + sdmn.partnerCode);
                mTvCountyTerritoryRule.setVisibility(View.VISIBLE);
            } else if ("1107".equals(account.shopTypeCode)) {
                textShopType.setText(sdmn.shopTypeName + " | 邀请码:" + sdmn.partnerCode);
                List<ToolTabBean> list = getinitTab();
                list.remove(0);
                ToolTabBean toolTabBean1 = new ToolTabBean();

                toolTabBean1.setType(5);
                toolTabBean1.setName("我的合伙人");
                toolTabBean1.setIcon(R.drawable.icon_shop);
                list.add(toolTabBean1);
                toolTabAdapter.setData(list);
            } else {
                // For any other type, index 0 is reset to the same pickup tab getinitTab already
                // builds and type 6 is added, giving [1, 3, 6], and later [1, 3, 6, 8].
                List<ToolTabBean> list = getinitTab();
                ToolTabBean toolTabBean = new ToolTabBean();
                list.get(0).setName("自提到货单");
                list.get(0).setType(1);
                toolTabBean.setType(6);
                toolTabBean.setName("我的合伙人");
                toolTabBean.setIcon(R.drawable.icon_shop);
                list.add(toolTabBean);

                toolTabAdapter.setData(list);
            }
        } else {
            toolTabAdapter.setData(getinitTab());
        }
        // The factory tab (type 8, no icon set) is appended straight into the list the adapter now
        // holds, after setData.
        List<ToolTabBean> data = toolTabAdapter.getData();
        ToolTabBean toolTabBean = new ToolTabBean();
        toolTabBean.setType(8);
        toolTabBean.setName("工厂店");
        data.add(toolTabBean);

        mobile = sdmn.mobile;
        partnerCode = sdmn.partnerCode;
        mMoney = sdmn.money;
        mOfflineMoney = sdmn.offlineMoney;
        // Status 0 always shows the closed badge. Otherwise today's date is joined with the
        // opening and closing hours (for example "<today> 09:00" and "<today> 21:00") and compared
        // by TimeUtil.isOutOfDate. Only a result of 1 shows the open badge, and a parse failure
        // leaves the badge unchanged.
        if (sdmn.business_status == 0) {
            textStatus.setBackgroundResource(R.drawable.icon_business_close);//设置背景
        } else {
            //判断是否属于营业时间
            try {
                String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String start = time + " " + sdmn.businessStartHours;
                if (TimeUtil.isOutOfDate(start, time + " " + sdmn.businessEndHours) == 1) {//营业中
                    textStatus.setBackgroundResource(R.drawable.icon_business_open);//设置背景

                } else {
                    textStatus.setBackgroundResource(R.drawable.icon_business_close);//设置背景

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The turnover text is captured before anything redraws it. A counter whose text already
        // equals its value is set directly, without a new animation, and otherwise it counts up
        // over 500 ms.
        String trim = textOrderNumber.getText().toString().trim();
        String trim1 = textTurnover.getText().toString().trim();
        if (trim.equals(order_num)) {
            textOrderNumber.setText(order_num);
        } else {
            textOrderNumber.withNumber(StringUtils.toInt(order_num, 0));
            textOrderNumber.setDuration(500);//ms
            textOrderNumber.start();
        }
        if (textTomorrowOrderNumber.getText().toString().trim().equals(tomorrow_order_num)) {
            textTomorrowOrderNumber.setText(tomorrow_order_num);
        } else {
            textTomorrowOrderNumber.withNumber(StringUtils.toInt(tomorrow_order_num, 0));
            textTomorrowOrderNumber.setDuration(500);//ms
            textTomorrowOrderNumber.start();
        }
        setTurnoverString(trim1);

    }

    @Override
    public void returnSqr(String sqrUrl) {
        // A QR code is shown only once the shop name has loaded; an empty URL or the literal text
        // "null" counts as missing.
        if (TextUtils.isEmpty(shop_name) || TextUtils.isEmpty(sqrUrl) || "null".equals(sqrUrl)) {
            showToast("获取店铺二维码失败，请稍后重试！");
        } else {
            new DialogTuiGuangQr(getContext(), sqrUrl, shop_name).show();
        }
    }

    @Override
    public void setWebVeiwUrl(String url) {
        new DialogXieYi(getContext(), getActivity(), myListener, type, true, url).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The callback only touches mPresenter when the user answers the dialog, so building it during
     * field initialisation, before init runs, is harmless.
     */
    private DialogXieYi.MyInterface myListener = new DialogXieYi.MyInterface() {

        @Override
        public void method(boolean isAgree) {
            if (isAgree) {
                //签订协议
                mPresenter.shopSigagreement(type);
            }
        }
    };

    @Override
    public void joinEarnings(String money) {
        XLog.e("加盟奖励：" + money);
        mJoinEarning = money;
        // While the preference is true the reward is masked as "****". The value is still stored
        // above, so unmasking later can draw it.
        if ((boolean) ShopPreferences.getPreferences().getValue("isShowBanle", true)) {//不显示余额
            merchantStoreCenterJiangliText.setText("****");
        } else {

            if (!TextUtils.isEmpty(mJoinEarning)) { //加盟奖励
                merchantStoreCenterJiangliText.withNumber(Float.parseFloat(mJoinEarning));
                merchantStoreCenterJiangliText.setDuration(500);//ms
                merchantStoreCenterJiangliText.start();
            } else {
                merchantStoreCenterJiangliText.setText("0.00");
            }

        }
    }

    @Override
    protected UserCentrePresenter createPresenter() {
        return new UserCentrePresenter();
    }

    @Override
    public void setShopData(StoreDataModuleNew sdmn) {
        // This is the only place in the fragment that ends the pull-to-refresh spinner, so a
        // refresh stays visible until shop data arrives.
        mSwipeRefreshLayout.finishRefresh();
        // shop_name must be set before setDataToView because returnSqr and the profit statistics
        // tab read it.
        shop_name = sdmn.name;
        setDataToView(sdmn);
    }

    @Override
    public void shopSignAgreement(String s) {
        ToastUtils.makeTextShort("线下收银申请已提交，请等待审核");
    }

    @Override
    public void signAgreenment(String isSome, String userPermiss) {
        // Results "2" and "3" ask the presenter for the type "2" agreement page URL, and "0" opens
        // the collect-money page. Any other result shows userPermiss as a toast.
        if (isSome.equals("2") || isSome.equals("3")) {
            mPresenter.getWebViewUrl("2");
        } else if (isSome.equals("0")) {
            RouterCommonUtils.startNoParameterActivity("/moneyModule/activity/collectMoney");
        } else {
            ToastUtils.makeTextShort(userPermiss);
        }

    }

    @Override
    public void getUserPermiss(boolean permiss) {
        userPermission = permiss;
    }

    /**
     * Draws every money field from the stored values. When "isShowBanle" is false the values are
     * shown and the eye opens; when it is true all three fields are masked with "****" and the eye
     * closes.
     */
    private void setTurnoverString(String trim1) {
        if (!(boolean) ShopPreferences.getPreferences().getValue("isShowBanle", true)) {//显示余额
            tvTodayTurnoverIsshow.setImageResource(R.drawable.icon_openeye);
            if (trim1.equals(todyMoney) && "****".equals(trim1)) {
                textTurnover.setText(todyMoney);
            } else {
                if (!TextUtils.isEmpty(todyMoney)) { //销售额
                    textTurnover.withNumber(Float.parseFloat(todyMoney));
                    textTurnover.setDuration(500);//ms
                    textTurnover.start();
                } else {
                    textTurnover.setText("0.00");
                }
            }
            // The balance is the sum of the online and offline amounts, and an empty string counts
            // as absent: "10.5" and "2.25" give 12.75, and only "3" gives 3.0. It is formatted by
            // NumberUtils and parsed back to a float, and any total that is not positive is shown
            // as "0.00".
            double dongZuoMoney = 0.0;
            if (!TextUtils.isEmpty(mMoney) || !TextUtils.isEmpty(mOfflineMoney)) {
                if (!TextUtils.isEmpty(mMoney) && !TextUtils.isEmpty(mOfflineMoney)) {
                    dongZuoMoney = Double.parseDouble(mMoney) + Double.parseDouble(mOfflineMoney);
                } else if (!TextUtils.isEmpty(mOfflineMoney)) {
                    dongZuoMoney += Double.parseDouble(mOfflineMoney);
                } else if (!TextUtils.isEmpty(mMoney)) {
                    dongZuoMoney += Double.parseDouble(mMoney);
                }
            }

            float aFloat = Float.parseFloat(NumberUtils.getFormatPriceString(dongZuoMoney));
            if (aFloat > 0) {
                //余额
                merchantStoreCenterYueText.withNumber(aFloat);
                merchantStoreCenterYueText.setDuration(500);//ms
                merchantStoreCenterYueText.start();
            } else {
                merchantStoreCenterYueText.setText("0.00");
            }

            if (!TextUtils.isEmpty(mJoinEarning)) { //加盟奖励
                merchantStoreCenterJiangliText.withNumber(Float.parseFloat(mJoinEarning));
                merchantStoreCenterJiangliText.setDuration(500);//ms
                merchantStoreCenterJiangliText.start();
            } else {
                merchantStoreCenterJiangliText.setText("0.00");
            }

        } else {//不显示余额
            merchantStoreCenterJiangliText.setText("****");
            textTurnover.setText("****");
            merchantStoreCenterYueText.setText("****");
            tvTodayTurnoverIsshow.setImageResource(R.drawable.icon_closeeye);
        }
    }

    /**
     * 获取单量返回数据
     *
     * @param order_num
     * @param todyMoney
     */
    @Override
    public void getOrderNum(String order_num, String todyMoney) {
        // Both values are cached for setDataToView. The order count is animated only if it
        // changed, and setTurnoverString then redraws turnover and balances from the new
        // todyMoney.
        this.order_num = order_num;
        this.todyMoney = todyMoney;
        if (textOrderNumber.getText().toString().trim().equals(order_num)) {
            textOrderNumber.setText(order_num);
        } else {
            textOrderNumber.withNumber(StringUtils.toInt(order_num, 0));
            textOrderNumber.setDuration(500);//ms
            textOrderNumber.start();
        }
        setTurnoverString(textTurnover.getText().toString().trim());
    }



    /**
     * 次日到账的订单
     *
     * @param order_num
     */
    @Override
    public void getTomorrowOrderNum(String order_num) {
        // Cached for setDataToView and animated only when the shown text differs.
        tomorrow_order_num = order_num;
        if (textTomorrowOrderNumber.getText().toString().trim().equals(tomorrow_order_num)) {
            textTomorrowOrderNumber.setText(tomorrow_order_num);
        } else {
            textTomorrowOrderNumber.withNumber(StringUtils.toInt(tomorrow_order_num, 0));
            textTomorrowOrderNumber.setDuration(500);//ms
            textTomorrowOrderNumber.start();
        }
    }

    /**
     * The remaining presenter callbacks up to getPartnerList are left empty, because this screen
     * shows none of that data.
     */
    @Override
    public void isBannerAudit(BannerAuditStatusBean bannerAuditStatusBean) {

    }


    @Override
    public void getFactorySucceed(BindShopInfo bindShopInfo) {

    }

    @Override
    public void getFactoryFailed() {

    }

    @Override
    public void getPartnerList(PartnerListBean bean) {

    }

    @Override
    public void getShopStrp(PayReviewedBean payReviewedBean) {
        // Steps 0 to 2 open info editing, and steps 4, 9, 12 and 13 show the under-review toast.
        // Step 3 or 5 opens agreement 101, step 7 agreement 102, step 8 phone binding, step 10
        // agreement 103 or the pay code by type, and step 11 the pay code. Any other step does
        // nothing, and a null record goes to info editing.
        if (payReviewedBean != null) {
            if ((payReviewedBean.getStep() == 0) || (payReviewedBean.getStep() == 1) || (payReviewedBean.getStep() == 2)) {//基本信息
                ARouter.getInstance().build("/allinpay/activity/allinpay_infor_edit").navigation();
            } else if (payReviewedBean.getStep() == 4) {//基本信息审核
                showToast("开通审核中（一般7个工作日内）");
            } else if ((payReviewedBean.getStep() == 3) || (payReviewedBean.getStep() == 5)) {//信息已认证，查看合约
                ARouter.getInstance().build("/allinpay/activity/allinpay_pay_agreement").withInt("Agreement_Type", 101).navigation();
            } else if (payReviewedBean.getStep() == 7) {//银行卡
                ARouter.getInstance().build("/allinpay/activity/allinpay_pay_agreement").withInt("Agreement_Type", 102).navigation();
            } else if (payReviewedBean.getStep() == 8) {//绑定手机号
                ARouter.getInstance().build("/allinpay/activity/allinpay__bind_phone").navigation();
            } else if ((payReviewedBean.getStep() == 9) || (payReviewedBean.getStep() == 13)) {//绑卡审核
                showToast("开通审核中（一般7个工作日内）");
            } else if (payReviewedBean.getStep() == 10) {
                if (payReviewedBean.getType() == 2) {
                    ARouter.getInstance().build("/allinpay/activity/allinpay_pay_agreement").withInt("Agreement_Type", 103).navigation();
                } else if (payReviewedBean.getType() == 3) {
                    ARouter.getInstance().build("/allinpay/activity/allinpay_pay_code").navigation();
                }
            } else if (payReviewedBean.getStep() == 11) {
                ARouter.getInstance().build("/allinpay/activity/allinpay_pay_code").navigation();
            } else if (payReviewedBean.getStep() == 12) {//签约审核
                showToast("开通审核中（一般7个工作日内）");
            }
        } else {//没有记录  --去信息认证
            ARouter.getInstance().build("/allinpay/activity/allinpay_infor_edit").navigation();
        }

    }

    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> eb) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner keeps running until setShopData calls finishRefresh.
        updateData();
    }
}
