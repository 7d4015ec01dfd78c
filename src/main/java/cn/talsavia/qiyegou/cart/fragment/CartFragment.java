/*
 * Shows the shopping cart as a vlayout list and keeps it in step with the local cart database.
 * While visible it listens for EventBus events. Each time it is shown it either asks CartPresenter
 * to reload the cart from the server when logged in, or rebuilds from the database otherwise.
 * After a successful load, refresh2 rebuilds the DelegateAdapter with a sticky shop header, that
 * shop's goods and a spacer for each shop, followed by a section for failed goods. refresh then
 * recomputes the selected total, the select-all box, the empty state and which bottom bar shows.
 * Shop and goods adapters are cached per shop id and reused across rebuilds, and presenter
 * callbacks for cart operations trigger a fresh server reload.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.database.GoodsCart;
import cn.talrator.database.ShopBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.adapter.CartFailureAdapter;
import cn.talsavia.qiyegou.cart.adapter.CartGoodsNewAdapter;
import cn.talsavia.qiyegou.cart.adapter.CartShopAdapter;
import cn.talsavia.qiyegou.cart.adapter.CartSpaceAdapter;
import cn.talsavia.qiyegou.cart.model.DeliveryListBean;
import cn.talsavia.qiyegou.cart.model.VerifyBean;
import cn.talsavia.qiyegou.cart.presenter.CartPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 购物车界面
 */
@Route(path = "/QYG_Cart_Module/fragment/cart")
public class CartFragment extends BaseQYGFragment<CartMvpView, CartPresenter> implements CartMvpView, View.OnClickListener {

    @BindView(R2.id.rv_cart)
    RecyclerView mRvCart;

    @BindView(R2.id.tv_goods_submit)
    TextView mTvGoodsSubmit;
    @BindView(R2.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R2.id.cb_isSel)
    SmoothCheckBox mCbIsSel;
    @BindView(R2.id.rl_submit)
    RelativeLayout mRlSubmit;
    @BindView(R2.id.rl_delete)
    RelativeLayout mRlDelete;
    @BindView(R2.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R2.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.title_operator)
    TextView mTvEdit;
    @BindView(R2.id.title_back)
    ImageView mTvBack;
    @BindView(R2.id.title_name)
    TextView mTvName;
    @BindView(R2.id.button_delete)
    QMUIRoundButton mDeleteBtn;
    @BindView(R2.id.button_record)
    QMUIRoundButton mRecordBtn;

    /**
     * 已选商品的总数量
     */
    private int num = 0;
    /**
     * Argument key read in init and initView. When it is false, the status-bar spacer is sized to
     * the status bar height, and the back button's visibility is derived from it through
     * ViewUtils.isGone.
     */
    private static final String CART_KEY = "flag";


    /**
     * Last value passed to refresh2, handed back on later rebuilds; the shown code only stores and
     * forwards it.
     */
    private int flag = 0;
    /**
     * Root adapter of the list; refresh2 clears it and re-adds every section in order.
     */
    private DelegateAdapter mAdapter;
    /**
     * Holds the spacer adapter most recently added by refresh2.
     */
    private CartSpaceAdapter cartSpaceAdapter;
    /**
     * Header for the failed-goods section, created on first need and reused.
     */
    private CartFailureAdapter cartFailureAdapter;
    /**
     * Shop header adapters keyed by shop sid, kept so rebuilds reuse them and refresh(sid) can
     * update a single shop.
     */
    private ArrayMap<String, CartShopAdapter> shopMap = new ArrayMap<>();
    /**
     * Goods adapters keyed by shop sid; the key "-1" holds the failed-goods list.
     */
    private ArrayMap<String, CartGoodsNewAdapter> goodsMap = new ArrayMap<>();
    /**
     * Set by refresh to true only when every cart row is selected.
     */
    private boolean isAllSel = false;
    /**
     * Edit mode: when true, refresh shows the delete bar instead of the submit bar; onVisible
     * resets it to false.
     */
    private boolean isDel;
    /**
     * Size dialog, created lazily by refresh4 and reused for later events.
     */
    private GoodsSizeDialog1 mGoodsSizeDialog;


    @Override
    protected int setView() {
        return R.layout.qyg_fragment_home_cart;
    }

