/*
 * Lets the user choose goods from a catalogue, one category at a time, and add the chosen ones in
 * a single batch. At start the presenter is asked for categories, which arrive in setGoodsTypes,
 * and goods for the first category are then requested. Pages of goods arrive in setGoodsBank, are
 * cached in mapTemp under the selected category's position and redrawn into the grid, while
 * loading more asks for the next offset past what is cached. Tapping a grid item toggles it in
 * goodsSelected, which is shared with the grid adapter and the selection dialog. Submitting sends
 * that list to the presenter, and submitInsertGoodsBank then clears the selection and the cache
 * and reloads the current category.
 */
package cn.talrator.goods.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.goods.R;
import cn.talrator.goods.activity.activity.AddGoodsBatchActivityActivity;
import cn.talrator.goods.adapter.ExpandableListViewAdapter;
import cn.talrator.goods.adapter.GoodsAddBatchNewGridAdapter;
import cn.talrator.goods.adapter.SelectSortAdapter;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.goods.moudle.GoodsSort;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.presenter.AddGoodsBatchNewActivityPresenter;
import cn.talrator.goods.view.AddGoodsBatchNewActivityMvpView;
import cn.talrator.goods.view.DialogShowSelectedGoods;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.ToastUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGoodsBatchNewActivity extends BaseMVPActivity<AddGoodsBatchNewActivityMvpView, AddGoodsBatchNewActivityPresenter> implements View.OnClickListener, XRecyclerView.LoadingListener, AddGoodsBatchNewActivityMvpView {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_operator)
    TextView titleOperator;
    @BindView(R.id.submit_add)
    TextView submitAdd;
    @BindView(R.id.listview_sort)
    ListView listviewSort;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.merchant_add_goods_batch_expandableListView)
    ExpandableListView merchantAddGoodsBatchExpandableListView;
    @BindView(R.id.layout_no_goods)
    TextView layoutNoGoods;
    @BindView(R.id.layout_batch_choose)
    LinearLayout layoutBatchChoose;
    SelectSortAdapter sortAdapter;
    /**
     * Currently chosen goods; this list object is given to gridAdapter at creation and passed
     * again on every redraw. changeData can replace it with the dialog's list.
     */
    List<GoodsInfoSearch> goodsSelected = new ArrayList();
    List<GoodsSort> sortList;
    /**
     * Cache of loaded goods keyed by position in list, not by category id; each value grows as
     * pages are appended.
     */
    Map<Integer, List<GoodsInfoSearch>> mapTemp;
    GoodsAddBatchNewGridAdapter gridAdapter;
    /**
     * Index of the shown category, used both to index list and as the key into mapTemp, and to
     * decide which goods response setGoodsBank accepts.
     */
    private int selectPosition;
    private int filter_insert = 1;

    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_activity_add_goods_batch_new2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView and inits must run before setListener, which attaches listeners to
        // sortAdapter's list and gridAdapter and would hit a null adapter otherwise. Categories
        // are requested last; goods cannot be fetched until setGoodsTypes has stored them.
        initView();
        inits();
        setListener();
        initData();
        mPresenter.getAllSortGoodsTypeNew();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected AddGoodsBatchNewActivityPresenter createPresenter() {
        return new AddGoodsBatchNewActivityPresenter();
    }

    // 判断数据是否加载完毕
    private void setDataToListView(List<GoodsInfoSearch> list) {
        // Two cases: nothing received and nothing shown gives setRefreshComplete(100), which only
        // ends the loading footer because 100 is not below 40; otherwise a received page passes
        // its size. A null page with goods already shown makes no call.
        if ((list == null || list.size() == 0) && (gridAdapter.getItemCount() == 0)) {
            setRefreshComplete(100);
        } else {
            if (list != null) {
                setRefreshComplete(list.size());
            }
        }
    }

    // 加载数据成功
    private void setRefreshComplete(int data_size) {
        recyclerView.loadMoreComplete();
        // The no-more state needs both a short page and more than 12 items shown; e.g. 25 received
        // with 52 shown turns paging off, while 25 received with 10 shown keeps it on.
        if ((data_size < 40) && (gridAdapter.getItemCount() > 12)) {
            recyclerView.setNoMore(true);
        }
    }

    private void inits() {
        sortList = new ArrayList<GoodsSort>();
        mapTemp = new HashMap<>();
        gridAdapter = new GoodsAddBatchNewGridAdapter(this, goodsSelected);
        // Grid with 2 columns; layoutNoGoods is handed in for the empty case.
        XRecyclerViewSetting.unifySetGrid(this, recyclerView, 2, R.drawable.iconfont_downgrey, layoutNoGoods);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is off, so onRefresh can stay empty; paging is driven by onLoadMore
        // only.
        recyclerView.setPullRefreshEnabled(false);
    }

    private void initData() {
        titleName.setText(R.string.batch_add);
        titleOperator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_white, 0, 0, 0);
    }

    private void initView() {

        sortAdapter = new SelectSortAdapter(this);
        listviewSort.setAdapter(sortAdapter);
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        titleOperator.setOnClickListener(this);
        submitAdd.setOnClickListener(this);
        textNumber.setOnClickListener(this);
        gridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsInfoSearch selectedItem = gridAdapter.getItem(position);
                // Goods with already == 1 cannot be selected; the toast names the item and the
                // selection is left as is.
                if (selectedItem.already == 1) {
                    ToastUtils.makeTextShort(getString(R.string.has_been_added, selectedItem.name));
                } else {
                    // Membership is tested with contains and remove, so it depends on
                    // GoodsInfoSearch's equals.
                    if (goodsSelected.contains(selectedItem)) {
                        goodsSelected.remove(selectedItem);
                    } else {
                        goodsSelected.add(selectedItem);
                    }
                    gridAdapter.refresh();
                }
                // The count text is refreshed in both branches.
                setNumberToView();
            }
        });

        listviewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position in the sort list is used as an index into list, so both lists are
                // expected to share the same order.
                selectPosition = position;
                sortAdapter.setSelectPosition(selectPosition);
                recyclerView.scrollToPosition(0);
                setGoodsToGrids(position);
            }
        });

        merchantAddGoodsBatchExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mExpandableListViewAdapter.setSelectPosition(groupPosition);
                selectPosition = groupPosition;
                sortAdapter.setSelectPosition(selectPosition);
                recyclerView.scrollToPosition(0);
                setGoodsToGrids(groupPosition);
                // Returning false leaves the default expand and collapse handling to the
                // ExpandableListView.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            finish();
        } else if (viewId == R.id.title_operator) {
            startActivity(new Intent(this, AddGoodsBatchActivityActivity.class));
        } else if (viewId == R.id.submit_add) {
            submit();
        } else if (viewId == R.id.text_number) {
            // With nothing selected, tapping the count does nothing.
            if (goodsSelected.size() == 0) return;
            showSelectedDialog();
        }
    }

    private void setSortToList(List<GoodsSort> goodsSortList) {
        // Null or empty input leaves the current sort list in place.
        if (goodsSortList == null || goodsSortList.size() == 0) return;
        sortList.clear();
        sortList.addAll(goodsSortList);
        sortAdapter.setList(sortList);
        if (sortList != null && sortList.size() > 0) {
            setGoodsToGrids(0);// 刚开始的时候设置第一个serviceType对应商品到网格布局中
        }
    }

    private List<GoodsTypes> list;

    private void setGoodsToGrids(int position) {
        // Nothing is shown until setGoodsTypes has stored the categories.
        if (list == null || !(list.size() > 0)) return;
        List<GoodsInfoSearch> listTemp = mapTemp.get(position);
        if (listTemp == null) {
            // On a cache miss the first page is requested from offset 0. The category id is parsed
            // with parseInt, which throws NumberFormatException for a non-numeric id. The result
            // is kept only if this category is still the selected one when it arrives.
            mPresenter.getGoodsBank(0, Integer.parseInt(list.get(position).getId()), filter_insert);
        } else {
            // goodsSelected is passed along so the adapter can mark the chosen goods, and so a
            // list replaced by changeData reaches the grid.
            gridAdapter.setNewData(listTemp, goodsSelected);
        }
    }

    private void setNumberToView() {
        textNumber.setText("已选择" + goodsSelected.size() + "件商品(点击查看)");
    }

    private void submit() {
        // An empty selection is never sent; a toast is shown instead.
        if (goodsSelected.size() == 0) {
            ToastUtils.makeTextShort(R.string.not_select_add_goods);// 未选择提示
            return;
        }
        // After a successful insert, the view callback submitInsertGoodsBank resets the screen.
        mPresenter.insertGoodsBankInfo(goodsSelected);
    }

    private void showSelectedDialog() {
        DialogShowSelectedGoods showDialog = new DialogShowSelectedGoods(this);
        dialogSetListener(showDialog);
        showDialog.show();
        showDialog.setList(goodsSelected);
        showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gridAdapter.refresh();
                setNumberToView();
            }
        });
    }

    //当商品有变化时，回调到activity中
    private void dialogSetListener(DialogShowSelectedGoods showDialog) {
        showDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismissal the dialog's current list becomes the selection.
                changeData(showDialog.getList());
            }
        });
        showDialog.setOnSelectedClickLisetener(new DialogShowSelectedGoods.OnSelectedClickLisetener() {
            @Override
            public void OnSelected(List<GoodsInfoSearch> list) {
                // Confirming inside the dialog applies its list and then submits it at once.
                changeData(list);
                submit();
            }
        });
    }

    private void changeData(List<GoodsInfoSearch> list) {
        if (list == null) return;
        // Reference assignment, not a copy: goodsSelected is now the dialog's list object, and on
        // a cache hit setGoodsToGrids hands it to the grid.
        goodsSelected = list;//更新选择商品
        setGoodsToGrids(selectPosition);//将选择商品放入网格布局中，更新商品对应的状态
        setNumberToView();//更新界面上的商品数量
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Paging needs the categories loaded and selectPosition valid in list.
        if (list == null || list.size() <= 0) return;
        // The next page starts after the goods already cached for the selected category. For
        // example, 40 cached gives offset 40. The category id here comes from list.
        mPresenter.getGoodsBank(mapTemp.get(selectPosition) != null ? mapTemp.get(selectPosition).size() : 0, Integer.parseInt(list.get(selectPosition).getId()), filter_insert);
    }

    // 获取商品库中的数据
    @Override
    public void setGoodsBank(int categoryId, List<GoodsInfoSearch> goodsInfoSearchList) {
        // An answer for a category that is no longer selected is dropped; selecting it again asks anew.
        if (categoryId != Integer.parseInt(list.get(selectPosition).getId())) return;
        // A null result is not cached; it clears the grid instead.
        if (goodsInfoSearchList != null) {
            // New goods are appended under the selected position they were asked for, then the
            // grid is redrawn from the cache.
            if (mapTemp.get(selectPosition) != null) {
                mapTemp.get(selectPosition).addAll(goodsInfoSearchList);
            } else {
                // This local list hides the categories field of the same name; the page is copied
                // so the cache does not hold the caller's list object.
                List<GoodsInfoSearch> list = new ArrayList<>();
                list.addAll(goodsInfoSearchList);
                mapTemp.put(selectPosition, list);
            }
            // E.g. 40 cached plus 20 received gives 60 cached goods, and the grid is redrawn with
            // all 60.
            setGoodsToGrids(selectPosition);// 每次加载进来后将gridAdapter重新设置

        } else {

            if (gridAdapter.getItemCount() > 0) {
                // A null result empties the grid, so setDataToListView then sees zero items and
                // only ends the loading footer.
                gridAdapter.clearAll();
            }
        }
        // Runs on both paths so the loading footer is always settled and no-more is decided from
        // this page's size.
        setDataToListView(goodsInfoSearchList);
    }

    // 获取商品分类的数据
    @Override
    public void setGoodsTypes(List<GoodsTypes> goodsTypes) {
        // Stored even when null or empty, in which case setGoodsToGrids returns early.
        this.list = goodsTypes;
        if (list != null && list.size() > 0) {
            // The expandable adapter is only created here, so group clicks can only reach it after
            // categories have loaded.
            mExpandableListViewAdapter = new ExpandableListViewAdapter(this, list);
            merchantAddGoodsBatchExpandableListView.setAdapter(mExpandableListViewAdapter);
            setGoodsToGrids(0);// 刚开始的时候设置第一个分类对应商品到网格布局中
        }
    }

    private ExpandableListViewAdapter mExpandableListViewAdapter;

    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void submitInsertGoodsBank() {
        // Counted before the clear so the toast can report it, e.g. 3 selected gives a message
        // with 3.
        int addCount = goodsSelected.size();
        // 数据提交成功后清除所有数据【已选择列表，商品库链表】
        mapTemp.clear();
        goodsSelected.clear();
        // 更新
        setNumberToView();
        // The cache was emptied, so this requests the current category again from offset 0, and
        // the reloaded goods carry their current already flags.
        setGoodsToGrids(selectPosition);
        ToastUtils.makeTextShort(getString(R.string.add_few_goods_success, String.valueOf(addCount)));

    }
}
