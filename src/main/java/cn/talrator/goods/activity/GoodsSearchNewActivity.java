/*
 * Searches goods by keyword and shows the results in a paged XRecyclerView, with a stored search
 * history shown beneath the search box until a search runs. The search button, the keyboard's
 * search action, an error-layout retry, a history tap, pull-to-refresh, load-more and a finished
 * status change all lead to search. search saves the keyword to ShopPreferences and asks the
 * presenter for rows starting at offset 0 or at the current item count. The presenter answers
 * through getGoodsListSearchSuccess. setDataToListView then uses the shared isRefresh flag, set by
 * the last search, to choose between replacing and appending rows. Tapping a goods row returns
 * that item to the caller in share mode, or otherwise asks the presenter to flip its listed
 * status.
 */
package cn.talrator.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.R;
import cn.talrator.goods.R2;
import cn.talrator.goods.adapter.GoodsListAdapterNew;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.goods.presenter.GoodsSearchNewPresenter;
import cn.talrator.goods.view.GoodsSearchNewActivityMvpView;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSearchNewActivity extends BaseMVPActivity<GoodsSearchNewActivityMvpView, GoodsSearchNewPresenter> implements XRecyclerView.LoadingListener, GoodsSearchNewActivityMvpView {

    /**
     * Set by search to the mode of the request it sends; the response handling reads it, so it
     * must be set before the presenter is called.
     */
    public boolean isRefresh = true;
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_search)
    TextView titleSearch;
    @BindView(R2.id.edit_title_search)
    EditText editTitleSearch;
    @BindView(R2.id.title)
    RelativeLayout title;
    @BindView(R2.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R2.id.error_layout)
    ErrorLayout errorLayout;
    @BindView(R2.id.good_search_history_left_img)
    ImageView goodSearchHistoryLeftImg;
    @BindView(R2.id.textView2)
    TextView textView2;
    @BindView(R2.id.search_listview)
    ListView searchListview;
    /**
     * The current keyword, taken from the edit text or a history entry and reused by refresh,
     * load-more and the error layout's retry.
     */
    private String name = "";
    private GoodsListAdapterNew adapter;
    private GoodsListAdapterNew.MyClickListener listener;
    /**
     * Filled from preferences in init; MyAdapter reads this list directly, so the ListView
     * reflects whatever it holds when rows are drawn.
     */
    public ArrayList<String> searchList = null;
    private ShopPreferences mPreferences;
    @BindView(R2.id.goods_search_history_lin)
    LinearLayout goodsSearchHistoryLin;
    /**
     * Picks the no-data style in setDataToListView: 0 gives style 2 and any other value gives 100.
     */
    private int state = 0;
    /**
     * True when the activity is started with the isShare extra; it changes what a row tap does and
     * is passed to the list adapter.
     */
    private boolean mIsShareMode;
    @BindView(R2.id.search_framlay)
    FrameLayout searchFramlay;


    @Override
    protected int setLayoutResID() {
        return R.layout.goods_activity_goods_search_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before initView because the row listener and the adapter built there depend on it.
        mIsShareMode = getIntent().getBooleanExtra("isShare", false);
        initView();
        setListener();
        mPreferences = ShopPreferences.getPreferences();
        searchList = mPreferences.getSearchHistory();
        // The history block is shown only when at least one stored entry exists; a null list hides
        // it as well.
        if (searchList != null && searchList.size() > 0) {
            goodsSearchHistoryLin.setVisibility(View.VISIBLE);
            searchListview.setAdapter(new MyAdapter());
        } else {
            goodsSearchHistoryLin.setVisibility(View.GONE);
        }
    }

    @Override
    protected GoodsSearchNewPresenter createPresenter() {
        return new GoodsSearchNewPresenter();
    }

    private void setDataToListView(List<GoodsInfo> data) {
        // The no-data layout appears when the response is empty and it is a refresh or no rows
        // are already shown. An empty load-more page keeps the existing rows.
        if ((data == null || data.size() == 0) && (isRefresh || adapter.getItemCount() == 0)) {
            // Ends the spinner with size 0; on a load-more this also marks the list as having no
            // more pages.
            setRefreshComplete(0);
            adapter.clearAll();
            if (state == 0) {
                errorLayout.setNoDataLayout(2);
            } else {
                errorLayout.setNoDataLayout(100);
            }
        } else {
            // Example: a load-more returning 25 rows is under 40, so no-more is set; a refresh of
            // 25 rows does not set it.
            setRefreshComplete(data == null ? 0 : data.size());
            errorLayout.hideAllLayout();
            // A refresh replaces the rows, while a load-more appends them, so the next page's
            // offset equals the new item count.
            if (isRefresh) {
                adapter.clearAll();
            }
            // data can still be null here, on a load-more that returns nothing while rows are
            // already shown; those rows are then kept.
            if (data != null) adapter.insertDataX(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen loses focus.
        QMUIKeyboardHelper.hideKeyboard(editTitleSearch);
    }

    private void setListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button checks for an empty keyword itself so it can skip the progress dialog; search
        // repeats the check for its other callers.
        titleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = editTitleSearch.getText().toString().trim();
                if (!StringUtils.isEmpty(name)) {
                    search(true);
                    QMUIKeyboardHelper.hideKeyboard(editTitleSearch);
                    showProgress();
                } else {
                    showToast(R.string.no_write_query_keywords);
                }

            }
        });

        editTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a non-empty keyword is consumed; returning false
                // leaves every other case to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = editTitleSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(name)) {
                        search(true);
                        QMUIKeyboardHelper.hideKeyboard(editTitleSearch);
                        showProgress();
                        return true;
                    } else {
                        showToast(R.string.no_write_query_keywords);
                    }
                }

                return false;
            }
        });
        errorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // A retry with no keyword shows the no-data layout again instead of sending a
                // request.
                if (StringUtils.isEmpty(name)) {
                    errorLayout.setNoDataLayout(2);
                } else {
                    search(true);
                    QMUIKeyboardHelper.hideKeyboard(editTitleSearch);
                    showProgress();
                }
            }
        });
        goodsSearchHistoryLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空历史记录集合
                goodsSearchHistoryLin.setVisibility(View.GONE);
                // The emptied list is saved and a new adapter is set, so both the stored history
                // and the on-screen list become empty.
                searchList.clear();
                mPreferences.setSearchHistory(searchList);
                searchListview.setAdapter(new MyAdapter());
            }
        });

        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击带入搜索
                name = searchList.get(position);
                if (!StringUtils.isEmpty(name)) {
                    // search hides the keyboard and the history block; this path shows no progress
                    // dialog and does not copy the keyword into the edit box.
                    search(true);
                } else {
                    showToast(R.string.no_write_query_keywords);
                }
            }
        });


    }

    private void initView() {
        listener = new GoodsListAdapterNew.MyClickListener() {
            @Override
            public void myOnClick(int position, View view) {
                //分享模式
                if (mIsShareMode) {
                    // In share mode the tapped item is returned as the activity result under the
                    // key data and the screen closes without changing the item's status.
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) adapter.getGoodsList().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Status 1 sends false and status 0 sends true to setGoodsStatusSave2; any other
                // status value does nothing.
                if (adapter.getGoodsList().get(position).status == 1)
                    //下架
                    mPresenter.setGoodsStatusSave2(adapter.getGoodsList().get(position).id, false);
                else if (adapter.getGoodsList().get(position).status == 0) {
                    //上架
                    mPresenter.setGoodsStatusSave2(adapter.getGoodsList().get(position).id, true);
                }
            }
        };
        // Built after the listener because the adapter takes it, along with the share flag, at
        // construction.
        adapter = new GoodsListAdapterNew(this, mIsShareMode, listener);
        XRecyclerViewSetting.unifySet(this, recyclerView, OrientationHelper.VERTICAL, R.drawable.iconfont_downgrey, null);
        recyclerView.setAdapter(adapter);
        // Makes this activity receive onRefresh and onLoadMore from the list.
        recyclerView.setLoadingListener(this);
    }

    /**
     * 获取搜索列表
     */
    private void search(boolean isRefresh) {
        QMUIKeyboardHelper.hideKeyboard(editTitleSearch);
        // With an empty keyword, isRefresh is not updated, so setRefreshComplete ends whichever
        // mode ran last.
        if (StringUtils.isEmpty(name)) {
            showToast(R.string.no_write_query_keywords);
            setRefreshComplete(0);
        } else {
            this.isRefresh = isRefresh;
            //添加搜索历史到集合
            mPreferences.setSearchHistory(name);
            //隐藏搜索历史布局
            goodsSearchHistoryLin.setVisibility(View.GONE);
            // The results container is made visible on every valid search.
            searchFramlay.setVisibility(View.VISIBLE);
            if (isRefresh) {
                // A refresh starts at offset 0. A load-more starts at the current row count; for
                // example, with 40 rows shown the next request asks from 40.
                mPresenter.getGoodsListByState(0, name);
            } else {
                mPresenter.getGoodsListByState(adapter.getItemCount(), name);
            }

        }
    }

    private void setRefreshComplete(int size) {
        // Ends the indicator that matches the request mode; only a refresh also calls reset.
        if (isRefresh) {
            recyclerView.refreshComplete();
            recyclerView.reset();
        } else {
            recyclerView.loadMoreComplete();
        }
        if (size < 40 && !isRefresh) {//当请求回来的数据不足40条的时候，设置没有更多数据
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        search(true);
    }

    @Override
    public void onLoadMore() {
        search(false);
    }

    @Override
    public void getGoodsListSearchSuccess(GoodsListInfo stocksListInfo) {
        // stocksListInfo must not be null; its list may be null or empty, and setDataToListView
        // handles both cases.
        setDataToListView(stocksListInfo.list);
    }

    @Override
    public void setGoodsStatusSave() {
        // After a status change, the list reloads from offset 0 with the current keyword, so the
        // changed row shows its new state.
        search(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after destroy, so this block runs at most once.
        if (recyclerView != null) {
            recyclerView.destroy();
            recyclerView = null;
        }
    }

    /**
     * 搜索历史记录展示和本地存储ListView的adapter
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter reads searchList when it is drawn, so the row count follows the list's
            // current contents.
            return searchList.size();
        }

        @Override
        public Object getItem(int position) {

            return searchList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new TextView is built for every row, with white background, 15.5sp text and
            // padding in pixels; convertView is not used.
            TextView textView = new TextView(GoodsSearchNewActivity.this);
            textView.setText(searchList.get(position));
            textView.setBackgroundColor(getResources().getColor(R.color.white));
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(getResources().getColor(R.color.main_text_color_purchase));
            textView.setTextSize(15.5f);
            textView.setPadding(85, 15, 25, 15);
            return textView;
        }

    }

}
