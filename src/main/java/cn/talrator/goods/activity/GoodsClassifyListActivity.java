/*
 * Shows the current shop's goods categories in a pull-to-refresh list and lets the user add, edit,
 * delete and move them up or down. The activity sends each request through its presenter using the
 * shop id read from stored preferences. The presenter answers through the MvpView callbacks: a
 * loaded list refills the adapter or shows an empty-state view, and any successful change triggers
 * a full reload. Add and edit go through one reusable DialogClassifyEdit. Delete first asks for
 * confirmation in a reminder dialog whose agree callback is matched by request code 101.
 */
package cn.talrator.goods.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.OnSQRDialogClickListener;
import cn.talrator.base.utils.RemindDialogUtlis;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.goods.R;
import cn.talrator.goods.adapter.GoodsClassifyListAdapter;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.presenter.GoodsClassifyListPresenter;
import cn.talrator.goods.view.DialogClassifyEdit;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the edit dialog's listener, the adapter's row-action listener, the
 * refresh listener and the reminder dialog's listener, so all of these callbacks arrive on this
 * one object.
 */
public class GoodsClassifyListActivity extends BaseMVPActivity<GoodsClassifyListActivityMvpView, GoodsClassifyListPresenter> implements
        GoodsClassifyListActivityMvpView, DialogClassifyEdit.OnDialogClickListener
    , GoodsClassifyListAdapter.GoodsClassifyListClickListener, OnRefreshListener, OnSQRDialogClickListener{
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Children of mErrorView, found once in init and rewritten by setErrorViewData.
     */
    private TextView mTvRefresh;
    private ImageView mErrorImg;
    private TextView mErrorTv;
    private GoodsClassifyListAdapter mGoodsClassifyListAdapter;
    private DialogClassifyEdit mDialogClassifyEdit;
    /**
     * Read once in initData and passed to every presenter request.
     */
    private String mShopID;
    //缓存从接口返回的商品分类列表
    private List<GoodsTypes.SonBean> mGoodsCategory;
    private View mErrorView;
    /**
     * The category waiting for delete confirmation, kept between DeleteGoodsClassify and
     * onAgreeClick(101).
     */
    private GoodsTypes.SonBean mSonBean;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_goods_classtiy_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Inflated with the list's parent so it gets proper layout params, but not attached; the
        // adapter shows it later as the empty view.
        mErrorView = getLayoutInflater().inflate(R.layout.base_view_error, (ViewGroup) mRvList.getParent(), false);
        mTvRefresh = (TextView) mErrorView.findViewById(R.id.tv_refresh);
        mErrorImg = (ImageView)mErrorView.findViewById(R.id.error_img);
        mErrorTv = (TextView) mErrorView.findViewById(R.id.error_tv);
        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's button opens the category dialog in add mode.
                showClassifyDialog(false, null);
            }
        });
        initView();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mGoodsClassifyListAdapter = new GoodsClassifyListAdapter(R.layout.activity_goods_classtiy_list_itme, new ArrayList<GoodsTypes.SonBean>());
        mRvList.setAdapter(mGoodsClassifyListAdapter);
        mGoodsClassifyListAdapter.setGoodsClassifyListClickListener(this);
        mGoodsClassifyListAdapter.loadMoreEnd(false);
        // Runs after the adapter is created, because the success callback writes into
        // mGoodsClassifyListAdapter.
        initData();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the list is always loaded whole.
        mSwipeRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the full list; the indicator is stopped in getGoodsCategoryListSuccess.
        mPresenter.getGoodsCategoryList(mShopID);
    }

    /**
     * 设置空数据时页面显示内容
     * @param errorType
     */
    private void setErrorViewData(int errorType){
        // Type 1 is the empty-list state, type 2 the no-network state; any other value leaves the
        // error view unchanged.
        if (errorType == 1) {
            mErrorImg.setImageDrawable(ContextCompat.getDrawable(getContext(), cn.talrator.base.utils.R.drawable.icon_page_not_goods_data));
            mTvRefresh.setVisibility(View.VISIBLE);
            mErrorTv.setText("还没有分类，快来添加吧");
            mTvRefresh.setText("添加");
        } else if (errorType == 2){
            mErrorImg.setImageDrawable(ContextCompat.getDrawable(getContext(), cn.talrator.base.utils.R.drawable.icon_page_not_net));
            mTvRefresh.setVisibility(View.VISIBLE);
            mErrorTv.setText("暂无网络，请稍后重试");
            mTvRefresh.setText("重新加载");
        }
    }
    private void initData(){
        // Taken from the stored account, so it is set before the first request below.
        mShopID = ShopPreferences.getPreferences().getAccount().shopId;
        mPresenter.getGoodsCategoryList(mShopID);
    }

    private void initView(){
        mTitleName.setText("管理商品分类");
        mIvTitleRight.setImageResource(R.drawable.icon_add1);
    }

    @Override
    protected GoodsClassifyListPresenter createPresenter() {
        return new GoodsClassifyListPresenter();
    }

    @OnClick({R.id.title_back, R.id.iv_title_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.iv_title_right) {
            showClassifyDialog(false, null);
        }
    }

    /**
     * 展示弹窗
     * @param isEdit
     * @param sonBean
     */
    private void showClassifyDialog(boolean isEdit, GoodsTypes.SonBean sonBean){
        // Built lazily on first use and then reused for both add and edit.
        if (null == mDialogClassifyEdit) {
            mDialogClassifyEdit = new DialogClassifyEdit(this, null, null, false, this);
        }
        if (isEdit) {
            // Both modes pass the cached list, which is still null until the first successful
            // load.
            mDialogClassifyEdit.updateUI(mGoodsCategory, sonBean, true);
        } else {
            mDialogClassifyEdit.updateUI(mGoodsCategory, null, false);
        }
    }
    /**
     * 点击弹窗DIalog 中的同意按钮之后，回调接口
     * @param name
     * @param id
     * @param isEdit
     */
    @Override
    public void onAgreeClick(String name, String id, boolean isEdit) {
        if (isEdit) {
            //编辑
            mPresenter.eidtGoodsCategory(mShopID, id, name, "");
        } else {
            //添加
            mPresenter.addGoodsCategory(mShopID, name);
        }
        // The dialog is closed as soon as the request is sent, before the presenter reports a
        // result.
        if (null != mDialogClassifyEdit) {
            mDialogClassifyEdit.dismiss();
        }
    }

    @Override
    public void getGoodsCategoryListSuccess(List<GoodsTypes.SonBean> goodsCategory) {
        // The refresh indicator is stopped before either branch, so it stops for empty and
        // non-empty results alike.
        mSwipeRefreshLayout.finishRefresh();
        mGoodsCategory = goodsCategory;
        // A null or empty list shows empty state 1. The adapter is given a fresh empty list so no
        // old rows stay visible.
        if (null == mGoodsCategory || mGoodsCategory.size() <= 0) {
            setErrorViewData(1);
            mGoodsClassifyListAdapter.setNewData(new ArrayList<GoodsTypes.SonBean>());
            mGoodsClassifyListAdapter.setEmptyView(mErrorView);
            mGoodsClassifyListAdapter.loadMoreEnd();
        } else {
            mGoodsClassifyListAdapter.setNewData(mGoodsCategory);
        }
    }

    @Override
    public void operationGoodsCategorySuccess() {
        //重新加载分类列表
        mPresenter.getGoodsCategoryList(mShopID);
    }

    @Override
    public void deleteGoodsCategoryError(String msg) {
       if (!TextUtils.isEmpty(msg)) {
           // Request code 102 and no listener: an informational dialog with one button, shown only
           // when the server sent a message.
           new RemindDialogUtlis(this, msg, "请将该分类下商品移除再操作", "", "好的",102).show();
       }
    }

    @Override
    public void eidtGoodsCategoryError(String code) {
        if (null != mDialogClassifyEdit) {
            mDialogClassifyEdit.hintUi(1, code);
        }
    }

    @Override
    public void DeleteGoodsClassify(GoodsTypes.SonBean sonBean) {
        mSonBean = sonBean;
        // Request code 101 links this dialog's agree button to onAgreeClick(int) below.
        if (null != sonBean) {
            new RemindDialogUtlis(this, "确定删除该分类？", "", "取消", "确定", 101, false, this).show();
        }
    }

    @Override
    public void EidtGoodsClassify(GoodsTypes.SonBean sonBean) {
        showClassifyDialog(true, sonBean);
    }

    @Override
    public void UpGoodsClassify(GoodsTypes.SonBean sonBean) {
        // "0" is sent for moving a category up and "1" for moving it down.
        mPresenter.cahngGoodsCategory(mShopID, sonBean.getId(), "0");
    }

    @Override
    public void DownGoodsClassify(GoodsTypes.SonBean sonBean) {
        mPresenter.cahngGoodsCategory(mShopID, sonBean.getId(), "1");
    }


    @Override
    public void onAgreeClick(int reqCode) {
        //调用接口，删除分类
        if (reqCode == 101) {
            // Uses the category stored by DeleteGoodsClassify; other request codes, such as 102,
            // are ignored here.
            mPresenter.deleteGoodsCategory(mSonBean.getId(), mShopID);
        }
    }

    @Override
    public void onCancelClick(int reqCode) {

    }
}
