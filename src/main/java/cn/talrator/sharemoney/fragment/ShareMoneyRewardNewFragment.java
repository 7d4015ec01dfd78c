/*
 * Shows share-earnings records as a three-level expandable list: month tags, day tags under the
 * open month, and order or goods rows under the open day. A pull-to-refresh requests month tags.
 * shareMoneyMonth rebuilds the top level and requests the first month's days, and shareMoneyDay
 * inserts those days and requests the open day's first goods page. The goods callbacks append rows
 * and keep nextUrl for paging. Clicking a month or day tag collapses the one open before it,
 * records the new indexes and requests its data. The shared fields monthIndex and dayIndex decide
 * where every response is inserted, so each response is expected to belong to the tag that is
 * currently open.
 */
package cn.talrator.sharemoney.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedHolderFactory;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerAdapter;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewBuilder;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;
import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.adapter.ShareMoneyOrderHolder;
import cn.talrator.sharemoney.adapter.ShareMoneyTagHolder;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.moudle.ShareMoneyGoods;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.sharemoney.moudle.ShareMoneyTag;
import cn.talrator.sharemoney.presenter.ShareMoneyRewardNewPresenter;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享赚钱
 */
public class ShareMoneyRewardNewFragment extends MVPBaseFragment<ShareMoneyRewardNewMvpView, ShareMoneyRewardNewPresenter> implements ShareMoneyRewardNewMvpView {

    /**
     * The three bound fields are assigned by ShareMoneyRewardNewFragment_ViewBinding from the ids
     * named here.
     */
    @BindView(R2.id.sharemoney_recycle)
    RecyclerView mSharemoneyRecycle;
    @BindView(R2.id.el)
    ErrorLayout mErrorLayout;
    @BindView(R2.id.sharemoney_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * monthSize and daySize only feed the preload threshold in the scroll listener; they hold the
     * counts from the latest month and day tag responses.
     */
    private int monthSize = 0;//年月份标签的size
    private int daySize = 0;//日标签的size
    /**
     * monthIndex and dayIndex point at the open month in initList and at the open day within that
     * month's sons; every response callback inserts at these positions.
     */
    private int monthIndex = 0;//年月份里的位置
    private int dayIndex = 0;//日的位置
    /**
     * The Old copies remember which month or day was open before a click, so the click handlers
     * can collapse it; refresh and month switches reset them.
     */
    private int monthIndexOld = 0;//年月份里的位置保存
    private int dayIndexOld = 0;//日的位置保存
    private ExtendedRecyclerViewHelper extendedRecyclerViewHelper;
    /**
     * Top-level month nodes; the same list is handed to the helper, and day and order nodes hang
     * beneath them as sons.
     */
    private ArrayList<ExtendedNode> initList = new ArrayList<>();
    private int type;
    /**
     * URL of the next page for the open day; while it is null or empty the scroll listener loads
     * nothing more. Tag clicks null it and each list callback overwrites it.
     */
    private String nextUrl;

    /**
     * The type is kept in the arguments so init can read it back; it goes into every tag and goods
     * request and is passed to the order row holder.
     */
    public static ShareMoneyRewardNewFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShareMoneyRewardNewFragment fragment = new ShareMoneyRewardNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.share_money_fragment_reward;
    }

