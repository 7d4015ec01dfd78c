/*
 * Lets the user search the goods of one supplier, page through the results and add a chosen goods
 * item to the cart. The supplier ID and any starting keywords arrive as intent extras.
 * getGoodsList builds a filter string from them and asks SupplierSearchPresenter for one page. The
 * presenter answers through the SupplierSearchMvpView callbacks, which fill the adapter and set
 * the last-page flag. The load-more helper reads that flag and, through onLoadNextPage, asks for
 * the next page. Pull-to-refresh, the search button, the keyboard search action and the error
 * retry all restart from page 0.
 */
package cn.talsavia.qiyegou.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.adapter.SupplierAddGoodsAdapterNew;
import cn.talsavia.qiyegou.cart.presenter.SupplierSearchPresenter;

import com.welravia.shopping.recyclerviewhelper.LoadMore;
import com.welravia.shopping.recyclerviewhelper.OnLoadMoreListener;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewStateUtils;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

public class SupplierSearchActivity extends BaseQYGActivity<SupplierSearchMvpView, SupplierSearchPresenter> implements View.OnClickListener, SupplierSearchMvpView, OnLoadMoreListener {


    public static final String KEY_ID = "SupplierSearchActivity_ID";
    public static final String KEY_WORDS = "SupplierSearchActivity_WORDS";
    public static final String KEY_INFO = "SupplierSearchActivity_info";
    public static final String KEY_BOO = "SupplierSearchActivity_boo";