    @Override
    protected void init() {

        // The spacer is resized only when arguments exist and the flag is false; with no arguments
        // it keeps its inflated height.
        if (getArguments() != null && !getArguments().getBoolean(CART_KEY, false)) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getAct());
            view.setLayoutParams(layoutParams);
        }

        initView();


    }

    private void initView() {
        mTvEdit.setVisibility(View.GONE);

        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setEmptyImage(R.drawable.pic_empty_cart);
        // Retry runs the same load as onVisible: a server reload when logged in, otherwise a local
        // rebuild that shows the login hint.
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                if (mPresenter.getIsLogin()) {
                    refresh1();
                } else {
                    refresh2(flag);
                }
            }

            @Override
            public void onEmpty() {
                SystemUtils.isLogin();
            }
        });


        mTvName.setText("购物车");
        mTvBack.setOnClickListener(this);
        mCbIsSel.setOnClickListener(this);
        mTvGoodsSubmit.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mRecordBtn.setOnClickListener(this);
        mRecordBtn.setVisibility(View.GONE);
        mTvEdit.setOnClickListener(this);

        final VirtualLayoutManager manager = new VirtualLayoutManager(getAct());
        mRvCart.setLayoutManager(manager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps how many recycled holders the shared pool keeps for view types 1 to 4.
        viewPool.setMaxRecycledViews(1, 5);
        viewPool.setMaxRecycledViews(2, 8);
        viewPool.setMaxRecycledViews(3, 1);
        viewPool.setMaxRecycledViews(4, 5);
        mRvCart.setRecycledViewPool(viewPool);

        // The true argument tells vlayout that item view types are consistent across sub-adapters,
        // so holders can be shared through the pool above.
        mAdapter = new DelegateAdapter(manager, true);
        mRvCart.setAdapter(mAdapter);

        mRvCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // SmoothCheckBox.isAnimate is static, so scrolling turns animation off for every
                // box; rebound rows then change state without animating until the select-all click
                // turns it back on.
                SmoothCheckBox.isAnimate = false;
            }
        });

        if (getArguments() != null) {
            mTvBack.setVisibility(ViewUtils.isGone(!getArguments().getBoolean(CART_KEY)));
        } else {
            mTvBack.setVisibility(View.GONE);
        }
        // 三合一模式下始终显示返回按钮
        if (Preferences.getPreferences().isThreeInOne()) {
            mTvBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fragment隐藏时调用
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        // Subscribing is tied to visibility, so the @Subscriber methods below only receive events
        // while the fragment is shown; register and unregister must stay paired.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fragment 显示时调用
     */
    @Override
    public void onVisible() {
        super.onVisible();
        EventBus.getDefault().register(this);

        // Coming back to the screen always leaves edit mode and resets the label to match.
        isDel = false;
        mTvEdit.setText("编辑");

        if (mPresenter.getIsLogin()) {
            refresh1();
        } else {
            refresh2(flag);
        }
    }


    /**
     * 更新购物车中商品的数量
     */
    @Subscriber(tag = "cartRefresh3")
    private void refresh3(GoodsCart cart) {
        // Only the cart id and new quantity are sent; the list is not redrawn here.
        mPresenter.updateCartNum(cart.getCart_id(), cart.getNums());
    }

    /**
     * 弹出规格选择框以修改商品规格
     */
    @Subscriber(tag = "cartRefresh4")
    private void refresh4(final GoodsCart item) {
        // The dialog is created once, but its listener is replaced on every event, so a confirm
        // applies to the cart id of the latest item.
        if (mGoodsSizeDialog == null) {
            mGoodsSizeDialog = GoodsSizeDialog1.newInstance(true);
        }
        mGoodsSizeDialog.setOnConfirmClickListener(new GoodsSizeDialog1.OnConfirmClickListener() {
            @Override
            public void confirm(boolean addCart, SkuInfo selSkuInfo) {
                mPresenter.updateGoodsSize(item.getCart_id(), selSkuInfo);
            }
        });

        // A second event while the dialog is showing dismisses it instead of reopening. Otherwise
        // it is seeded from the cart row with quantity, stock, minimum buy and spec key, and
        // conversion() runs before the SkuInfo is handed to the dialog.
        if (!mGoodsSizeDialog.isAdded()) {
            SkuInfo skuInfo = new SkuInfo();
            skuInfo.setNum(item.getNums());
            skuInfo.setStock(item.getSku_num());
            skuInfo.setMinSaleNum(item.getMin_buy_nums());
            skuInfo.setSpidStr(item.getKey());
            skuInfo.conversion();
            mGoodsSizeDialog.setGid(item.getGid());
            mGoodsSizeDialog.setGoodsSize(skuInfo);
            mGoodsSizeDialog.show(getChildFragmentManager(), "GoodsSize");

        } else {
            mGoodsSizeDialog.dismiss();
        }
    }


    /**
     * 从服务器重新加载购物车数据
     */
    public void refresh1() {
        // Shows the loading state, then asks the presenter to load; the argument is whether the
        // state layout is hidden at that moment. The outcome comes back through cartListSuccess or
        // cartListFailure.
        mStateLayout.setLoadingState();
        mPresenter.getCartList(mStateLayout.getVisibility() == View.GONE);
    }


    /**
     * Switches edit mode and rebuilds, which makes refresh swap the bottom bars.
     */
    private void cartDel(boolean is) {
        isDel = is;
        refresh2(flag);
    }


    /**
     * 根据本地数据库重建购物车列表
     */
    @Subscriber(tag = "cartRefresh2")
    private void refresh2(int flag) {

        // Stored even when logged out, so later rebuilds pass the same value.
        this.flag = flag;

        // Logged out: shows the login hint and returns before the list or totals are touched.
        if (!mPresenter.getIsLogin()) {
            mStateLayout.setEmptyState();
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyHint("暂未登录，点击登录");
            return;
        }
        mStateLayout.setEmptyHint("购物车是空的，去添加点什么吧");

        if (mAdapter != null) {

            // Sections are re-added in database shop order. A shop with no rows from
            // loadAllGoodsCartSidList4 gets no section, but its adapters stay cached in the maps.
            mAdapter.clear();
            List<ShopBean> shopBeanList = DbUtil.getInstance().loadAllShop();
            for (int i = 0; i < shopBeanList.size(); i++) {
                ShopBean shopBean = shopBeanList.get(i);
                List<GoodsCart> goodsCartList = DbUtil.getInstance().loadAllGoodsCartSidList4(shopBean.getSid());

                if (goodsCartList.size() != 0) {
                    CartShopAdapter adapter = shopMap.get(shopBean.getSid());

                    if (adapter == null) {
                        StickyLayoutHelper layoutHelper = new StickyLayoutHelper();
                        layoutHelper.setBgColor(Color.WHITE);
                        adapter = new CartShopAdapter(getAct(), layoutHelper);
                        shopMap.put(shopBean.getSid(), adapter);
                    }
                    // The shop adapter is emptied and given just this one ShopBean; newData on the
                    // goods adapter replaces its rows.
                    adapter.clearAll();
                    adapter.insertData(shopBean);
                    mAdapter.addAdapter(adapter);

                    CartGoodsNewAdapter goodsAdapter = goodsMap.get(shopBean.getSid());
                    if (goodsAdapter == null) {
                        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                        layoutHelper.setBgColor(Color.WHITE);
                        goodsAdapter = new CartGoodsNewAdapter(getAct(), layoutHelper);
                        goodsMap.put(shopBean.getSid(), goodsAdapter);
                    }

                    goodsAdapter.newData(goodsCartList);
                    mAdapter.addAdapter(goodsAdapter);

                    // A new spacer adapter instance is added after every shop section.
                    cartSpaceAdapter = new CartSpaceAdapter(getAct(), new SingleLayoutHelper());
                    cartSpaceAdapter.insertData("");

                    mAdapter.addAdapter(cartSpaceAdapter);
                }
            }

            // Failed goods get their own block after all shops. The header receives the row count
            // as text, so 3 failed rows give "3". The goods adapter under "-1" is marked as
            // failure and has a 10dp bottom margin.
            List<GoodsCart> goodsCarts = DbUtil.getInstance().loadAllGoodsCartFailureList();
            if (goodsCarts.size() != 0) {
                if (cartFailureAdapter == null) {
                    cartFailureAdapter = new CartFailureAdapter(getAct(), new LinearLayoutHelper());
                }

                cartFailureAdapter.clearAll();
                cartFailureAdapter.insertData(String.valueOf(goodsCarts.size()));
                mAdapter.addAdapter(cartFailureAdapter);

                CartGoodsNewAdapter goodsAdapter = goodsMap.get("-1");

                if (goodsAdapter == null) {
                    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                    layoutHelper.setBgColor(Color.WHITE);
                    layoutHelper.setMarginBottom(QMUIDisplayHelper.dp2px(getAct(), 10));
                    goodsAdapter = new CartGoodsNewAdapter(getAct(), layoutHelper);
                    goodsMap.put("-1", goodsAdapter);
                }

                goodsAdapter.setFailure(true);
                goodsAdapter.newData(goodsCarts);
                mAdapter.addAdapter(goodsAdapter);
            }

            // A single full notify after all adapters have been added.
            mAdapter.notifyDataSetChanged();
        }

        // Recomputes totals and bars. Adapters are refreshed here only if a map entry is keyed
        // "0".
        refresh("0");

    }


    /**
     * 对相应的店铺或者商品进行局部刷新
     *
     * @param sid
     */
    @Subscriber(tag = "cartRefresh")
    private void refresh(String sid) {

        // Partial update: reloads that shop's goods and shop bean if their adapters exist. An
        // unknown sid skips both, but the totals below are still recomputed.
        CartGoodsNewAdapter goodsAdapter = goodsMap.get(sid);
        if (goodsAdapter != null) {
            goodsAdapter.newData(DbUtil.getInstance().loadAllGoodsCartSidList4(sid));
        }

        CartShopAdapter shopAdapter = shopMap.get(sid);
        if (shopAdapter != null) {
            shopAdapter.newData(DbUtil.getInstance().loadShopBeanSid(sid));
        }

        float price = 0.0f;

        num = 0;

        List<GoodsCart> goodsCartList = DbUtil.getInstance().loadAllGoodsCartSidList1();
        for (GoodsCart goodsCart : goodsCartList) {

            // Rows with status 0, a nonzero is_del, or not selected are left out. For example,
            // selected rows priced "12.5" with quantity 2 and "3" with quantity 1 give a price of
            // 28.0 and num 3, so the button reads 结算(3).
            if (goodsCart.getStatus() == 0 || goodsCart.getIs_del() != 0 || !goodsCart.getIsSel()) {
                continue;
            }

            price += TextFormat.toFloat(goodsCart.getPrice()) * goodsCart.getNums();
            num += goodsCart.getNums();
        }

        // With nothing selected, the submit button is disabled and greyed.
        if (num == 0) {
            mTvGoodsSubmit.setEnabled(false);
            mTvGoodsSubmit.setBackgroundResource(R.color.qyg_main_color_disable);
        } else {
            mTvGoodsSubmit.setEnabled(true);
            mTvGoodsSubmit.setBackgroundResource(R.color.qyg_main_color);
        }

        mTvGoodsPrice.setText(StringUtils.formatPrice(price));
        mTvGoodsSubmit.setText(TextUtils.concat("结算(", String.valueOf(num), ")"));

        List<GoodsCart> goodsCartLists = DbUtil.getInstance().loadAllGoodsCartList();
        if (!goodsCartLists.isEmpty()) {
            // The loop stops at the first unselected row, so isAllSel stays true only if every row
            // is selected. With no rows, neither the flag nor the checkbox changes.
            for (GoodsCart goodsCart : goodsCartLists) {
                if (!goodsCart.getIsSel()) {
                    isAllSel = false;
                    break;
                } else {
                    isAllSel = true;
                }
            }

            // The checkbox is set only when it differs, and the second argument asks for an
            // animated change.
            if (mCbIsSel.isChecked() != isAllSel) {
                mCbIsSel.setChecked(isAllSel, true);
            }
        }

        // Empty only when there are no shops and no failed goods. A shop with no goods rows still
        // counts as content here.
        if (DbUtil.getInstance().loadAllShop().isEmpty() && DbUtil.getInstance().loadAllGoodsCartFailureList().isEmpty()) {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyState();
            mTvEdit.setVisibility(View.GONE);
            mLlGroup.setVisibility(View.INVISIBLE);
        } else {
            mTvEdit.setVisibility(View.VISIBLE);
            mLlGroup.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.GONE);
            mStateLayout.setEmptyState();
        }


        if (isDel) {
            mRlSubmit.setVisibility(View.GONE);
            mRlDelete.setVisibility(View.VISIBLE);
        } else {
            mRlSubmit.setVisibility(View.VISIBLE);
            mRlDelete.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The branch is picked from the label text, so the label and isDel must stay in step;
        // onVisible resets both.
        if (id == R.id.title_operator) {
            if ("编辑".equals(mTvEdit.getText().toString())) {
                mTvEdit.setText("完成");
                cartDel(true);
            } else {
                mTvEdit.setText("编辑");
                cartDel(false);
            }
        } else if (id == R.id.title_back) {
            getAct().finish();
        } else if (id == R.id.tv_goods_submit) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Order_Module/activity/orderSubmitNew");
        } else if (id == R.id.button_delete) {
            // num comes from the last refresh and gates both delete and favourite.
            if (num == 0) {
                showToast("您还没有选择商品哦");
                return;
            }
            deleteHintDialog();
        } else if (id == R.id.button_record) {
            if (num == 0) {
                showToast("您还没有选择商品哦");
                return;
            }
            recordHintDialog();
        } else if (id == R.id.cb_isSel) {
            SmoothCheckBox.isAnimate = true;
            // Writes the opposite of the box's current state to all rows, then rebuilds; refresh
            // sets the box from the database afterwards.
            DbUtil.getInstance().saveGoodsCartList(!mCbIsSel.isChecked());
            refresh2(flag);


        }
    }


    private void recordHintDialog() {
        DialogUtils dialogUtils = new DialogUtils(getAct(), "当前选中的商品收藏成功后，将从购物车删除，请您确认。", "确认");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Builds parallel lists, so index i in gids and cartIds refers to the same cart
                // row.
                List<GoodsCart> goodsCarts = DbUtil.getInstance().loadAllGoodsCartSidList1();
                int length = goodsCarts.size();
                ArrayList<String> gids = new ArrayList<>();
                ArrayList<String> cartIds = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    gids.add(goodsCarts.get(i).getGid());
                    cartIds.add(goodsCarts.get(i).getCart_id());
                }

                mPresenter.setRecordAndDelete(gids, cartIds);
            }
        });
    }

    private void deleteHintDialog() {
        DialogUtils dialogUtils = new DialogUtils(getAct(), "是否删除所选商品？", "删除");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                List<GoodsCart> goodsCarts = DbUtil.getInstance().loadAllGoodsCartSidList1();
                int length = goodsCarts.size();
                ArrayList<String> cartIds = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    cartIds.add(goodsCarts.get(i).getCart_id());
                }
                // Sends the selected-row ids with true; the failed-goods dialog below sends the
                // failed ids with false.
                mPresenter.cartDeleteNew(cartIds, true);
            }
        });
    }

    /**
     * Triggered by the "failureGoods" event; on confirm it deletes every row in the failed-goods
     * list.
     */
    @Subscriber(tag = "failureGoods")
    private void hintFailureDialog(String remindInfo) {
        DialogUtils dialogUtils = new DialogUtils(getAct(), "是否清空失效商品？", "删除");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                List<GoodsCart> goodsCarts = DbUtil.getInstance().loadAllGoodsCartFailureList();
                int length = goodsCarts.size();
                ArrayList<String> cartIds = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    cartIds.add(goodsCarts.get(i).getCart_id());
                }
                mPresenter.cartDeleteNew(cartIds, false);
            }
        });
    }


    /**
     * Stores isUseMd under CART_KEY, the value init and initView read back.
     */
    public static CartFragment newInstance(boolean isUseMd) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(CART_KEY, isUseMd);
        CartFragment cartFragment = new CartFragment();
        cartFragment.setArguments(bundle);
        return cartFragment;
    }


    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter();
    }

    @Override
    public void operationCartSuccess() {
        // Success and failure both reload from the server, so the list ends up matching server
        // state either way.
        refresh1();
    }

    @Override
    public void operationCartFailure() {
        refresh1();
    }


    @Override
    public void cartListSuccess() {
        // After a server load, the list is rebuilt from the database with the stored flag.
        refresh2(flag);
    }

    @Override
    public void cartListFailure() {
        // On failure the list is emptied and the error state shown; its retry runs the onError
        // handler set in initView.
        mAdapter.clear();
        mStateLayout.setErrorState();
        mStateLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void getDeliveryList(List<DeliveryListBean> deliveryListBeanList) {
        // A null or empty delivery list goes straight to order submission; otherwise the ids are
        // joined with commas, so 5, 8 and 9 give "5,8,9", and checked against the stored shop id.
        if (deliveryListBeanList==null||deliveryListBeanList.size() == 0) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Order_Module/activity/orderSubmitNew");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < deliveryListBeanList.size(); i++) {
            builder.append(deliveryListBeanList.get(i).getId());
            if (i < deliveryListBeanList.size() - 1) {
                builder.append(",");
            }
        }
        mPresenter.getCartsSumVerify(QYGPreferences.getPreferences().getShopId(), builder.toString());

    }

    @Override
    public void getCartsSumVerify(VerifyBean verifyBean) {
        // Only the exact string "true" opens order submission; any other flag, including null,
        // shows the sync toast instead.
        if ("true".equals(verifyBean.getFlag())) {
            RouterCommonUtils.startNoParameterActivity("/QYG_Order_Module/activity/orderSubmitNew");
        } else {
            showToast("配送单商品尚未同步完成，请稍后刷新购物车页面");
        }
    }

    @Override
    public void onDestroyView() {

        // Dropping the reference before the view is destroyed makes refresh4 create a fresh dialog
        // next time.
        if (mGoodsSizeDialog != null) {
            mGoodsSizeDialog = null;
        }

        super.onDestroyView();
    }
}
