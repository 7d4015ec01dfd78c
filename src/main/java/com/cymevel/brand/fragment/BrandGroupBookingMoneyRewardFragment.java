/*
 * Shows reward orders as a three-level expandable list of month tags, day tags under the open
 * month, and order rows under the open day. A pull-to-refresh asks the presenter for months.
 * shareMoneyMonth builds the month nodes and requests the first month's days. shareMoneyDay
 * inserts day nodes and requests the selected day's first page of orders, and shareMoneyList
 * inserts those orders under that day. All three callbacks and the click handlers share
 * monthIndex, dayIndex and their Old copies to know which month and day are open. nextUrl and
 * isRefresh decide whether a reply starts a day or extends it, so months must arrive before days
 * and days before orders.
 */
package com.cymevel.brand.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedHolderFactory;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerAdapter;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewBuilder;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;
import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;

import com.cymevel.brand.R;
import com.cymevel.brand.adapter.BrandGroupBookingMoneyOrderHolder;
import com.cymevel.brand.adapter.BrandGroupBookingMoneyTagHolder;
import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.model.GroupBookingMoneyOrder;
import com.cymevel.brand.model.GroupBookingMoneyTag;
import com.cymevel.brand.presenter.BrandGroupBookingMoneyRewardNewPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 微接龙现返页面
 */
public class BrandGroupBookingMoneyRewardFragment extends MVPBaseFragment<BrandGroupBookingMoneyRewardMvpView, BrandGroupBookingMoneyRewardNewPresenter> implements BrandGroupBookingMoneyRewardMvpView {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those calls.
     */
    Unbinder unbinder;
    @BindView(R.id.sharemoney_recycle)
    RecyclerView mSharemoneyRecycle;
    @BindView(R.id.el)
    ErrorLayout mErrorLayout;
    @BindView(R.id.tv_text_hint)
    TextView mTvTextHint;
    @BindView(R.id.sharemoney_refreshLayout)
    SmartRefreshLayout mSharemoneyRefreshLayout;

    /**
     * Read from the arguments in init. The value 2 hides the hint text, and the value is also
     * appended to every order URL and handed to each order row holder.
     */
    private int type;
    /**
     * Next-page address for the open day. A null or empty value turns scroll paging off, and it is
     * cleared on every month or day click and on every fold.
     */
    private String nextUrl;
    /**
     * Built on the first non-empty month list; later refreshes only swap its source data.
     */
    private ExtendedRecyclerViewHelper extendedRecyclerViewHelper;
    //月份数据的数量
    private int monthSize = 0;
    //每日日期数据的数量
    private int daySize = 0;
    //选择月份的index
    private int monthIndex = 0;
    //选择日期的index
    private int dayIndex = 0;
    //上一次选择月份的index
    private int monthIndexOld = 0;
    //上一次选择日期的index
    private int dayIndexOld = 0;

    //初始化数据
    private ArrayList<ExtendedNode> initList = new ArrayList<>();
    //每个日期节点最后一次的下一页地址
    private HashMap<ExtendedNode, String> dayNextUrls = new HashMap<>();

    /**
     * True while the pending order request is a day's first page (set on a day click or when days
     * arrive), false for a scroll-driven next page. shareMoneyList reads it to choose between
     * keeping existing rows and appending.
     */
    private boolean isRefresh = true;

