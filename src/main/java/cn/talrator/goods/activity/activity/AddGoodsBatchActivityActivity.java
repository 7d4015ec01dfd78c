/*
 * Lets the user search the shared goods bank by keyword, tick goods in a grid and add the ticked
 * ones to the shop in one request. Searches and pull-to-refresh ask the presenter for the first
 * page, and load-more asks for the page after the items already shown. The presenter answers
 * through setGoodsBank, which replaces or appends rows according to the isRefresh flag set before
 * the request. Taps maintain goodsSelected, and submitting sends it to the presenter, whose
 * success callback clears the grid and the search box.
 */
package cn.talrator.goods.activity.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.goods.R;
import cn.talrator.goods.activity.presenter.AddGoodsBatchActivityPresenter;
import cn.talrator.goods.adapter.GoodsAddBatchNewGridAdapter;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量添加商品
 */
public class AddGoodsBatchActivityActivity extends BaseMVPActivity<AddGoodsBatchActivityMvpView,AddGoodsBatchActivityPresenter> implements AddGoodsBatchActivityMvpView, XRecyclerView.LoadingListener {


    private ErrorLayout errorlayout;
    private XRecyclerView recyclerView;
    private EditText edit_search;
    private GoodsAddBatchNewGridAdapter adapter;
    private TextView text_number;
    private TextView submit_add;
    /**
     * Goods the user has ticked; the same list is handed to the adapter at construction, and each
     * tap toggles membership here.
     */
    List<GoodsInfoSearch> goodsSelected = new ArrayList<>();
    /**
     * Set before every request and read when the answer arrives, so it decides whether
     * setDataToListView replaces or appends rows and whether setRefreshComplete may end paging.
     */
    public boolean isRefresh = true;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_goods_batch;
    }

    /**
     * Last trimmed keyword read from the search box; the editor action uses it to decide whether
     * to show progress.
     */
    String name = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    @Override
    protected AddGoodsBatchActivityPresenter createPresenter() {
        return new AddGoodsBatchActivityPresenter();
    }

    private void initView() {
        errorlayout =  findViewById(R.id.error_layout);
        recyclerView = findViewById(R.id.recyclerView);
        edit_search = findViewById(R.id.edit_title_search);
        text_number = findViewById(R.id.text_number);
        submit_add = findViewById(R.id.submit_add);
        adapter = new GoodsAddBatchNewGridAdapter(this, goodsSelected);
        XRecyclerViewSetting.unifySetGrid(this,recyclerView,3, R.drawable.iconfont_downgrey,null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);

    }

    private void setListener() {
        //后退事件
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索
        findViewById(R.id.title_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(true);
            }
        });
        //确认添加
        submit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard counts ticks through the adapter, while the ids actually sent come
                // from goodsSelected.
                if (adapter.getCheckNumber() == 0) {
                    ToastUtils.makeTextShort(R.string.not_select_add_goods);
                } else {
                    mPresenter.insertGoodsBankInfo(goodsSelected);
                }

            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.checkItem(position);
                GoodsInfoSearch mGoodinfo = adapter.getItem(position);
                // Goods with already equal to 1 are in the shop and only produce a toast; the
                // others toggle in goodsSelected, e.g. tapping the same item twice adds it and
                // then removes it.
                if (mGoodinfo.already == 1) {
                    ToastUtils.makeTextShort(getString(R.string.has_been_added,mGoodinfo.name));
                } else {
                    if (goodsSelected.contains(mGoodinfo)) {
                        //如果已有,则删除
                        goodsSelected.remove(mGoodinfo);
                    } else {
                        //否则添加
                        goodsSelected.add(mGoodinfo);
                    }
                    adapter.refresh();
                }
                text_number.setText("已选择" + goodsSelected.size() + "件商品");
            }
        });

        errorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                getGoodsList(true);
            }
        });

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGoodsList(true);
                    QMUIKeyboardHelper.hideKeyboard(edit_search);
                    // name was just refreshed by getGoodsList, so progress shows only when a
                    // request was actually sent.
                    if (!StringUtils.isEmpty(name)) {
                        showProgress();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 按关键字搜索商品列表
     */
    private void getGoodsList(boolean isRefresh) {
        name = edit_search.getText().toString().trim();

        if ( StringUtils.isEmpty(name)) {
            ToastUtils.makeTextShort("还没有填写搜索关键字");
        } else {
            this.isRefresh = isRefresh;
            // Searches always come here with true, so they start at 0 and the response replaces
            // the grid.
            mPresenter.getGoodsBank(name, isRefresh ? 0 : adapter.getItemCount());
            QMUIKeyboardHelper.hideKeyboard(edit_search);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        name = edit_search.getText().toString().trim();
        if ( StringUtils.isEmpty(name)) {
            ToastUtils.makeTextShort("还没有填写搜索关键字");
            // With no keyword no request is made, so the pull indicator is stopped here instead of
            // in setRefreshComplete.
            recyclerView.refreshComplete();
            recyclerView.reset();
        } else {
            mPresenter.getGoodsBank(name, 0);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        name = edit_search.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.makeTextShort("还没有填写搜索关键字");
            // Stops the load-more footer, which would otherwise wait for a response that is never
            // requested.
            recyclerView.loadMoreComplete();
        } else {
            // The next page starts after the goods shown, e.g. 40 shown asks page 1.
            mPresenter.getGoodsBank(name, adapter.getItemCount());
        }
    }

    @Override
    public void setGoodsBank(List<GoodsInfoSearch> goodBankInfo) {
        setDataToListView(goodBankInfo);
    }

    @Override
    public void submitInsertGoodsBank() {
        // The count is taken before clearAll empties the adapter, so the toast reports how many
        // goods were just added.
        int number = adapter.getCheckNumber();
        adapter.clearAll();
        ToastUtils.makeTextShort(getString(R.string.add_few_goods_success,String.valueOf(number)));
        text_number.setText("已选择0件商品");
        name = "";
        edit_search.setText("");
    }


    /**
     *填充或刷新数据
     */
    private void setDataToListView(final List<GoodsInfoSearch> list) {
        // The no-data layout appears when nothing came back on a refresh or to an empty list.
        // The 100 passed on is at least 40, so it never sets no-more.
        if ((list == null || list.size() == 0) && (isRefresh || adapter.getItemCount() == 0)) {
            adapter.clearAll();
            errorlayout.setNoDataLayout(2);
            setRefreshComplete(100);
            return;
        }

        // From here either rows arrived or earlier rows are already on screen; existing rows are
        // kept unless this is a refresh.
        errorlayout.hideAllLayout();

        if (list == null) {
            // A null list comes from a failed request; 100 keeps paging open so the user can retry
            // load-more.
            setRefreshComplete(100);
            return;
        }
        // An empty load-more page gives 0 here and ends paging, e.g. with 80 goods shown, a page
        // with nothing sets no-more.
        setRefreshComplete(list.size());

        if (isRefresh) {
            adapter.clearAll();
            adapter.insertDataX(list);
        } else {
            adapter.insertDataX(list);
        }
    }

    /**
     * 更新刷新的ui状态显示
     */
    private void setRefreshComplete(int size) {
        //更新ui
        if (isRefresh) {
            recyclerView.refreshComplete();
            recyclerView.reset();
        } else {
            recyclerView.loadMoreComplete();
        }
        // Only load-more can end paging: a load-more page of 25 sets no-more, while a first page
        // of 25 does not.
        if (size < 40 && !isRefresh) {
            recyclerView.setNoMore(true);
        }
    }


}
