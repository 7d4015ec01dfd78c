/*
 * Shows one month of account money flow as a pull-to-refresh list under pinned date headers, with
 * income and expense totals above it. Every reload goes through getMoneyLogList, which asks the
 * presenter for the totals and for one page of entries. The presenter answers through the MvpView
 * callbacks, and setDataToListView either replaces the rows or appends to them. Shared fields
 * year_month, page, isRefresh, needDataType and type decide what is requested. The month picker
 * and, for some accounts, a type popup change that state and reload from page 0.
 */
package cn.talrator.shop.activity.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.MoneyInAndOutInfoAdapter;
import cn.talrator.shop.model.InOutMoneyTotalBean;
import cn.talrator.shop.model.MoneyInOutNewModel;
import cn.talrator.shop.presenter.MoneyInAndOutInfoPresenter;
import cn.talrator.shop.utils.CommGroupData;
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/ShopModule/activity/moneyInAndOutInfo")
public class MoneyInAndOutInfoActivity extends BaseMVPActivity<MoneyInAndOutInfoMvpView, MoneyInAndOutInfoPresenter> implements MoneyInAndOutInfoMvpView, OnLoadMoreListener, OnRefreshListener {

    private String s = "";

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.Ly_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.listview_pull)
    PinnedHeaderListView mListviewPull;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.errorlayout)
    ErrorLayout mErrorlayout;
    private MoneyInAndOutInfoAdapter adapter;

    /**
     * Mode of the latest request: true means reload from page 0 and false means load-more.
     * setDataToListView reads it to choose between replacing and appending.
     */
    private boolean isRefresh;
    /**
     * Zero-based page index. It is reset to 0 on refresh, raised before a load-more request, and
     * lowered again when that request fails.
     */
    private int page = 0;

    /**
     * Caller tag from the intent. When it equals "CollectMoneyActivity", requests use the "2"
     * filter, the title is fixed and type switching is off.
     */
    private String type;
    @BindView(R.id.earnings_number)
    TextView earningsNumber;
    @BindView(R.id.earnings_number2)
    TextView earningsNumber2;

    @BindView(R.id.title_operator)
    TextView titleOperator;  //日期
    private TimePickerView timePickerView;

    /**
     * Selected month as "yyyy-MM"; every presenter request carries it.
     */
    private String year_month;

    private PopupWindow popupWindow;

    @BindView(R.id.shop_in_out_money_sum_lin)
    LinearLayout mShopInOutMoneySumLin;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_money_in_and_out_info;
    }

    @Override
    protected MoneyInAndOutInfoPresenter createPresenter() {
        return new MoneyInAndOutInfoPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        year_month = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));

        // A missing dataType extra defaults to 0. updataList is called with flag true, so the
        // first load happens in every branch, even when type switching is unavailable or the type
        // is unchanged.
        int dataType = getIntent().getIntExtra("dataType", 0);
        titleOperator.setText(mPresenter.getTime(year_month));

        type = getIntent().getStringExtra("type");
        // initView must run before the first load because it creates the adapter and the time
        // picker that the callbacks and the title tap use.
        initView();

        updataList(dataType, true);
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    private void initView() {
        // Collection mode hides the expense total with INVISIBLE, so it keeps its space in the
        // summary row.
        if (!TextUtils.isEmpty(type) && type.equals("CollectMoneyActivity")){
            mTitleName.setText("流水");
            earningsNumber2.setVisibility(View.INVISIBLE);
        }else {
            mTitleName.setText(R.string.account_of_the_water);
        }


        adapter = new MoneyInAndOutInfoAdapter(getContext());

        mLayoutRefresh.setEnableLoadMore(true);
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mListviewPull.setAdapter(adapter);
        mListviewPull.setOnScrollListener(adapter);
        // The header row is inflated without being attached; the list pins it on top as the group
        // header.
        mListviewPull.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.shop_list_group_item, mListviewPull, false));
        mTitleBack.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              finish();
                                          }
                                      }
        );
        titleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShowPikeView();
            }
        });

        mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // Retry from the error layout always reloads from page 0.
                getMoneyLogList(true);
            }
        });

        mListviewPull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View itemView, int position, long itemId) {
                MoneyInOutNewModel.ListBean listBean = adapter.getItem(position);
                String id = listBean.id;
                // Entries with one of these operationType values open the cost detail screen with
                // the whole entry serialized to JSON. Other entries open the read-only order
                // detail only when isJump is set, orderSource is "0" and the id is not empty;
                // otherwise a tap does nothing.
                if (listBean.operationType == 32  || listBean.operationType == 36 ||listBean.operationType == 37 || listBean.operationType == 40 || listBean.operationType == 41) {

                    RouterCommonUtils.getARouter("/ShopModule/activity/CountyTerritoryCostInfor")
                            .withString("data", GsonUtil.toJson(listBean))
                            .navigation();

                } else {
                    if (listBean.isJump && "0".equals(listBean.orderSource)) {
                        if (!TextUtils.isEmpty(id)) {
                            RouterCommonUtils.getARouter("/orderModule/activity/orderInfo")
                                    .withString("id", id)
                                    .withString("classify", "1")
                                    .withString("only", "watch")
                                    .navigation();
                        }
                    }
                }
            }
        });
        mTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title also acts as the type switcher. isNeedChooseType disables the title
                // for accounts that cannot switch, so this only fires when it is enabled.
                chooseTypePopuWinow(mLlTitle);
            }
        });
        initTimePicker();
    }


    private void getShowPikeView() {
        // timePickerView is built by initTimePicker at the end of initView, so it is set before
        // the title operator can be tapped.
        timePickerView.show();
    }


    @Override
    public void setInOutMoneySum(InOutMoneyTotalBean inOutMoneyTotalBean) {

        // A null total hides the summary row. Otherwise both amounts are parsed to double,
        // formatted as prices and inserted into the two hint strings.
        if (inOutMoneyTotalBean != null) {
            mShopInOutMoneySumLin.setVisibility(View.VISIBLE);
            earningsNumber.setText(getString(R.string.count_hint_text_, s, NumberUtils.getFormatPriceString(StringUtils.toDouble(inOutMoneyTotalBean.getSumInMoney()))));
            earningsNumber2.setText(getString(R.string.count_hint_text2, s, NumberUtils.getFormatPriceString(StringUtils.toDouble(inOutMoneyTotalBean.getSumOutMoney()))));
        } else {
            mShopInOutMoneySumLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTotalMomeySuccess(String totalMoney) {
        // Only the first amount line is updated here. A null or empty total hides the whole
        // summary row.
        if (TextUtils.isEmpty(totalMoney)) {
            mShopInOutMoneySumLin.setVisibility(View.GONE);
        } else {
            mShopInOutMoneySumLin.setVisibility(View.VISIBLE);
            earningsNumber.setText(getString(R.string.count_hint_text_, s, NumberUtils.getFormatPriceString(StringUtils.toDouble(totalMoney))));
        }
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 00 is the first month. The end of the range is the
        // current time, so future months cannot be picked.
        startDate.set(2016, 00, 01);
        Calendar endDate = Calendar.getInstance();
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a month replaces year_month, relabels the title operator and reloads
                // from page 0.
                year_month = new SimpleDateFormat("yyyy-MM").format(date);
                titleOperator.setText(mPresenter.getTime(year_month));
                getMoneyLogList(true);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setLineSpacingMultiplier(2.0f)
                .setDate(Calendar.getInstance())
                .build();
    }


    /**
     * The totals request is sent on every call, including load-more. The list request carries the
     * page and needDataType, with filter "2" in collection mode and an empty string otherwise. For
     * example, a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    private void getMoneyLogList(boolean isRefresh) {
        this.isRefresh = isRefresh;

        if (!TextUtils.isEmpty(type) && type.equals("CollectMoneyActivity")) {
            mPresenter.getOfflineMoney("2", year_month);
        } else {
            mPresenter.getInOutMoneySum(year_month);
        }

        if (this.isRefresh) {
            page = 0;
            if (!TextUtils.isEmpty(type) && type.equals("CollectMoneyActivity")) {
                mPresenter.getMoneyInAndOutList(page, "2", year_month, needDataType);
            } else {
                mPresenter.getMoneyInAndOutList(page, "", year_month, needDataType);
            }
        } else {
            // page is advanced before the request. moneyInOutListFailure steps it back, so the
            // next load-more asks for the same page again.
            page += 1;
            if (!TextUtils.isEmpty(type) && type.equals("CollectMoneyActivity")) {
                mPresenter.getMoneyInAndOutList(page, "2", year_month, needDataType);
            } else {
                mPresenter.getMoneyInAndOutList(page, "", year_month, needDataType);
            }
        }
    }

    private void initData(List<MoneyInOutNewModel.ListBean> mList, boolean isRefresh) {
        // CommGroupData receives the entries and a day-level date pattern and builds four
        // structures: item list, map, sections and positions. The adapter gets all four, which
        // replaces its whole data set.
        CommGroupData data = new CommGroupData();
        data.prepareCityList(mList, "yyyy年MM月dd日");
        adapter.setNewData(data.getmInfoList(), data.getmMap(), data.getmSections(), data.getmPositions());
    }

    private void setDataToListView(List<MoneyInOutNewModel.ListBean> mList) {

        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();

        // An empty or null first page shows the no-data layout and clears any rows left from the
        // previous month or type.
        if ((mList == null || mList.size() == 0) && isRefresh) {
            mErrorlayout.setNoDataLayout(5);
            adapter.clear();
        } else {
            mErrorlayout.hideAllLayout();
            // An empty load-more page keeps the existing rows and only tells the user that
            // everything is loaded.
            if (mList == null || mList.size() == 0) {
                showToast(R.string.loaded_fully);
            }

            if (isRefresh) {
                initData(mList, true);
            } else {
                // Appending copies the adapter's current rows and adds the new page, because
                // initData regroups and replaces the full list each time.
                List<MoneyInOutNewModel.ListBean> allData = new ArrayList<>();
                allData.addAll(adapter.getList());

                if (mList != null) {
                    allData.addAll(mList);
                }
                initData(allData, false);
            }
        }
    }

    @Override
    public void moneyInOutListFailure(boolean isRefresh) {
        // Both indicators are stopped because either a refresh or a load-more may have failed.
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        // Undoes the page increment from getMoneyLogList, so a failed page is retried rather than
        // skipped.
        if (!isRefresh) {
            page -= 1;
        }
        // The error layout is shown only when a refresh failed and no rows are shown. A failed
        // load-more keeps the existing rows visible.
        if (adapter.getList().size() == 0 && isRefresh) {
            mErrorlayout.setNoDataLayout(0);
        }
    }

    @Override
    public void moneyInOutListSuccess(MoneyInOutNewModel moneyInOutList) {
        if (moneyInOutList != null) {
            MoneyInOutNewModel.TotalBean total = moneyInOutList.total;
        }
        // A null response is handled like an empty page.
        setDataToListView(moneyInOutList != null ? moneyInOutList.list : null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMoneyLogList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMoneyLogList(false);
    }

    // 流水类型切换弹窗
    public void chooseTypePopuWinow(View view) {
        // The popup and its click handlers are built once and then reused on later title taps.
        if (popupWindow == null) {
            View inflate = View.inflate(getContext(), R.layout.popu_mooney_in_and_out_infor_choose_type, null);
            inflate.findViewById(R.id.tv_all_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Options pass flag false, so choosing the type that is already active only
                    // closes the popup, without a reload.
                    updataList(0, false);
                    popupWindow.dismiss();
                }
            });

            inflate.findViewById(R.id.popu_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the popup root outside the options only dismisses it.
                    popupWindow.dismiss();
                }
            });

            inflate.findViewById(R.id.tv_service_fee_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updataList(1, false);
                    popupWindow.dismiss();
                }
            });

            // The height is the screen height minus the status bar minus 45dp. For example, 1920px
            // minus a 60px status bar minus 135px (45dp at 3x density) gives 1725px. The last
            // argument makes the popup focusable.
            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.getScreenHeight(getContext()) - QMUIDisplayHelper.getStatusBarHeight(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 45), true);
            popupWindow.setAnimationStyle(R.style.MoeeyListPopuWindowAnimatyion);
        }


        popupWindow.showAsDropDown(view, 0, 0);
        Drawable drawable = getResources().getDrawable(R.drawable.shang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // While the popup is open, the title's right-hand arrow shows the up icon; updataList
        // switches it back to the down icon.
        mTitleName.setCompoundDrawables(null, null, drawable, null);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    // 根据选项更新数据

    private int needDataType = 0;

    /**
     * Applies a type choice. If the account cannot switch types, it reloads only when flag is set.
     * Otherwise it restores the down arrow; for a negative or unchanged position it reloads only
     * when flag is set. A new position is stored in needDataType, gets its title text and always
     * triggers a reload. For example, with needDataType 0, position 1 sets the fee title and
     * refreshes page 0 with type 1.
     */
    private void updataList(int position, boolean flag) {
        if (!isNeedChooseType()) {
            if (flag) {
                getMoneyLogList(true);
            }
            return;
        }


        Drawable drawable = getResources().getDrawable(R.drawable.xia);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitleName.setCompoundDrawables(null, null, drawable, null);

        if (position < 0 || position == needDataType) {
            if (flag) {
                getMoneyLogList(true);
            }
            return;
        }

        needDataType = position;
        if (needDataType == 0) {
            mTitleName.setText("账户流水");
        } else if (needDataType == 1) {
            mTitleName.setText("商超费用");
        }
        getMoneyLogList(true);
    }

    /**
     * 返回是否需要选择流水类型
     */
    private boolean isNeedChooseType() {
        // Switching is offered only when the stored account has sourceType 10 and shopTypeCode
        // "1106", and the screen is not in collection mode. As a side effect, the result also
        // enables or disables the title tap.
        Account account = ShopPreferences.getPreferences().getAccount();
        if (account != null && account.sourceType == 10 && "1106".equals(account.shopTypeCode)) {
            if (TextUtils.isEmpty(type) || !type.equals("CollectMoneyActivity")){
                mTitleName.setEnabled(true);
                return true;
            }
        }
        mTitleName.setEnabled(false);
        return false;
    }

}