    /**
     * Puts the type in the arguments, where init reads it back with 0 as the default.
     */
    public static BrandGroupBookingMoneyRewardFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BrandGroupBookingMoneyRewardFragment fragment = new BrandGroupBookingMoneyRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.brand_group_booking_money_fragment_reward;
    }

    @Override
    protected void init() {
        // The error view's click shows its layout, finishes the host activity and closes the web
        // view activity found by class name. If that class is absent, the exception is printed and
        // the click still completes.
        mErrorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                mErrorLayout.showAllLayout();
                getAct().finish();
                try {
                    AppManager.getAppManager().killActivity(Class.forName("cn.talrator.other.activity.WebViewActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Relies on the arguments bundle created in newInstance.
        type = getArguments().getInt("type", 0);
        if (type == 2) {
            mTvTextHint.setVisibility(View.GONE);
        }
        mSharemoneyRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItemPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Counts the rows after the open day's orders: month tags after the open month
                // plus day tags after the open day. For example, with 3 months, month 0 open, 5
                // days and day 1 open, total = 3-0+5-1-2 = 5, which is 2 month tags plus 3 day
                // tags.
                int total = monthSize - monthIndex + daySize - dayIndex - 2;
                // Fires only when scrolling has stopped and the last visible row has reached the
                // last order row of the open day, that is, itemCount minus the trailing tag rows,
                // minus one.
                if (!TextUtils.isEmpty(nextUrl) && visibleItemCount > 0
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition >= totalItemCount - total - 1) {
                    // Marks the reply as an extra page so shareMoneyList appends it instead of
                    // treating it as a first load.
                    isRefresh = false;
                    mPresenter.getShareMoneyOrder(nextUrl);
                }
            }
        });

        mSharemoneyRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        mSharemoneyRefreshLayout.setEnableAutoLoadMore(true);
        // The footer load-more is off; further pages come only from the scroll listener above.
        mSharemoneyRefreshLayout.setEnableLoadMore(false);
        //下拉刷新，重新加载月份
        mSharemoneyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the selection so the rebuilt tree opens month 0 and its day 0, matching
                // the node that shareMoneyMonth and shareMoneyDay mark as expanded.
                monthIndex = 0;
                dayIndex = 0;
                monthIndexOld = 0;
                dayIndexOld = 0;
                mPresenter.getRewardToDay(type);
            }
        });
        // Starts the refresh at once, so the first month request is sent during init.
        mSharemoneyRefreshLayout.autoRefresh();
    }

    //订单详情
    @Override
    public void shareMoneyList(List<GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean> orders, String nextUrl) {
        // Stored before the empty check, so an empty page still replaces the paging address; a
        // null address then stops scroll loading.
        this.nextUrl = nextUrl;
        if (orders == null || orders.isEmpty()) return;
        // The open day under the open month; both indexes must point at nodes that are already
        // inserted.
        ExtendedNode node = (ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex);
        // On a first load (isRefresh true), a day node that already holds orders keeps them, the
        // response is dropped and paging resumes after the pages the day already holds, which
        // keeps rows from doubling. Further pages skip this and are appended.
        for (Object data : node.getSons()) {
            if (isRefresh) {
                this.nextUrl = dayNextUrls.get(node);
                return;
            }
        }

        ArrayList<ExtendedNode> list = new ArrayList<>();
        for (GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean bean : orders) {
            list.add(new ExtendedNode(bean));
        }

        // New orders go after the ones the day already holds, so with 20 orders present the next
        // page is inserted at position 20 and pages stay in order.
        int insetPosition = node.hasSons() ? node.getSons().size() : 0;
        extendedRecyclerViewHelper.insertItems((ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex),
                insetPosition, list);
        // Remembers the day's latest next-page address, so reopening the day resumes paging from
        // there.
        dayNextUrls.put(node, nextUrl);
    }

    //月份集合
    @Override
    public void shareMoneyMonth(List<GroupBookingMoneyTag> months) {
        // Stops the refresh spinner before any other check, so it also stops on an empty reply.
        mSharemoneyRefreshLayout.finishRefresh();
        // On an empty month list, the error layout is shown and the existing tree and indexes are
        // left as they were.
        if (months == null || months.isEmpty()) {
            mErrorLayout.setNoDataLayout(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Feeds the row count used by the scroll listener.
        monthSize = months.size();
        mErrorLayout.setVisibility(View.GONE);
        initList.clear();
        for (int i = 0; i < months.size(); i++) {
            // Only the first month is created expanded, matching monthIndex being 0 after a
            // refresh.
            initList.add(new ExtendedNode(months.get(i), i == 0));
        }
        if (extendedRecyclerViewHelper == null) {
            extendedRecyclerViewHelper = ExtendedRecyclerViewBuilder.build(mSharemoneyRecycle)
                    .init(initList, new ExtendedHolderFactory() {
                        @Override
                        public ExtendedHolder getHolder(ExtendedRecyclerViewHelper helper, ViewGroup parent, int viewType) {
                            // View type 0 is a month tag, 1 a day tag and 2 an order row; any
                            // other type gets no holder.
                            switch (viewType) {
                                case 0:
                                    BrandGroupBookingMoneyTagHolder moneyTagHolder = new BrandGroupBookingMoneyTagHolder(helper, LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item_groupking_money_tag, parent, false), 0);
                                    moneyTagHolder.setOnExtendedItemClickListener(new ExtendedHolder.OnExtendedItemClickListener() {
                                        @Override
                                        public void onExtendedClick(ExtendedNode node) {
                                            // Clearing the address keeps a scroll during the
                                            // switch from loading pages of the previously open
                                            // day.
                                            nextUrl = null;
                                            //找到被点击的月份
                                            for (int i = 0; i < initList.size(); i++) {
                                                String cDate = ((GroupBookingMoneyTag) initList.get(i).data).getCreateDate();
                                                if (cDate.equals(((GroupBookingMoneyTag) node.data).getCreateDate())) {
                                                    monthIndex = i;
                                                    break;
                                                }
                                            }

                                            // On a switch, the previously open month is collapsed
                                            // by clicking it at its adapter position, its flag is
                                            // cleared, and the day indexes go back to 0 so the new
                                            // month opens its first day.
                                            if (monthIndex != monthIndexOld) {
                                                if (initList.get(monthIndexOld).isExtended) {
                                                    extendedRecyclerViewHelper.onExtendedItemClick(((ExtendedRecyclerAdapter) mSharemoneyRecycle.getAdapter()).getNodePosition(initList.get(monthIndexOld)));
                                                    initList.get(monthIndexOld).isExtended = false;
                                                }
                                                monthIndexOld = monthIndex;
                                                dayIndex = 0;
                                                dayIndexOld = 0;
                                            }
                                            // A month opened for the first time fetches its days,
                                            // and shareMoneyDay then loads its first day's orders.
                                            // A month already filled only updates daySize for the
                                            // scroll count.
                                            if (!initList.get(monthIndex).hasSons()) {
                                                mPresenter.getRewardToDay(type, ((GroupBookingMoneyTag) initList.get(monthIndex).data).getCreateDate());
                                            } else {
                                                daySize = initList.get(monthIndex).getSons().size();
                                            }
                                        }

                                        @Override
                                        public void onFoldClick() {
                                            nextUrl = null;
                                        }
                                    });
                                    return moneyTagHolder;
                                case 1:
                                    BrandGroupBookingMoneyTagHolder moneyDayHolder = new BrandGroupBookingMoneyTagHolder(helper, LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item_groupbooking_money_day_tag, parent, false), 1);
                                    moneyDayHolder.setOnExtendedItemClickListener(new ExtendedHolder.OnExtendedItemClickListener() {
                                        @Override
                                        public void onExtendedClick(ExtendedNode node) {
                                            // Same flow one level down: find the clicked day,
                                            // collapse the previously open day in this month, then
                                            // request the clicked day's first page.
                                            nextUrl = null;
                                            ArrayList<ExtendedNode> childNodes = initList.get(monthIndex).getSons();
                                            //找到被点击的日期
                                            for (int i = 0; i < childNodes.size(); i++) {
                                                String cDate = ((GroupBookingMoneyTag) childNodes.get(i).data).getCreateDate();
                                                if (cDate.equals(((GroupBookingMoneyTag) node.data).getCreateDate())) {
                                                    dayIndex = i;
                                                    break;
                                                }
                                            }

                                            if (dayIndex != dayIndexOld) {
                                                if (childNodes.get(dayIndexOld).isExtended) {
                                                    extendedRecyclerViewHelper.onExtendedItemClick(((ExtendedRecyclerAdapter) mSharemoneyRecycle.getAdapter()).getNodePosition(childNodes.get(dayIndexOld)));
                                                    childNodes.get(dayIndexOld).isExtended = false;
                                                }
                                                dayIndexOld = dayIndex;
                                            }
                                            String cDate = ((GroupBookingMoneyTag) childNodes.get(dayIndex).data).getCreateDate();
                                            String item = BrandApi.GROUPBOOKING_ORDER + type + "&day=" + cDate;
                                            // True means that a day already holding orders keeps
                                            // them, and paging resumes from its stored address
                                            // instead of duplicating the first page.
                                            isRefresh = true;
                                            mPresenter.getShareMoneyOrder(item);
                                        }

                                        @Override
                                        public void onFoldClick() {
                                            nextUrl = null;
                                        }
                                    });
                                    return moneyDayHolder;
                                case 2:
                                    // Order rows receive type, which the holder uses for its
                                    // display.
                                    return new BrandGroupBookingMoneyOrderHolder(helper, LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item_my_reward_goods, parent, false), type);
                                default:
                                    return null;
                            }
                        }
                    })
                    .setEnableExtended(true)
                    .complete();
        } else {
            extendedRecyclerViewHelper.updateSrcData(initList);
        }
        // Every successful month list ends by requesting the days of the first month.
        mPresenter.getRewardToDay(type, months.get(0).getCreateDate());
    }

    //日期集合
    @Override
    public void shareMoneyDay(List<GroupBookingMoneyTag> days) {
        // Feeds the row count used by the scroll listener.
        daySize = days.size();
        //只展开当前选中日期的节点
        ArrayList<ExtendedNode> childNodes = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            // Only the day at dayIndex is created expanded, so its orders appear under it when
            // they arrive.
            childNodes.add(new ExtendedNode(days.get(i), i == dayIndex));
        }

        // This assumes days has an entry at dayIndex. After a month switch or refresh, dayIndex is
        // 0.
        extendedRecyclerViewHelper.insertItems(initList.get(monthIndex),
                dayIndex, childNodes);

        // Builds the first-page URL for the selected day; isRefresh is set so the reply is handled
        // as a first load.
        String item = BrandApi.GROUPBOOKING_ORDER + type + "&day=" + days.get(dayIndex).getCreateDate();
        isRefresh = true;
        mPresenter.getShareMoneyOrder(item);
    }

    @Override
    protected BrandGroupBookingMoneyRewardNewPresenter createPresenter() {
        return new BrandGroupBookingMoneyRewardNewPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so the view fields exist
        // once this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; callbacks that arrive later must not touch them.
        unbinder.unbind();
    }
}
