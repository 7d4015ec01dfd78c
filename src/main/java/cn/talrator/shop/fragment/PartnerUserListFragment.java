/*
 * Shows a searchable, paged list of partner shops in a RecyclerView with pull-to-refresh and
 * load-more, plus a second mode chosen by the type argument. getInstance stores the partner code
 * and type as arguments, and init reads them back and wires up the search box, the buttons,
 * refresh and load-more. Every trigger goes through loadData, which resets or advances the shared
 * page counter and asks the presenter for either checkWorkShopCode or checkPartnerShopCode. The
 * presenter answers through checkPartnerShopCodeSucces, which replaces or appends adapter data and
 * shows the empty view when nothing is left. In type 1001 a tapped row can be bound through
 * bindFactory, and bindFactorySucceed broadcasts the result on the EventBus.
 */
package cn.talrator.shop.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.PartnerUserListAdapter;
import cn.talrator.shop.presenter.PartnerUserListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own MVP view, refresh listener and load-more listener, so every list and network
 * callback lands on this one instance.
 */
public class PartnerUserListFragment extends MVPBaseFragment<PartnerUserListFgmentMvpView,PartnerUserListPresenter> implements PartnerUserListFgmentMvpView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R2.id.edit_title_search)
    EditText mEditTitleSearch;
    @BindView(R2.id.iv_sheach)
    ImageView mIvSheach;
    @BindView(R2.id.rl_sheach_root)
    RelativeLayout mRlSheachRoot;
    @BindView(R2.id.rv_reward_list)
    RecyclerView mRvRewardList;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;


    /**
     * Views inside the inflated error layout, set in init and reused as the adapter's empty view;
     * setErrorViewData switches them between the no-data look and the no-network look.
     */
    private TextView mTvRefresh;
    private ImageView mErrorImg;
    private TextView mErrorTv;
    private View mErrorView;


    private PartnerUserListAdapter mPartnerUserListAdapter;
    /**
     * Zero-based page index: loadData sets it to 0 on refresh and increments it before each
     * load-more request, so the first load-more asks for page 1.
     */
    int page = 0;
    int size = 10;
    /**
     * Mode of the last loadData call; the presenter also receives the flag and hands it back in
     * checkPartnerShopCodeSucces.
     */
    boolean isRefresh = true;
    /**
     * Search text sent with every request, where empty means no filter; it is set from the edit
     * box on search and cleared when the box empties.
     */
    private String keyWord="";

    private String mPartnerCode;
    private int mType;






    /**
     * Arguments are read in init, so the fragment must be created here, or getArguments() there
     * returns null.
     */
    public static PartnerUserListFragment getInstance(String partnerCode,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("partnerCode", partnerCode);
        bundle.putInt("type",type);
        PartnerUserListFragment tabFragment = new PartnerUserListFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected PartnerUserListPresenter createPresenter() {
        return new PartnerUserListPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.fragment_partner_user_list;
    }

    @Override
    protected void init() {
         /*   添加自定义空白页面 */
        mErrorView = getLayoutInflater().inflate(R.layout.base_view_error, (ViewGroup) mRvRewardList.getParent(), false);
        mTvRefresh = mErrorView.findViewById(R.id.tv_refresh);
        mErrorImg = mErrorView.findViewById(R.id.error_img);
        mErrorTv = mErrorView.findViewById(R.id.error_tv);
        mRvRewardList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartnerUserListAdapter = new PartnerUserListAdapter(getAct(), R.layout.fragment_partner_user_itme, new ArrayList<PartnerShopBean>());
        mRvRewardList.setAdapter(mPartnerUserListAdapter);
        // Load-more is driven by the adapter reaching the list end, and the refresh layout's own
        // load-more is turned off, so that layout handles only pull-down refresh.
        mPartnerUserListAdapter.setOnLoadMoreListener(this, mRvRewardList);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Type defaults to 0 when absent, which selects the partner-shop branch in every mode
        // check below.
        mPartnerCode = getArguments().getString("partnerCode");
        mType = getArguments().getInt("type",0);

        // 1001: search factory shops by phone number and bind one
        if(mType==1001){
            mEditTitleSearch.setHint("请输入手机号查询");
        }

        // On the keyboard search action, stores the text and starts a page-0 query, or shows a
        // toast when the text is empty; it returns true only for IME_ACTION_SEARCH, so other
        // actions keep their default handling.
        mEditTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mEditTitleSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyWord)) {
                        loadData(true);
                    } else {
                        showToast("请输入查询条件");
                    }
                    return true;
                }
                return false;
            }
        });

       mEditTitleSearch.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               if (s.length() == 0) {
                   keyWord = "";
                   if (mType!=1001) {
                       loadData(true);
                   }
               }
           }
       });

        if(mType==1001){
            // Asks for confirmation before binding the tapped row; Long.parseLong throws
            // NumberFormatException if that row's id is not a decimal number.
            mPartnerUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    new AlertDialog.Builder(getAct())
                            .setTitle("确定要绑定这家工厂店吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.bindFactory(Long.parseLong(mPartnerUserListAdapter.getData().get(position).getId()));
                                }
                            })
                             .setNegativeButton("取消",null)
                            .create().show();
                }
            });
        }

        // Runs last so the arguments and listeners above are in place before the first request.
        initData();

    }

    /**
     * Only partner mode loads on open; 1001 mode waits for a search.
     */
    private void initData() {
        if(mType!=1001){
            loadData(true);
        }
    }



    /**
     * Cancel empties the text, which fires afterTextChanged and its reset; the search icon repeats
     * the keyboard search rule, including the toast on empty input.
     */
    @OnClick({R2.id.tv_canle, R2.id.iv_sheach})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_canle) {
           mEditTitleSearch.setText("");
        } else if (id == R.id.iv_sheach) {
            keyWord = mEditTitleSearch.getText().toString();
            if(!TextUtils.isEmpty(keyWord)){
                loadData(true);
            }else {
                showToast("请输入查询条件");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh and load-more request nothing in 1001 mode, so results there come only from an
        // explicit search.
        if(mType!=1001){
            loadData(true);
        } else {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if(mType!=1001){
            loadData(false);
        } else {
            mPartnerUserListAdapter.loadMoreEnd();
        }
    }

    /**
     * Single entry for all requests: refresh resets page to 0, while load-more advances it first,
     * so two load-mores after a refresh request pages 1 and then 2. The type picks the presenter
     * call, where 1001 passes fixed "1" and "1105" arguments and other types pass the partner
     * code.
     */
    void loadData(boolean isRefresh){
        this.isRefresh=isRefresh;
        if(isRefresh){
            page=0;
        }else {
            page++;
        }
        if(mType==1001){
            mPresenter.checkWorkShopCode(page,"1","1105",keyWord,isRefresh);
        }else {
            mPresenter.checkPartnerShopCode(page,mPartnerCode,keyWord,isRefresh);
        }

    }

    /**
     * Type 1 shows the no-data picture and message and hides the reload text; type 2 shows the
     * no-network picture with the reload text visible; other values leave the views as they are.
     */
    private void setErrorViewData(int type) {
        if (type == 1) {
            mErrorImg.setImageDrawable(ContextCompat.getDrawable(getContext(), cn.talrator.base.utils.R.drawable.icon_page_not_order_data));
            mTvRefresh.setVisibility(View.GONE);
            mErrorTv.setText("没有查找到相关合作自提点");
        } else if (type == 2) {
            mErrorImg.setImageDrawable(ContextCompat.getDrawable(getContext(), cn.talrator.base.utils.R.drawable.icon_page_not_net));
            mTvRefresh.setVisibility(View.VISIBLE);
            mErrorTv.setText("暂无网络，请稍后重试");
            mTvRefresh.setText("重新加载");
        }
    }




    /**
     * finishRefresh runs first in every case. On refresh a non-null list replaces the data and
     * null clears it; on load-more a non-null list is appended and null ends paging.
     */
    @Override
    public void checkPartnerShopCodeSucces(List<PartnerShopBean> list, boolean isRefresh) {
        mSwipeRefreshLayout.finishRefresh();
        if (isRefresh) {
            if (list != null) {
                mPartnerUserListAdapter.setNewData(list);
            } else {
                mPartnerUserListAdapter.getData().clear();
                mPartnerUserListAdapter.notifyDataSetChanged();
            }
        } else {
            if (list != null) {
                mPartnerUserListAdapter.addData(list);
                mPartnerUserListAdapter.loadMoreComplete();
            } else {
                mPartnerUserListAdapter.loadMoreEnd();
            }
        }

        // An empty list shows the error view as the no-data page. Otherwise load-more ends when
        // the item count is not a multiple of 20: 35 items (35 % 20 = 15) ends it, while 40 does
        // not.
        if (mPartnerUserListAdapter.getData() == null || mPartnerUserListAdapter.getData().size() <= 0) {
            setErrorViewData(1);
            mPartnerUserListAdapter.setEmptyView(mErrorView);
        } else if (mPartnerUserListAdapter.getData() != null && mPartnerUserListAdapter.getData().size() > 0) {
            if (mPartnerUserListAdapter.getData().size() % 20 > 0) {
                mPartnerUserListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Posts the bind result under the tag "bindFactorySucceed" on the default EventBus, so only
     * subscribers registered for that tag receive it.
     */
    @Override
    public void bindFactorySucceed(BindShopInfo info) {
        showToast("绑定"+info.getFactoryShopName()+"成功");
        /***发送通知***/
        EventBus.getDefault().post(info,"bindFactorySucceed");
    }




}