    @Override
    protected void init() {
        //失败重新点击
        mErrorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                mErrorLayout.showAllLayout();
                // Retrying finishes the host activity and also passes the class loaded by name to
                // AppManager's killActivity; if that class is absent, the exception is only
                // printed.
                getAct().finish();
                try {
                    AppManager.getAppManager().killActivity(Class.forName("cn.talrator.other.activity.WebViewActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Defaults to 0 when the fragment was created without newInstance.
        type = getArguments().getInt("type", 0);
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
                //设置预加载的值
                int size = (monthSize - monthIndex) + daySize - dayIndex - 2;

                // size equals the month tags after the open month plus the day tags after the open
                // day, the tag rows drawn below the open day's orders. Example: 3 months with
                // month 0 open and 5 days with day 1 open give (3-0)+5-1-2 = 5, so a page loads
                // once scrolling stops with the last visible position at least total-5, the first
                // tag row below the orders.
                if (!TextUtils.isEmpty(nextUrl) && visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - size) {
                    // Later pages go through the same presenter call as the first page and come
                    // back in shareMoneyGoodsList.
                    mPresenter.getShareMoenyGoodsLsit(nextUrl);
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(getAct()));
        // The layout's own load-more stays off; paging is driven by the scroll listener above.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                monthIndex = 0;
                // All positions go back to the first month and day because shareMoneyMonth
                // rebuilds the tag list from scratch.
                dayIndex = 0;
                monthIndexOld = 0;
                dayIndexOld = 0;
                // Month tags are requested without a date; the response arrives in
                // shareMoneyMonth.
                mPresenter.getShareMoneyTag(type);
            }
        });
        // Fires the refresh listener above, so the first load happens as soon as init runs.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 收益列表回调
     *
     * @param orderInfoesOrders
     */
    @Override
    public void shareMoneyList(List<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean> orderInfoesOrders, String nextUrl) {
        // Stored before the empty check, so an empty page that brings no next URL also ends
        // paging.
        this.nextUrl = nextUrl;
        if (orderInfoesOrders != null && !orderInfoesOrders.isEmpty()) {
            //如果第一条数据在加载更多中存在，则不需要添加，直接返回
            //拿到当前点击的标签
            ExtendedNode dayNode = (ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex);
            // Expects the open month's day tags to be loaded and dayIndex to lie within them; the
            // open day node receives the rows.
            ArrayList<ExtendedNode> sons = dayNode.getSons();
            // If the first incoming order id matches any row already under the day, the whole page
            // counts as already shown and is dropped.
            for (ExtendedNode extendedNode : sons) {
                ShareMoneyOrder.EmbeddedBean.OrderInfoesBean orderInfoesBean = (ShareMoneyOrder.EmbeddedBean.OrderInfoesBean) extendedNode.data;
                if (orderInfoesBean.getOrderId().equals(orderInfoesOrders.get(0).getOrderId())) {
                    return;
                }
            }

            ArrayList<ExtendedNode> lists = new ArrayList<>();
            for (ShareMoneyOrder.EmbeddedBean.OrderInfoesBean mOrderInfoes : orderInfoesOrders) {
                lists.add(new ExtendedNode(mOrderInfoes));
            }
            //加载更多数据
            int size = dayNode.hasSons() ? dayNode.getSons().size() : 0;
            // Rows are appended after the day's existing children: size is their count, 0 when the
            // day has none yet.
            extendedRecyclerViewHelper.insertItems((ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex), size, lists);
        }
    }


    @Override
    public void shareMoneyGoodsList(List<ShareMoneyGoods.EmbeddedBean.OrderGoodsBean> orderInfoesOrders, String nextUrl) {
        // Same flow as shareMoneyList, but for goods rows; every goods request this fragment sends
        // lands here.
        this.nextUrl = nextUrl;
        if (orderInfoesOrders != null && !orderInfoesOrders.isEmpty()) {
            //如果第一条数据在加载更多中存在，则不需要添加，直接返回
            //拿到当前点击的标签
            ExtendedNode dayNode = (ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex);
            ArrayList<ExtendedNode> sons = dayNode.getSons();
            // A day click always re-requests the first page, and this check is what keeps those
            // rows from being added twice.
            for (ExtendedNode extendedNode : sons) {
                ShareMoneyGoods.
                        EmbeddedBean.OrderGoodsBean orderInfoesBean = (ShareMoneyGoods.EmbeddedBean.OrderGoodsBean) extendedNode.data;
                // A row matches only on both order id and goods id, so rows of one order with
                // different goods ids are not taken for duplicates.
                if (orderInfoesBean.getOrderId().equals(orderInfoesOrders.get(0).getOrderId()) && orderInfoesBean.getGoodsId().equals(orderInfoesOrders.get(0).getGoodsId())) {
                    return;
                }
            }
            ArrayList<ExtendedNode> lists = new ArrayList<>();
            for (ShareMoneyGoods.
                    EmbeddedBean.OrderGoodsBean mOrderInfoes : orderInfoesOrders) {
                lists.add(new ExtendedNode(mOrderInfoes));
            }
            //加载更多数据
            int size = dayNode.hasSons() ? dayNode.getSons().size() : 0;
            extendedRecyclerViewHelper.insertItems((ExtendedNode) initList.get(monthIndex).getSons().get(dayIndex), size, lists);
        }
    }

    /**
     * 年月份标签
     *
     * @param shareMoneyTags
     */
    @Override
    public void shareMoneyMonth(List<ShareMoneyTag> shareMoneyTags) {
        // The refresh spinner stops whether or not any tags came back.
        mRefreshLayout.finishRefresh();
        if (shareMoneyTags != null && !shareMoneyTags.isEmpty()) {
            monthSize = shareMoneyTags.size();
            mErrorLayout.setVisibility(View.GONE);
            initList.clear();
            for (int i = 0; i < shareMoneyTags.size(); i++) {
                // The flag is true only for index 0, the month whose days are requested at the end
                // of this method.
                initList.add(new ExtendedNode(shareMoneyTags.get(i), i == 0));
            }
            // The helper and its holder factory are built once; later refreshes hand the rebuilt
            // initList to the existing helper.
            if (extendedRecyclerViewHelper == null) {
                extendedRecyclerViewHelper = ExtendedRecyclerViewBuilder.build(mSharemoneyRecycle)
                        .init(initList, new ExtendedHolderFactory() {
                            @Override
                            public ExtendedHolder getHolder(ExtendedRecyclerViewHelper holder, ViewGroup parent, int viewType) {
                                // View type 0 is a month tag, 1 a day tag and 2 an order or goods
                                // row; any other type gets no holder.
                                switch (viewType) {
                                    case 0:
                                        //标签holder
                                        ShareMoneyTagHolder shareMoneyTagHolder = new ShareMoneyTagHolder(holder, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_money_tag, parent, false), 0);
                                        shareMoneyTagHolder.setOnExtendedItemClickListener(new ExtendedHolder.OnExtendedItemClickListener() {
                                            @Override
                                            public void onExtendedClick(ExtendedNode clickNode) {
                                                // Clearing nextUrl stops paging for the previously
                                                // open day until the next goods response sets it
                                                // again.
                                                nextUrl = null;
                                                //当前标签holder
                                                //首先将月份标签的index值拿出来
                                                for (int i = 0; i < initList.size(); i++) {
                                                    // The clicked month is found by createDate; if none
                                                    // matches, monthIndex keeps its old value.
                                                    ShareMoneyTag shareMoneyTag = (ShareMoneyTag) initList.get(i).data;
                                                    if (shareMoneyTag.getCreateDate().equals(((ShareMoneyTag) clickNode.data).getCreateDate())) {
                                                        monthIndex = i;
                                                        break;
                                                    }
                                                }
                                                //判断index有没有发生变化
                                                if (monthIndex != monthIndexOld) {
                                                    //之前展开的月份标签收起
                                                    if (initList.get(monthIndexOld).isExtended) {
                                                        // Collapses the old month by replaying a click at
                                                        // its adapter position, then clears its flag.
                                                        extendedRecyclerViewHelper.onExtendedItemClick(((ExtendedRecyclerAdapter) mSharemoneyRecycle.getAdapter()).getNodePosition(initList.get(monthIndexOld)));
                                                        initList.get(monthIndexOld).isExtended = false;
                                                    }
                                                    monthIndexOld = monthIndex;
                                                    //将日的值赋值新的初始位置
                                                    dayIndex = 0;
                                                    // Days of a newly opened month start from the first
                                                    // one.
                                                    dayIndexOld = dayIndex;
                                                }

                                                // A month that already has day nodes sends no
                                                // request.
                                                if (!initList.get(monthIndex).hasSons()) {
                                                    //获取每个月每天的分享赚钱
                                                    mPresenter.getShareMoneyTag(type, ((ShareMoneyTag) initList.get(monthIndex).data).getCreateDate());
                                                }
                                            }

                                            @Override
                                            public void onFoldClick() {
                                                // Folding a month also ends paging for the open day.
                                                nextUrl = null;
                                            }
                                        });
                                        return shareMoneyTagHolder;


                                    case 1:
                                        //每月里面的天标签holder
                                        ShareMoneyTagHolder shareMoneyDayTagHolder = new ShareMoneyTagHolder(holder, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_money_day_tag, parent, false), 1);
                                        shareMoneyDayTagHolder.setOnExtendedItemClickListener(new ExtendedHolder.OnExtendedItemClickListener() {
                                            @Override
                                            public void onExtendedClick(ExtendedNode clickNode) {
                                                nextUrl = null;
                                                // Days are searched among the sons of the month at
                                                // monthIndex, so a day click assumes its month is
                                                // the open one.
                                                ArrayList<ExtendedNode> sons = initList.get(monthIndex).getSons();
                                                //每月里面的天标签holder
                                                //首先将日标签的index值拿出来
                                                for (int i = 0; i < sons.size(); i++) {
                                                    ShareMoneyTag shareMoneyTag = (ShareMoneyTag) sons.get(i).data;
                                                    if (shareMoneyTag.getCreateDate().equals(((ShareMoneyTag) clickNode.data).getCreateDate())) {
                                                        dayIndex = i;
                                                        break;
                                                    }
                                                }
                                                //判断index有没有发生变化
                                                if (dayIndex != dayIndexOld) {
                                                    //之前展开的日标签收起
                                                    if (sons.get(dayIndexOld).isExtended) {
                                                        // Same collapse step as for months, one level down.
                                                        extendedRecyclerViewHelper.onExtendedItemClick(((ExtendedRecyclerAdapter) mSharemoneyRecycle.getAdapter()).getNodePosition(sons.get(dayIndexOld)));
                                                        sons.get(dayIndexOld).isExtended = false;
                                                    }
                                                    dayIndexOld = dayIndex;
                                                }

                                                //先获取分享赚钱
                                                String createDate = ((ShareMoneyTag) sons.get(dayIndex).data).getCreateDate();
                                                // startTime and endTime both equal the day's
                                                // createDate, so the request covers that single day.
                                                String shareMoneyUrl = ShareMoneyApi.MONEY_GOODSLIST + type + "&" +
                                                        "startTime=" + createDate + "&endTime=" + createDate;
                                                mPresenter.getShareMoenyGoodsLsit(shareMoneyUrl);
                                            }

                                            @Override
                                            public void onFoldClick() {
                                                nextUrl = null;
                                            }
                                        });
                                        return shareMoneyDayTagHolder;

                                    case 2:
                                        //最终的分享赚钱Holder
                                        return new ShareMoneyOrderHolder(holder, LayoutInflater.from(parent.getContext()).inflate(R.layout.sharemoney_goods_list_item, parent, false), type);
                                }
                                return null;
                            }
                        }).setEnableExtended(true).complete();
            } else {
                extendedRecyclerViewHelper.updateSrcData(initList);
            }
            //获取第一个月的日标签
            mPresenter.getShareMoneyTag(type, shareMoneyTags.get(0).getCreateDate());
        } else {
            // With no tags the error layout is shown with its no-data part set to GONE, and
            // initList and the list keep their old content.
            mErrorLayout.setNoDataLayout(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 具体天的回调
     *
     * @param shareMoneyTags
     */
    @Override
    public void shareMoneyDay(List<ShareMoneyTag> shareMoneyTags) {
        // Expects a non-null list; its size feeds the preload threshold.
        daySize = shareMoneyTags.size();
        //分享赚钱标签holder
        ArrayList<ExtendedNode> lists = new ArrayList<>();
        for (int i = 0; i < shareMoneyTags.size(); i++) {
            // Only the day at dayIndex is flagged, matching the day whose goods are requested
            // below.
            lists.add(new ExtendedNode(shareMoneyTags.get(i), i == dayIndex));
        }

        // Day nodes go under the open month starting at child position dayIndex, which is 0 after
        // a refresh or a month switch.
        extendedRecyclerViewHelper.insertItems(initList.get(monthIndex), dayIndex, lists);

        //获取分享赚钱
        if (dayIndex >= shareMoneyTags.size()) {
            // An empty day list, or a dayIndex past its end, stops here without a goods request.
            return;
        }
        String createDate = shareMoneyTags.get(dayIndex).getCreateDate();
        String shareMoneyUrl = ShareMoneyApi.MONEY_GOODSLIST + type + "&" +
                "startTime=" + createDate + "&endTime=" + createDate;
        // The first page of this day's goods arrives in shareMoneyGoodsList.
        mPresenter.getShareMoenyGoodsLsit(shareMoneyUrl);
    }

    @Override
    protected ShareMoneyRewardNewPresenter createPresenter() {
        // A new presenter is returned on each call.
        return new ShareMoneyRewardNewPresenter();

    }

}
