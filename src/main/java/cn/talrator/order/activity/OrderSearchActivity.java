/*
 * Lets the user search orders by keyword, shows the matches in a paged pull-to-refresh list, and
 * lets them act on each order according to its step. A keyword that StringUtils.isNumber accepts
 * and that is 4 or 6 characters long opens a code lookup web page and never fills the list. Any
 * other keyword goes to the presenter's getOrderListByKeyword at 40 rows per page, and the results
 * come back through orderListSuccess or orderListFailure. The page and isRefresh fields are set
 * when a request is made and read when its response arrives. Order actions pass through confirm
 * dialogs to presenter calls, and most success callbacks remove the row at currentPosition.
 */
package cn.talrator.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.adapter.OrderListAdapter;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.order.presenter.OrderSearchPresenter;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

/**
 * Implements both the list's loading listener and the view interface, so pull, load-more and
 * presenter results all land on this one instance.
 */
public class OrderSearchActivity extends BaseMVPActivity<OrderSearchMvpView, OrderSearchPresenter> implements XRecyclerView.LoadingListener, OrderSearchMvpView {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.iv_sheach)
    ImageView mIvSheach;

    @BindView(R2.id.edit_title_search)
    EditText mEditTitleSearch;
    @BindView(R2.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R2.id.errorlayout)
    ErrorLayout mErrorlayout;
    @BindView(R2.id.rl_search_ziying)
    RelativeLayout mRlSearchZiying;

    @BindView(R2.id.rl_search_fenxiang)
    RelativeLayout mRlSearchFenxiang;
    @BindView(R2.id.ll_search_type)
    RelativeLayout mLlSearchType;
    @BindView(R2.id.rl_search_dingdan_button)
    RelativeLayout mRlSearchDingdanButton;
    @BindView(R2.id.tv_search_text)
    TextView mTvSearchText;
    @BindView(R2.id.rl_search_dingdan_no_data)
    RelativeLayout mRlSearchDingdanNoData;
    @BindView(R2.id.iv_search_fenxiang)
    ImageView mIvSearchFenxiang;
    @BindView(R2.id.fl_search_data)
    FrameLayout mFlSearchData;

    @BindView(R2.id.tv_canle)
    TextView mTvCanle;
    /**
     * Holds the rows shown; positions from item clicks and from row buttons index straight into
     * it.
     */
    private OrderListAdapter adapter;
    /**
     * Zero-based page index. getListForNet resets it to 0 on refresh and advances it on load-more;
     * sheachData resets it to 0.
     */
    private int page = 0;//页码
    /**
     * Decides two things: whether results replace or append to the list, and whether the pull or
     * load-more indicator is stopped. getListForNet and sheachData change it.
     */
    private boolean isRefresh = true;//刷新标志
    /**
     * The order the last row button was tapped on; the dialog callbacks read its id later, so a
     * second tap before confirming replaces it.
     */
    private OrderListModel mModel;
    /**
     * The last trimmed search text; getListForNet sends no request while it is empty, so pull and
     * load-more do nothing until a search has set it.
     */
    String keyword = "";
    /**
     * The default is replaced in initView by the intent's "classify" extra, which Android returns
     * as null when the extra is absent; the value is sent with every keyword query.
     */
    String classify = "1";
    /**
     * The adapter index of the row whose button was tapped; delDate removes that index once the
     * presenter reports success.
     */
    private int currentPosition = 0;
    private Account mAccount;
    /**
     * Chosen once in init from the account's shop type and sent with every keyword query.
     */
    private String mPlatformId;
    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_order_search;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected OrderSearchPresenter createPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: init creates the adapter, and setListener registers listeners on it, so
        // setListener must run after init.
        initView();
        init();
        setListener();
    }

    private void initView() {
        classify = this.getIntent().getStringExtra("classify");
    }

    private void init() {
        mAccount = ShopPreferences.getPreferences().getAccount();
        // Comparing from the literal side means a null shopTypeCode falls through to the else
        // branch instead of throwing.
        if ("1105".equals(mAccount.shopTypeCode)){
            mPlatformId = "102";
        }else {
            mPlatformId = "101";
        }

        adapter = new OrderListAdapter(this);
        XRecyclerViewSetting.unifySet(this, mRecyclerView, LinearLayoutManager.VERTICAL, R.drawable.iconfont_downgrey, null);
        mRecyclerView.setAdapter(adapter);
        // Routes the list's pull gesture to onRefresh and its load-more gesture to onLoadMore.
        mRecyclerView.setLoadingListener(this);
    }

    private void setListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTitleSearch.setText("");
            }
        });
        mIvSheach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = mEditTitleSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {//请输入查询的关键字
                    showToast(R.string.no_write_query_keywords);
                    // Stops whichever indicator isRefresh currently points at, so a gesture begun
                    // without a keyword does not keep spinning.
                    setRefreshComplete(0);
                } else {//正常的查询
                    sheachData();
                }
            }
        });
        //加载失败点击重试
        mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // With no keyword there is nothing to retry, so the no-data layout is shown
                // instead of querying.
                if (TextUtils.isEmpty(keyword)) {//请输入查询的关键字
                    mErrorlayout.setNoDataLayout(3);
                } else {
                    sheachData();
                }
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to getItemCount lies past the last row of the data source, so
                // it is skipped rather than read.
                if (adapter.getItemCount() != position) {
                    Intent intent = new Intent(OrderSearchActivity.this, OrderInfoActivity2.class);
                    intent.putExtra("id", adapter.getDataSource().get(position).id);
                    intent.putExtra("classify", adapter.getDataSource().get(position).classify);
                    startActivity(intent);
                }

            }
        });

        mEditTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“Search”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mEditTitleSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {//请输入查询的关键字
                        showToast(R.string.no_write_query_keywords);
                    } else {//正常的查询
                        sheachData();
                    }
                    return true;
                }
                return false;
            }
        });
        //adapter里面的按钮点击事件,按订单步骤处理
        adapter.setOnOperatedListener(new OrderListAdapter.OnOperatedListener() {
            @Override
            public void onClickOperated(int position) {
                // Both values are stored before any dialog opens, because the confirm callbacks
                // and delDate read them after the user answers.
                currentPosition = position;
                mModel = adapter.getItem(position);

                // Dispatch by step id: 0 asks to accept the order (RECEIVING), 1 confirms and
                // calls shopConfirm, 2 checks refundMark before opening express entry, 3 opens the
                // refund screen or the complete dialog (DELIVERY); any other id does nothing.
                switch (mModel.step.id) {
                    case 0:
                        showIsDispose(mModel.id, mModel.classify);
                        break;
                    case 1:
                        new AlertDialog.Builder(OrderSearchActivity.this)
                                .setTitle("确定要操作吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.shopConfirm(mModel.id);
                                    }
                                })
                                .create().show();
                        break;
                    case 2:
                        // refundMark "1" blocks shipping with a toast, and "4" opens the refund
                        // screen instead; only other marks reach the express info screen.
                        if ("1".equals(mModel.refundMark)) {
                            showToast("客户已申请取消该订单，请先做处理");
                            return;
                        }
                        if ("4".equals(mModel.refundMark)) {
                            Intent intent = new Intent(OrderSearchActivity.this, OrderShareRefundActivity.class);
                            intent.putExtra("orderId", mModel.id);
                            startActivity(intent);
                            return;
                        }
                        RouterCommonUtils.getARouter("/orderModule/activity/InputExpressInfoActivity")
                                .withString("id", mModel.id)
                                .withString("classify", mModel.classify)
                                .navigation();
                        break;
                    case 3:
                        // Same refund check as step 2; when it matches, the break skips the
                        // complete dialog.
                        if ("4".equals(mModel.refundMark)) {
                            Intent intent = new Intent(OrderSearchActivity.this, OrderShareRefundActivity.class);
                            intent.putExtra("orderId", mModel.id);
                            startActivity(intent);
                            break;
                        }
                        shoCompleteDialog(mModel.id, mModel.classify, 2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClickUpdate(boolean isOpen) {
            }
        });

        mRlSearchZiying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRlSearchFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the search with whatever text is in the box now.
                sheachData();
            }
        });
    }

    /**
     * 判断输入类型，长度，然后进行分类跳转链接
     */
    private void sheachData() {
        // The text is read again here, so calls from the retry handler and the share button use
        // the box's current contents.
        keyword = mEditTitleSearch.getText().toString().trim();
        /** 判断字符串是否符合要求，如果是进行跳转页面 */
        if (!TextUtils.isEmpty(keyword) && StringUtils.isNumber(keyword) && (keyword.length() == 6 || keyword.length() == 4)) {
            jumpPage(keyword, 3);
        } else {//正常的查询
            // Uses the same page size as getListForNet and always starts a fresh list from page 0.
            isRefresh = true;
            page = 0;
            mPresenter.getOrderListByKeyword(page, 40, classify, keyword, mPlatformId);
            // The keyboard is hidden and progress is shown only on the list branch; the jump
            // branch leaves both alone.
            QMUIKeyboardHelper.hideKeyboard(mEditTitleSearch);
            showProgress();
        }
    }

    /**
     * 跳转链接
     *
     * @param code 查询的码
     * @param type 1 按大订单号跳转，2、3 按码跳转
     */
    private void jumpPage(String code, int type) {
        // Builds the query string; for code 1234 with no account name it ends up as
        // "code=1234&type=1&query_type=1", and with a name both username and phone carry that
        // name.
        StringBuffer stringBuffer = new StringBuffer();

        if (type == 1) {
            stringBuffer.append("bigOrderNumber=");
            stringBuffer.append(code);
        } else {
            stringBuffer.append("code=");
            stringBuffer.append(code);
        }
        // The account name is optional; when it is empty, the username and phone pairs are left
        // out.
        String phone = ShopPreferences.getPreferences().getAccountName();
        if (!TextUtils.isEmpty(phone)) {
            stringBuffer.append("&username=");
            stringBuffer.append(phone);
            stringBuffer.append("&phone=");
            stringBuffer.append(phone);
        }
        stringBuffer.append("&type=");
        stringBuffer.append("1");

        stringBuffer.append("&query_type=1");
        // Type 1 opens the big-order pickup path and types 2 and 3 open the order code path; any
        // other type builds the string but navigates nowhere.
        if (type == 1) {
            ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5").withBoolean("fresh", false).withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/bigOrderPickUp?" + stringBuffer.toString())
                    .navigation();
        } else if (type == 2 || type == 3) {
            ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5").withBoolean("fresh", false).withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/order/code?" + stringBuffer.toString())
                    .navigation();
        }
    }

    /**
     * 根据搜索得到的数据判断底部button状态
     *
     * @param tag 初始状态传0，没有数据传1，有数据传2
     */
    private void setButtonVisibility(int tag) {
        // 0 shows the type bar and button row and hides the data frame; 1 hides the bars and shows
        // the data frame; 2 and 3 touch only the type bar and data frame; any other value changes
        // nothing.
        if (tag == 0) {
            mLlSearchType.setVisibility(View.VISIBLE);
            mRlSearchDingdanButton.setVisibility(View.VISIBLE);
            mRlSearchDingdanNoData.setVisibility(View.GONE);
            mFlSearchData.setVisibility(View.GONE);
        }
        if (tag == 1) {
            mLlSearchType.setVisibility(View.GONE);
            mRlSearchDingdanButton.setVisibility(View.GONE);
            mRlSearchDingdanNoData.setVisibility(View.GONE);
            mFlSearchData.setVisibility(View.VISIBLE);
        }
        if (tag == 2) {//有数据显示数据
            mLlSearchType.setVisibility(View.GONE);
            mFlSearchData.setVisibility(View.VISIBLE);
        }
        if (tag == 3) {
            mLlSearchType.setVisibility(View.GONE);
            mFlSearchData.setVisibility(View.GONE);
        }
    }

    /**
     * 完成订单提示弹窗
     *
     * @param id        订单id
     * @param classify  订单classify
     * @param tag       未使用
     */
    private void shoCompleteDialog(final String id, String classify, final int tag) {
        // Only the right button acts, asking the presenter to move the order on with "DELIVERY";
        // completeSend or disposeOrderNow then removes the row.
        new DialogUtils(this, R.string.order_complete_hint).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                mPresenter.disposeOrderNow(id, "DELIVERY");
            }

            @Override
            public void onLeftClick() {
            }
        });
    }


    /**
     * 处理订单：做处理就是接单，点击就传 RECEIVING
     *
     * @param id 订单id
     */
    private void showIsDispose(final String id, String classify) {
        // The right button asks the presenter to process the order with "RECEIVING"; the left
        // button just closes the dialog.
        new DialogUtils(this, R.string.order_dispose).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                mPresenter.disposeOrderNow(id, "RECEIVING");

            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    /**
     * 请求数据
     */
    private void getListForNet(boolean isRefresh) {
        // Nothing is requested when the keyword is empty, and isRefresh keeps its previous value.
        if (TextUtils.isEmpty(keyword)) {
            setRefreshComplete(0);
            showToast(R.string.no_write_query_keywords);
        } else {
            // Stored before the request so that setDataToListView and setRefreshComplete know
            // which mode the response belongs to.
            this.isRefresh = isRefresh;
            //获取一页40条数据
            if (isRefresh) {
                page = 0;
                mPresenter.getOrderListByKeyword(page, 40, classify, keyword, mPlatformId);
            } else {
                // The page advances before the request: after page 0, successive load-mores ask
                // for pages 1, 2 and so on, each with 40 rows.
                page++;
                mPresenter.getOrderListByKeyword(page, 40, classify, keyword, mPlatformId);
            }
        }

    }

    private void setDataToListView(List<OrderListModel> datas) {
        // An empty load-more page still lands here while the adapter holds rows, so a load-more
        // that returns nothing keeps the current list.
        if ((datas != null && datas.size() != 0) || (!isRefresh && adapter.getItemCount() != 0)) {
            setButtonVisibility(2);
            //隐藏错误VIEW
            mErrorlayout.hideAllLayout();
            if (datas != null) {
                // Passing the row count lets a short load-more page switch off further loading.
                setRefreshComplete(datas.size());
            }
            if (isRefresh) {
                // A refresh replaces the rows, while a load-more appends to them.
                adapter.clearAll();
                adapter.insertDataX(datas);
            } else {
                adapter.insertDataX(datas);
            }
        } else {
            //显示错误VIEW
            adapter.clearAll();
            mErrorlayout.setNoDataLayout(3);
            mErrorlayout.showAllLayout();
            setRefreshComplete(0);
            setButtonVisibility(1);

        }
    }

    /**
     * For example, a load-more returning 15 rows calls loadMoreComplete and then setNoMore(true),
     * while one returning 40 calls only loadMoreComplete; a refresh never sets no-more here.
     */
    private void setRefreshComplete(int size) {
        if (isRefresh) {
            mRecyclerView.refreshComplete();
            mRecyclerView.reset();
        } else {
            mRecyclerView.loadMoreComplete();
        }
        // The limit is 20 while the page size is 40, so a page of 20 to 39 rows still leaves
        // load-more enabled.
        if (size < 20 && !isRefresh) {//分页数据不够20条不显示loading more
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 操作成功后移除当前订单
     */
    public void delDate() {
        // Relies on the list not having changed between the button tap and the presenter's success
        // callback.
        adapter.delDateX(currentPosition);
        showToast(R.string.operation_success);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 隐藏键盘
        QMUIKeyboardHelper.hideKeyboard(mEditTitleSearch);
    }
    public  void closeInput(){
        // Uses the window's decor view rather than the edit field, so it works whichever view
        // holds focus.
        View view = getWindow().peekDecorView();
        //关闭键盘
        QMUIKeyboardHelper.hideKeyboard(view);
    }

    @Override
    public void onRefresh() {
        getListForNet(true);
    }

    @Override
    public void onLoadMore() {
        getListForNet(false);
    }


    @Override
    public void orderListFailure(boolean isCout) {
        // Existing rows stay visible on failure; the error layout is switched to type 0 only when
        // the list is empty.
        if (adapter.getItemCount() == 0) {
            mErrorlayout.setNoDataLayout(0);
        }

        // Stops the pull or load-more indicator that belongs to the failed request.
        setRefreshComplete(0);
    }

    @Override
    public void orderInfo(OrderInfo mOrderInfo) {

    }

    @Override
    public void cancelOrderFailure() {

    }

    @Override
    public void orderListSuccess(List<OrderListModel> orders) {
        // setDataToListView reads the isRefresh value that was set when this request was made.
        setDataToListView(orders);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check and reset are needed because views may already be cleared, and destroy is
        // then not called a second time.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
    }

    /**
     * This callback and the three after it handle success the same way, by removing the acted-on
     * row and showing a toast.
     */
    @Override
    public void disposeOrderNow(String id) {
        delDate();
    }

    @Override
    public void completeSend() {
        delDate();
    }

    @Override
    public void completeOrder() {
        delDate();
    }

    @Override
    public void cancelOrderSuccess() {
        delDate();
    }

    @Override
    public void shopConfirm() {
        showToast("订单完成");
        // Unlike the other success callbacks, confirming reloads from page 0 instead of removing
        // the row.
        getListForNet(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