    @BindView(R.id.title_back)
    ImageButton mTitleBack;
    @BindView(R.id.delete_text)
    ImageButton mDeleteText;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.button_search)
    TextView mButtonSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullRefreshLayout;

    /**
     * Shop ID sent in every filter and in every add-to-cart request; it comes only from the KEY_ID
     * extra.
     */
    private String supplierId;
    /**
     * Next-page link from the last getGoodsListSuccess call; it is only read to decide whether a
     * further page exists.
     */
    private String url;
    private StateLayout stateLayout;
    private SupplierAddGoodsAdapterNew adapter;
    /**
     * Keywords in the current filter; the intent extra may set it to null, and then the title
     * clause is left out of the filter.
     */
    private String words = "";
    /**
     * Zero-based page index: a refresh sets it to 0 and each load-more call adds one before the
     * request.
     */
    private int page = 0;
    private int size = 20;
    private boolean isLastPage = false;
    /**
     * Remembered from the last getGoodsList call so the success callbacks know whether to replace
     * the list or append to it.
     */
    private boolean isRefresh = false;
    private GoodsSizeDialog1 mGoodsSizeDialog;
    /**
     * Goods item whose add-to-cart button was tapped last; the dialog's confirm listener reads
     * this field when it fires.
     */
    private CategoryGoodsContent mGoods;


    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_supplier_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: the extras must be read before initView puts the keywords in the box,
        // and the adapter must exist before setListener attaches to it; the first page is
        // requested only after everything is wired.
        init();
        initView();
        setListener();
        getGoodsList(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);
    }

    private void init(){
        mTitleBack.setOnClickListener(this);
        supplierId = getIntent().getStringExtra(KEY_ID);
        words = getIntent().getStringExtra(KEY_WORDS);
    }
    private void initView() {
        mEditSearch.setHint(getString(R.string.qyg_search_goods_appoint_store));
        // The load-more helper below gets the same page size of 20 as the size field, so both
        // agree on what a full page is.
        RecyclerViewUtils.configRecycleView(recyclerView, new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stateLayout = new StateLayout(this);
        adapter = new SupplierAddGoodsAdapterNew(this);
        recyclerView.setAdapter(adapter);
        stateLayout.setEmptyHint("没有相关商品");
        LoadMore loadMore = LoadMore.with(this)
                .setRecyclerView(recyclerView)
                .setPageSize(20)
                .setHintLayout(stateLayout)
                .callBack(this)
                .build();
        // Registered as a lifecycle observer so the helper follows this activity's lifecycle
        // events.
        getLifecycle().addObserver(loadMore);
        //重试监听
        stateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                // A retry shows the loading state first, then reloads from page 0.
                stateLayout.setLoadingState();
                getGoodsList(true);
            }

            @Override
            public void onEmpty() {
            }
        });
        //刷新监听
        mPullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getGoodsList(true);
            }
        });
        if (!TextUtils.isEmpty(words)){
            mEditSearch.setText(words);
            // Places the cursor after the prefilled keywords.
            mEditSearch.setSelection(words.length());
        }

    }

    private void setListener() {
        mButtonSearch.setOnClickListener(this);
        mDeleteText.setOnClickListener(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SystemUtils.jumpGoodsDetailsById(adapter.getItem(position).getId());
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchStart();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            } });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of spaces counts as empty, so the clear and search buttons stay
                // hidden for it.
                if (mEditSearch.getText().toString().trim().length() > 0){
                    mDeleteText.setVisibility(View.VISIBLE);
                    mButtonSearch.setVisibility(View.VISIBLE);
                }else{
                    mDeleteText.setVisibility(View.GONE);
                    mButtonSearch.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnAddCartClickListener(new SupplierAddGoodsAdapterNew.OnAddCartClickListener() {
            @Override
            public void add(CategoryGoodsContent goods, ImageView imageView) {
                mGoods = goods;
                // The dialog is made once and then reused; for that reason its listener reads
                // mGoods rather than the goods value passed to this first call.
                if (mGoodsSizeDialog == null) {
                    mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
                    mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {

                        @Override
                        public void confirm(boolean isCart, SkuInfo info) {
                            mPresenter.addGoodsToCart(mGoods.getId(), info.getNum(),
                                    supplierId, info.getId());
                        }
                    });
                }
                mGoodsSizeDialog.setGid(goods.getId());
                // The dialog gets the new goods ID and its size data is reset to null, so nothing
                // from the previous item is shown.
                mGoodsSizeDialog.setGoodsSize(null);
                // Tapping while the dialog is already attached dismisses it instead of showing it
                // a second time.
                if (!mGoodsSizeDialog.isAdded()) {
                    mGoodsSizeDialog.show(getSupportFragmentManager(), "GoodsSize");
                } else {
                    mGoodsSizeDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from a screen opened from here also closes this screen.
        if (resultCode==1){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.button_search) {//点击搜索
            searchStart();
        } else if (id == R.id.delete_text) {//清空文本内容
            mEditSearch.setText("");
        }
    }

    private void getGoodsList(boolean isRefresh){
        this.isRefresh = isRefresh;
        // 这个是上拉加载还是刷新
        if (this.isRefresh) {
            isLastPage = false;
            page = 0;
        } else {
            page++;
        }
        if (words!=null){
            // With supplierId "42" and words "tea", the filter is
            // "buyType::0|status::3|shopId::42|title::tea".
            mPresenter.getShopGoodsList(page, "", "buyType::0|status::3|"+
                    "shopId::" + supplierId + "|title::" + words);
        } else {
            mPresenter.getShopGoodsList(page, "", "buyType::0|status::3|"+
                    "shopId::" + supplierId);
        }
    }

    private void searchStart() {
        String searchText = mEditSearch.getText().toString().trim();
        // When the box is empty, only a toast appears and the previous keywords stay in use; the
        // keyboard is hidden in both cases.
        if (TextUtils.isEmpty(searchText)){
            showToast(R.string.no_write_query_keywords);
        }else{
            words = searchText;
            getGoodsList(true);
        }
        QMUIKeyboardHelper.hideKeyboard(mEditSearch);
    }
    private void closeRefreshing() {
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadNextPage(View view) {
        getGoodsList(false);
    }

    @Override
    public boolean isLoading() {
        return mPullRefreshLayout.isRefreshing();
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected SupplierSearchPresenter createPresenter() {
        return new SupplierSearchPresenter();
    }

    @Override
    public void getGoodsListSuccess(List<Goods> data, String next) {
        closeRefreshing();
        url = next;
        // No next link, whether null or empty, marks the current page as the last one.
        isLastPage = TextUtils.isEmpty(url);
        // Replaces the list when the request was a refresh and appends otherwise; the helper also
        // receives the state layout for the empty or loaded hint.
        RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout, data, isRefresh);

    }

    @Override
    public void getGoodsListFailure() {
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }
    @Override
    public void getGoodsSuccess(CategoryGoodsBean data) {
        if (data != null && data.get_embedded() != null) {
            List<CategoryGoodsContent> goodsList = data.get_embedded().getContent();
            // Here an empty or missing page, rather than a missing link, marks the end of the
            // results.
            isLastPage = goodsList == null || goodsList.size() == 0;
            RecyclerViewUtils.loadData(recyclerView, adapter, stateLayout,
                    goodsList, isRefresh);
        } else {
            // With no body or no embedded content, the list is kept and only a toast and a normal
            // footer are shown.
            closeRefreshing();
            showToast("没有更多数据了");
            RecyclerViewStateUtils.setFooterViewNormalState(recyclerView);
        }
    }

    @Override
    public void getGoodsFailure() {
        closeRefreshing();
        RecyclerViewUtils.loadDataError(adapter, stateLayout);
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the dialog before the activity is destroyed.
        if (mGoodsSizeDialog!=null){
            mGoodsSizeDialog = null;
        }
        super.onDestroy();
    }

}
