/*
 * Shows goods matching a keyword, taken from the launching intent or typed in the box, as a paged
 * list in two columns or one, with a sort menu and a scroll-to-top button. Every search goes
 * through searchStart, which trims the box text, records it as history and calls search. search
 * sets the shared page and isRefresh fields and asks the presenter for a page. The presenter
 * answers through the SearchResultMvpView callbacks, which set isLastPage and hand the items and
 * isRefresh to RecyclerViewUtils. LoadMore calls onLoadNextPage to fetch the next page with the
 * last submitted keyword.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.model.CategoryGoodsEmbedded;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.utils.glide.GlideOnScrollListener;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.adapter.GoodsSearchAdapter;
import cn.talsavia.qiyegou.goods.adapter.GoodsSearchItemsDiffCallback;
import cn.talsavia.qiyegou.goods.presenter.SearchResultPresenter;
import cn.talsavia.qiyegou.goods.view.SearchPopupWindow;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.HeaderSpanSizeLookup;
import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseQYGActivity<SearchResultMvpView, SearchResultPresenter>
        implements SearchResultMvpView, View.OnClickListener, OnLoadMoreListener {

    @BindView(R2.id.delete_text)
    ImageButton mDeleteText;
    @BindView(R2.id.edit_search)
    EditText mEditSearch;
    @BindView(R2.id.button_search)
    TextView mButtonSearch;
    @BindView(R2.id.tv_search_info)
    TextView mTvSearchInfo;
    @BindView(R2.id.iv_checkout)
    ImageView mIvCheckout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.view_transparent)      //透明点击区域
            View mViewTransparent;
    @BindView(R2.id.fab_up)
    FloatingActionButton mFabUp;
    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    /**
     * True while the list shows two columns; onClick flips it together with the span count and the
     * icon.
     */
    private boolean mSwitch = true;            //切换开关

    //下拉框
    private SearchPopupWindow mPopupWindow;
    private GoodsSearchAdapter adapter;

    private StateLayout stateLayout;

    private String url;
    /**
     * Kind of request in flight: true for a first page, false for a further page. The result
     * callbacks read it, so search must set it before calling the presenter.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index sent to the presenter: reset to 0 on a refresh and incremented for
     * each next page.
     */
    private int page = 0;
    GridLayoutManager mGridLayoutManager;
    boolean isLastPage = false;
    /**
     * Sort key chosen in the popup; empty for the first entry.
     */
    private String order = "";
    /**
     * Last submitted trimmed keyword. onLoadNextPage pages with this, not with whatever the box
     * holds now.
     */
    private String words = "";
    private String shopIds;
    /**
     * Labels shown in mTvSearchInfo; index i matches popup item i and the order key onItemClick
     * picks for it.
     */
    private String[] sort = new String[]{"综合排序", "销量", "最新", "价格由低到高", "价格由高到低"};
    /**
     * Index of the current sort choice, passed back to the popup each time it opens.
     */
    private int position = 0;


    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Read by LoadMore; set to true once a result callback sees no next page URL or no content.
     */
    @Override
    public boolean isLastPage() {
        return isLastPage;
    }


    private RecyclerView.OnScrollListener listener;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_search_result_new;
    }

    /**
     * Order matters: init fills the search box from the intent before searchStart reads it, and
     * initView creates stateLayout and the adapter before any result can arrive.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        init();
        initView();
        setListener();
        searchStart(true);
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * If the words extra is empty, the box stays empty and the first searchStart only shows a
     * toast.
     */
    private void init() {
        Intent intent = getIntent();
        words = intent.getStringExtra("words");
        shopIds = intent.getStringExtra("shopIds");
        if (!TextUtils.isEmpty(words)) {
            mEditSearch.setText(words);
            // Places the cursor after the prefilled text.
            mEditSearch.setSelection(words.length());
        }
    }

    private void initView() {
        mTvSearchInfo.setText(sort[0]);
        // 6 dp of side padding, converted to pixels for this screen's density.
        int dp2px = QMUIDisplayHelper.dp2px(this, 6);
        mRecyclerView.setPadding(dp2px, 0, dp2px, 0);
        mGridLayoutManager = new GridLayoutManager(this, 2);
        RecyclerViewUtils.configRecycleView(mRecyclerView, mGridLayoutManager);
        stateLayout = new StateLayout(this);
        adapter = new GoodsSearchAdapter(this, mGridLayoutManager);
        adapter.setDiffCallback(new GoodsSearchItemsDiffCallback());
        mRecyclerView.setAdapter(adapter);
        stateLayout.setEmptyHint("没有相关商品");
        // Pages hold 20 items; stateLayout shows the loading, empty and error hints, and this
        // activity is the callback for more data.
        LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(mRecyclerView)
                .setPageSize(20)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        // Registered as lifecycle observers, these follow the activity's lifecycle with no further
        // calls here.
        getLifecycle().addObserver(loadMore);
        getLifecycle().addObserver(new GlideOnScrollListener(this, mRecyclerView));
        // Makes header and footer rows span the full width; the cast requires the adapter attached
        // to the list to be a HeaderAndFooterRecyclerViewAdapter.
        mGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), mGridLayoutManager.getSpanCount()));
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // Retry repeats the current box text as a fresh first-page search.
                searchStart(true);
            }

            @Override
            public void onEmpty() {

            }
        });

        //mPopupWindow初始化
        mPopupWindow = new SearchPopupWindow(this);
        mPopupWindow.setOnItemClickListener(new SearchPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchResultActivity.this.position = position;
                // Guards the label lookup against an index beyond the five labels; for such an
                // index the switch also leaves order unchanged.
                if (sort.length > position) {
                    mTvSearchInfo.setText(sort[position]);
                }
                // For example, item 3 sets order to price-asc and the label to sort[3], and then
                // the list reloads from page 0.
                switch (position) {
                    case 0:
                        order = "";
                        break;
                    case 1:
                        order = "sale";
                        break;
                    case 2:
                        order = "created";
                        break;
                    case 3:
                        order = "price-asc";
                        break;
                    case 4:
                        order = "price-desc";
                        break;
                }
                searchStart(true);

            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The transparent cover is shown together with the popup in onClick, and it is
                // hidden here however the popup closes.
                mViewTransparent.setVisibility(View.GONE);
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void setListener() {
        mTvSearchInfo.setOnClickListener(this);
        mDeleteText.setOnClickListener(this);
        mIvCheckout.setOnClickListener(this);
        mFabUp.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor still run its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStart(true);
                }
                return false;
            }
        });
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling stops: the FAB hides when item 0 is the first visible
                // item and shows otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        animateOut(mFabUp);
                    } else {
                        animateIn(mFabUp);
                    }
                }
            }

        };
        mRecyclerView.addOnScrollListener(listener);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so a box that holds only spaces hides the clear and search buttons.
                if (mEditSearch.getText().toString().trim().length() > 0) {
                    mDeleteText.setVisibility(View.VISIBLE);
                    mButtonSearch.setVisibility(View.VISIBLE);
                } else {
                    mDeleteText.setVisibility(View.GONE);
                    mButtonSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shared by both FAB animations.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Scale the FAB away to nothing
     */
    private void animateOut(final FloatingActionButton button) {
         // Shrinks and fades the button on a hardware layer; the end callback sets it GONE so it
         // no longer receives clicks.
         ViewCompat.animate(button).scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
                .setInterpolator(INTERPOLATOR).withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    public void onAnimationStart(View view) {
                    }

                    public void onAnimationCancel(View view) {
                    }

                    public void onAnimationEnd(View view) {
                        view.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Animate the FAB from a zero scale to normal size
     */
    private void animateIn(FloatingActionButton button) {
        // Made visible before growing, because animateOut left it GONE. setListener(null) drops
        // animateOut's end callback, so a shrink still running cannot hide the button afterwards.
        button.setVisibility(View.VISIBLE);
        ViewCompat.animate(button).scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                .setInterpolator(INTERPOLATOR).withLayer().setListener(null)
                .start();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.button_search) {               //大搜索
            searchStart(true);
        } else if (id == R.id.delete_text) {                  //清空搜索框
            // Clearing the box fires the TextWatcher, which hides this button and the search
            // button.
            mEditSearch.setText("");

        } else if (id == R.id.tv_search_info) {              //排序方式
            // Passes the current sort index so the popup matches it, then shows the transparent
            // cover that onDismiss hides again.
            mPopupWindow.setPosition(position);
            mPopupWindow.showAsDropDown(mTvSearchInfo);
            mViewTransparent.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_checkout) {                  //网格和列表切换
            // Toggles between two columns and one.
            if (mSwitch) {
                mIvCheckout.setImageResource(R.drawable.icon_switch_l);
                mGridLayoutManager.setSpanCount(1);
                mSwitch = false;
            } else {
                mIvCheckout.setImageResource(R.drawable.icon_switch_g);
                mGridLayoutManager.setSpanCount(2);
                mSwitch = true;
            }

            // The lookup is built with a span count, so a new one is needed after each change; the
            // range notify makes every item rebind for the new layout.
            mGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), mGridLayoutManager.getSpanCount()));
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

        } else if (id == R.id.fab_up) {
            // The scroll ends in the idle state with item 0 first, and the scroll listener then
            // hides this button.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 搜索即将开始的准备
     */
    private void searchStart(boolean isRefresh) {
        // Always hides the keyboard first. Blank text shows a toast and sends no request, leaving
        // page and isRefresh as they were.
        String searchInfo = mEditSearch.getText().toString().trim(); //查询字符串
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);
        if (!TextUtils.isEmpty(searchInfo)) {
            // Shows the loading state and saves the keyword to history through the presenter
            // before requesting.
            stateLayout.setLoadingState();
            words = searchInfo;
            mPresenter.setSearchHistory(searchInfo);
            search(isRefresh, searchInfo);
        } else {
            showToast(R.string.qyg_no_write_query_keywords);
        }
    }

    /**
     * Example: keyword tea with shopIds 12 on a refresh sends page 0 with
     * status::3|buyType::0|title::tea|shopId::12; the next call with isRefresh false sends page 1
     * with the same filter.
     */
    private void search(boolean isRefresh, String searchInfo) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            page = 0;
            isLastPage = false;
        } else {
            page++;
        }
        mPresenter.getCategoryGoodsList(page, "status::3|buyType::0|title::" + searchInfo + "|shopId::" + shopIds);
    }


    /**
     * 离开页面时收起键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);
    }

    /**
     * Called by LoadMore; pages with words, the last submitted keyword.
     */
    @Override
    public void onLoadNextPage(View view) {
        search(false, words);
    }

    /**
     * An empty or null next page URL marks the last page; isRefresh tells
     * RecyclerViewUtils.loadData whether this is a first page.
     */
    @Override
    public void getGoodsListSuccess(List<Goods> list, String url) {
        this.url = url;
        isLastPage = TextUtils.isEmpty(url);
        RecyclerViewUtils.loadData(mRecyclerView, adapter, stateLayout, list, isRefresh);
    }

    /**
     * Both failure callbacks show the error state, whose retry runs a fresh search.
     */
    @Override
    public void getGoodsListFailure() {
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    public void getGoodsFailure() {
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    public void getGoodsSuccess(CategoryGoodsBean categoryDetailBean) {
        // A missing _embedded part is treated as an empty page, and a null or empty content list
        // marks the last page.
        CategoryGoodsEmbedded embedded = categoryDetailBean.get_embedded();
        List<CategoryGoodsContent> lstContent = new ArrayList<>();
        if (embedded != null) {
            lstContent = embedded.getContent();
        }
        isLastPage = lstContent == null || lstContent.size() == 0;
        RecyclerViewUtils.loadData(mRecyclerView, adapter, stateLayout, lstContent, isRefresh);
    }

    @Override
    protected void onDestroy() {
        // Detaches the scroll listener before the activity is torn down.
        if (listener != null) {
            mRecyclerView.removeOnScrollListener(listener);
        }
        super.onDestroy();
    }
}
