/*
 * Shows a shop's goods list with category navigation, stock and shelf-status filters, buy-type
 * filters, batch shelf and stock operations, drag-free manual ordering and barcode import. init
 * binds the list and filters and asks the presenter for the user's goods permission. The
 * getUserPermiss callback then requests the category tree and wires the remaining listeners.
 * setGoodsTypes builds the category adapters, picks an initial pid and calls getGoodsList, whose
 * page comes back through getGoodsListByStateSuccess into setDataToListView. All list requests
 * read the shared filter fields pid, goodsStutas, goodsStock, buy_type, shopType and offset, and
 * the rendering reads isRefresh, goodsType and mIsEditMode, so these must be set before
 * getGoodsList is called.
 */
package cn.talrator.goods.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ad.lp.scan_code_old_model.ScanCodeMode;
import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.base.utils.scan.ExpressScanCodeMangerUtils;
import cn.talrator.goods.R;
import cn.talrator.goods.activity.AddOrEditGoodsNewActivity;
import cn.talrator.goods.activity.GoodsClassifyListActivity;
import cn.talrator.goods.activity.GoodsSearchNewActivity;
import cn.talrator.goods.adapter.ChildCategoryAdapter;
import cn.talrator.goods.adapter.ExpandableListViewAdapter;
import cn.talrator.goods.adapter.GoodsListAdapterNew;
import cn.talrator.goods.adapter.ParentCategoryAdapter;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.goods.moudle.GoodsListInfo;
import cn.talrator.goods.moudle.GoodsNum;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.presenter.GoodsHoneNewFragmentPresenter;
import cn.talrator.goods.view.DialogPiLiangSku;
import cn.talrator.goods.view.GoodsHomeNewFragmentMvpView;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSetting;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the XRecyclerView loading listener so that pull-to-refresh and scroll-to-end call
 * onRefresh and onLoadMore, and the MVP view interface so that the presenter can push permission,
 * category, list, status-save and scan results back into this fragment.
 */
@Route(path = "/goodsModule/fragment/goodsHome")
public class GoodsHomeNewFragment extends MVPBaseFragment<GoodsHomeNewFragmentMvpView, GoodsHoneNewFragmentPresenter> implements XRecyclerView.LoadingListener, GoodsHomeNewFragmentMvpView {
    /**
     * 跳转添加页面
     */
    private static final int ADD_GOODS = 1001;
    /**
     * Request code for the scan screen; its result carries the scanned text under the "text"
     * extra, which is passed on to importGoodsCategory.
     */
    private static final int SCAN_CODE = 1002;
    /**
     * Request code for the search screen; a successful result is forwarded unchanged to this
     * fragment's own activity, which is then finished.
     */
    private static final int SHARE_CHECK_GOODS = 1003;
    /**
     * Value of the "TYPE" extra that opens the add/edit goods screen in add mode; it is used both
     * in intents and in router navigation.
     */
    public static final int TYPE_FROM_ADD = 0;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.f3)
    ImageView imGoodsSearch;
    @BindView(R.id.clerk_order_errorlayout)
    LinearLayout clerkOrderErrorlayout;
    @BindView(R.id.errorlayout)
    ErrorLayout errorlayout;
    @BindView(R.id.layout_no_goods)
    TextView layoutNoGoods;
    @BindView(R.id.layout_batch_choose)
    LinearLayout layoutBatchChoose;
    @BindView(R.id.btn_create_goods)
    Button mBtnCreateGoods;
    @BindView(R.id.btn_scan_goods)
    Button mBtnScanGoods;
    @BindView(R.id.title_add)
    ImageView titleAdd;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.merchant_shop_type_text)
    LinearLayout merchantShopTypeText;
    @BindView(R.id.merchant_goods_paixu)
    TextView merchantGoodsPaixu;
    @BindView(R.id.merchant_goods_paixu2)
    TextView merchantGoodsPaixu2;
    @BindView(R.id.merchant_goods_radiobtn_allgoods)
    RadioButton merchantGoodsRadiobtnAllgoods;
    @BindView(R.id.merchant_goods_radiobtn_upgoods)
    RadioButton merchantGoodsRadiobtnUpgoods;
    @BindView(R.id.merchant_goods_group)
    RadioGroup merchantGoodsGroup;
    @BindView(R.id.merchant_goods_nums)
    TextView merchantGoodsNums;
    @BindView(R.id.merchant_saoyisao_close)
    ImageView merchantSaoyisaoClose;
    @BindView(R.id.merchant_goods_buytype_rb1)
    CheckBox merchantGoodsBuytypeRb1;
    @BindView(R.id.merchant_goods_buytype_rb2)
    CheckBox merchantGoodsBuytypeRb2;
    @BindView(R.id.merchant_goods_buytype_rb3)
    CheckBox merchantGoodsBuytypeRb3;
    @BindView(R.id.merchant_goods_select_all)
    CheckBox merchantGoodsSelectAll;
    @BindView(R.id.merchant_goods_select_baocun)
    CheckBox merchantGoodsSelectBaocun;
    @BindView(R.id.merchant_googs_operate)
    TextView merchantGoogsOperate;
    @BindView(R.id.merchant_goods_select_off)
    CheckBox merchantGoodsSelectOff;
    @BindView(R.id.merchant_shop_goods_edit_rel)
    RelativeLayout merchantShopGoodsEditRel;
    @BindView(R.id.expandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.rb_all_good)
    RadioButton mRbAll;
    @BindView(R.id.rb_put_on_shelf_goods)
    RadioButton mRbPutOn;
    @BindView(R.id.rb_off_shelf_goods)
    RadioButton mRbPutOff;
    @BindView(R.id.rb_empty_goods)
    RadioButton mRbEmptyGoods;
    @BindView(R.id.goods_status_group)
    RadioGroup mGoodsStatusGroup;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_parent_category)
    RecyclerView mRvParentCategory;
    @BindView(R.id.rv_second_category)
    RecyclerView mRvSecondCategory;
    @BindView(R.id.btn_batch)
    TextView mTvBatch;
    @BindView(R.id.im_down)
    TextView mTvDown;
    @BindView(R.id.im_up)
    TextView mTvUp;
    @BindView(R.id.im_all)
    TextView mTvAll;
    @BindView(R.id.ll_batch)
    LinearLayout mLlBatch;
    @BindView(R.id.vew_stute)
    View mVewStute;
    @BindView(R.id.tv_manage_classify)
    TextView mTvMangeClassify;
    /**
     * Adapter for the vertical first-level category column; its click handler also rebuilds the
     * second-level grid.
     */
    private ParentCategoryAdapter mParentCategoryAdapter;
    /**
     * Adapter for the three-column second-level category grid; its contents are replaced each time
     * a different parent category is chosen.
     */
    private ChildCategoryAdapter mSecondCategoryAdapter;
    private QMUIListPopup mListPopup;
    /**
     * Resource id of the buy-type checkbox that is currently checked, or 0 when none is checked.
     */
    private int type;
    private GoodsListAdapterNew adapter;
    private GoodsListAdapterNew.MyClickListener listener;
    /**
     * Sort type sent with each category request; both tabs of merchantGoodsGroup set it to "1".
     */
    private String type_ = "1";
    /**
     * Last page returned by the server, not the whole list, because each success callback
     * overwrites it; the sort button works on this page.
     */
    private List<GoodsInfo> goodsInfolist;
    /**
     * Tab status of merchantGoodsGroup: "" for all goods and "1" for the second tab; it is copied
     * into adapter.tab_status and it disables detail navigation on item click.
     */
    private String status = "";
    /**
     * Zero-based page index sent to the presenter; a refresh resets it to 0 and each load-more
     * raises it by one before the request is sent.
     */
    private int offset = 0;
    /**
     * Shelf-status filter sent with list requests: "" for no filter, "3" for the on-shelf tab and
     * "5" for the off-shelf tab.
     */
    private String goodsStutas = "";
    /**
     * Stock filter sent with list requests; the status tabs set it to "" or to "0" for the
     * empty-stock tab, so the initial "1" only lasts until a tab is checked.
     */
    private String goodsStock = "1";
    /**
     * True while the latest list request is a refresh rather than a load-more; setDataToListView
     * and setRefreshComplete use it to decide whether to clear the list and which loading
     * indicator to stop.
     */
    private boolean isRefresh = true;
    /**
     * Selects the empty-list placeholder in setDataToListView: 0 shows no-data layout 1, and any
     * other value shows layout 100.
     */
    private int state = 0;
    /**
     * Category tree as used by the expandable list; group and child positions from its callbacks
     * index straight into it.
     */
    private List<GoodsTypes> list;
    /**
     * Buy-type filter sent with list requests: "0" for none, otherwise "2", "1" or "3" according
     * to which buy-type checkbox is checked.
     */
    private String buy_type = "0";
    /**
     * Selected category id sent with list requests; "-1" is also the id given to the synthetic
     * "综合" category that setGoodsTypes inserts.
     */
    private String pid = "-1";
    /**
     * Shop type sent with list requests; init sets it to "2" when the account's shopTypeCode is
     * "1002" and to "1" otherwise, and setGoodsTypes prepends the "综合" category only for "2".
     */
    private String shopType = "2";
    /**
     * Tracks whether the batch-operation label shows its up arrow; the label click toggles it and
     * dismissing the popup resets it to false.
     */
    private boolean piliang = false;
    /**
     * Popup offering batch on-shelf and off-shelf; it is created on first use and reused after
     * that.
     */
    private QMUIListPopup mListPopup1;
    /**
     * Batch mode that drives the rendering and btnOperateList: "" for none, "1" for on-shelf, "2"
     * for off-shelf and "3" for stock.
     */
    private String goodsType = "";
    /**
     * Select-all state of the batch bar's mTvAll button, kept apart from the
     * merchantGoodsSelectAll checkbox.
     */
    private boolean isSelectAll;
    private List<GoodsTypes> mParentCategoryList;
    /**
     * Last scanned code; it is sent to importGoodsCategory and later passed to the add/edit screen
     * as "scanCode".
     */
    private String mScanCode;
    /**
     * True while the batch bar is shown; outside this mode setDataToListView hides the selection
     * markers on every item.
     */
    private boolean mIsEditMode;
    /**
     * Read from the "isShare" argument; in this mode a tap returns the goods item to the calling
     * activity instead of changing its status or opening its detail page.
     */
    private boolean mIsShareMode;
    private Account mAccount;
    /**
     * Select-all icons for mTvAll; their bounds are set in init because setCompoundDrawables draws
     * a drawable at its own bounds, and without them it would be drawn at zero size.
     */
    private Drawable mImgOff;
    private Drawable mImgOn;
    private ExpandableListViewAdapter mExpandableListViewAdapter;


    @Override
    protected int setView() {
        return R.layout.goods_selling_new;
    }

    @Override
    protected void init() {
        // Cached account; btnOperateList reads its shopTypeCode and shopId, while other methods
        // read the account again from preferences.
        mAccount = ShopPreferences.getPreferences().getAccount();
        Resources resources = getResources();
        mImgOff = resources.getDrawable(R.drawable.check_all_unchecked);
        mImgOn = resources.getDrawable(R.drawable.check_all_select);
        mImgOff.setBounds(0, 0, mImgOff.getMinimumWidth(),
                mImgOff.getMinimumHeight());
        mImgOn.setBounds(0, 0, mImgOn.getMinimumWidth(), mImgOn.getMinimumHeight());

        Bundle extras = getArguments();
        // Both arguments are optional: with no bundle, share mode is off and the first status tab
        // is selected.
        mIsShareMode = (extras != null && extras.getBoolean("isShare"));// 进入分享商品的选择页面
        int index = (extras != null ? extras.getInt("position", 0) : 0);
        mRvParentCategory.setLayoutManager(new LinearLayoutManager(getAct()));
        mRvSecondCategory.setLayoutManager(new GridLayoutManager(getAct(), 3));
        mRvSecondCategory.setHasFixedSize(true);
        mRvSecondCategory.setNestedScrollingEnabled(false);
        // Sets up the goods list with a vertical layout and a down-arrow icon through the shared
        // XRecyclerView helper.
        XRecyclerViewSetting.unifySet(getActivity(), recyclerView, LinearLayoutManager.VERTICAL, R.drawable.iconfont_downgrey, null);
        // Shop type code "1002" shows the category-management entry and hides the third buy-type
        // checkbox; every other code does the reverse.
        if ("1002".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            mTvMangeClassify.setVisibility(View.VISIBLE);
            shopType = "2";
            merchantGoodsBuytypeRb3.setVisibility(View.INVISIBLE);
        } else {
            shopType = "1";
            merchantGoodsBuytypeRb3.setVisibility(View.VISIBLE);
            mTvMangeClassify.setVisibility(View.GONE);
        }
        initTitle();

        // Each status tab maps to a pair of goodsStutas and goodsStock, then clears the list and
        // fetches page 0. Example: the empty-stock tab sends goodsStutas "" and goodsStock "0".
        // The adapter null check is needed because the switch below can fire this listener before
        // the adapter is created.
        mGoodsStatusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_all_good) {
                    goodsStutas = "";
                    goodsStock = "";
                } else if (checkedId == R.id.rb_put_on_shelf_goods) {
                    goodsStutas = "3";
                    goodsStock = "";
                } else if (checkedId == R.id.rb_off_shelf_goods) {
                    goodsStutas = "5";
                    goodsStock = "";
                } else if (checkedId == R.id.rb_empty_goods) {
                    goodsStutas = "";
                    goodsStock = "0";
                }
                if (adapter != null) {
                    adapter.clearAll();
                }
                getGoodsList(true);
            }
        });
        // The "position" argument picks the initial tab; values outside 0 to 3 leave the tab as
        // the layout sets it.
        switch (index) {
            case 0:
                mRbAll.setChecked(true);
                break;
            case 1:
                mRbPutOn.setChecked(true);
                break;
            case 2:
                mRbPutOff.setChecked(true);
                break;
            case 3:
                mRbEmptyGoods.setChecked(true);
                break;
        }
        // Handles the per-item action button. In share mode the tapped item is returned under
        // "data" with RESULT_OK and the activity finishes. Otherwise status 1 asks the presenter
        // to set false and status 0 to set true, and any other status is ignored.
        listener = new GoodsListAdapterNew.MyClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                if (mIsShareMode) {
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) adapter.getGoodsList().get(position));
                    getAct().setResult(Activity.RESULT_OK, intent);
                    getAct().finish();
                } else {
                    if (adapter.getGoodsList() != null && adapter.getGoodsList().size() > 0) {
                        if (adapter.getGoodsList().get(position).status == 1) {
                            mPresenter.setGoodsStatusSave2(adapter.getGoodsList().get(position).id, false, position);
                        } else if (adapter.getGoodsList().get(position).status == 0) {
                            mPresenter.setGoodsStatusSave2(adapter.getGoodsList().get(position).id, true, position);
                        }
                    }
                }
            }
        };
        adapter = new GoodsListAdapterNew(getActivity(), mIsShareMode, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // An empty pull text and a "all loaded" footer text; the footer appears once
        // setNoMore(true) is called from setDataToListView.
        recyclerView.setFootViewText("", "已全部加载完");
        recyclerView.setLimitNumberToCallLoadMore(2);
        // Starts the startup chain: the permission result arrives through getUserPermiss(boolean),
        // which loads the categories and wires the listeners.
        mPresenter.getUserPermiss(UserClerkPermiss.GOODS_PERMISSION_ID.getId());
    }

    /**
     * Sizes the placeholder view to the status bar height so the title area sits below the status
     * bar.
     */
    private void initTitle() {
        ViewGroup.LayoutParams layoutParams = mVewStute.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mVewStute.setLayoutParams(layoutParams);
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    //权限
    @Override
    public void getUserPermiss(boolean tasl) {
        XLog.d("有权限");
        rlRoot.setVisibility(View.VISIBLE);
        clerkOrderErrorlayout.setVisibility(View.GONE);
        mPresenter.getAllSortGoodsTypeNew(type_, status);
        setListener();
    }

    /**
     * Opens the add screen for a result; ADD_GOODS makes onActivityResult refresh the list
     * whatever the result code is.
     */
    private void toAddGoods() {
        Intent intent = new Intent(getContext(), AddOrEditGoodsNewActivity.class);
        intent.putExtra("TYPE", TYPE_FROM_ADD);
        intent.putExtra("isScan", false);
        startActivityForResult(intent, ADD_GOODS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen refreshes the list on any result code, while the scan and search results
        // are used only on RESULT_OK.
        if (requestCode == ADD_GOODS) {
            getGoodsList(true);
        } else if (requestCode == SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mScanCode = data.getStringExtra("text");
                mPresenter.importGoodsCategory(mScanCode);
            }
        } else if (requestCode == SHARE_CHECK_GOODS) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("data", data.getSerializableExtra("data"));
                getAct().setResult(Activity.RESULT_OK, intent);
                getAct().finish();
            }
        }
        // The scanner helper's flow matches only when both the request code and the result code
        // equal the helper's request code; the code is then read from the "data" extra, unlike the
        // "text" extra used for SCAN_CODE. This check runs after the chain above, separately from
        // it.
        int requestCodeScanCodeManger = ExpressScanCodeMangerUtils.newInstance().requestCode;
        if (requestCodeScanCodeManger == requestCode && resultCode == requestCodeScanCodeManger) {
            ExpressScanCodeMangerUtils.getType(resultCode, data);
            mScanCode = data.getStringExtra("data");
            mPresenter.importGoodsCategory(mScanCode);
        }
    }

    /**
     * Wires every click and check listener; it runs on each permission callback, and the
     * setOn...Listener calls replace the previous listeners rather than adding to them.
     */
    private void setListener() {
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAct().onBackPressed();
            }
        });
        // Toggles batch edit mode. Leaving the mode resets select-all and goodsType, re-renders
        // the current items without markers and then refetches page 0. Entering the mode sets
        // goodsType "1" and re-renders the same items with markers shown, without fetching again.
        mTvBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsEditMode) {
                    mTvBatch.setText("批量处理");
                    mIsEditMode = false;
                    mLlBatch.setVisibility(View.GONE);
                    merchantGoodsSelectAll.setChecked(false);
                    isSelectAll = false;
                    mTvAll.setCompoundDrawables(null, mImgOff, null, null);
                    goodsType = "";
                    // The items are copied before clearAll so that the re-render still has them;
                    // setDataToListView then adds them back with the new marker flags.
                    ArrayList<GoodsInfo> dataSource = new ArrayList<>(adapter.getDataSource());
                    adapter.clearAll();
                    setDataToListView(dataSource, goodsType);
                    adapter.notifyDataSetChanged();
                    getGoodsList(true);
                } else {
                    mTvBatch.setText("取消");
                    mIsEditMode = true;
                    mLlBatch.setVisibility(View.VISIBLE);
                    goodsType = "1";
                    ArrayList<GoodsInfo> dataSource = new ArrayList<>(adapter.getDataSource());
                    adapter.clearAll();
                    setDataToListView(dataSource, goodsType);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Batch off-shelf: goodsType "2" makes btnOperateList send a false status for the selected
        // items.
        mTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsType = "2";
                btnOperateList();
            }
        });

        // Batch on-shelf: goodsType "1" makes btnOperateList send a true status.
        mTvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsType = "1";
                btnOperateList();
            }
        });

        // Flips the batch bar's own select-all state, marks every loaded item to match and swaps
        // the icon.
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                selectAllList(isSelectAll);
                mTvAll.setCompoundDrawables(null, isSelectAll ? mImgOn : mImgOff, null, null);
            }
        });


        merchantGoodsSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllList(merchantGoodsSelectAll.isChecked());
            }
        });

        mTvMangeClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, GoodsClassifyListActivity.class));
            }
        });

        merchantGoodsSelectBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOperateList();
            }
        });

        // Closes the old batch panel: it restores the label, arrow and gray color, hides the
        // panel, clears select-all and goodsType, and refetches page 0 so the markers disappear.
        merchantGoodsSelectOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merchantGoogsOperate.setText("批量操作");
                Drawable nav_up = getResources().getDrawable(R.drawable.xia);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                merchantGoogsOperate.setTextColor(getActivity().getResources().getColor(R.color.gray));
                merchantShopGoodsEditRel.setVisibility(View.GONE);
                merchantGoodsSelectAll.setChecked(false);
                goodsType = "";
                getGoodsList(true);
            }
        });

        TypeCheckBoxListener listener = new TypeCheckBoxListener();
        merchantGoodsBuytypeRb1.setOnCheckedChangeListener(listener);
        merchantGoodsBuytypeRb2.setOnCheckedChangeListener(listener);
        merchantGoodsBuytypeRb3.setOnCheckedChangeListener(listener);
        // Detail navigation is skipped in share mode and on the "1" tab; otherwise the tapped
        // item's id is sent to the detail route with empty category ids.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mIsShareMode && !status.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getGoodsList().get(position).id);
                    bundle.putString("goodsCategoryId", "");
                    bundle.putString("ShareMoneyCategoryId", "");
                    RouterCommonUtils.startParamsActivity("/sharemoneyModule/activity/ShareMoneyGoodsDetileActivity", bundle);
                }
            }
        });
        errorlayout.hideAllLayout();
        // Toggles the arrow between up and down, clears select-all and opens the batch popup;
        // dismissing the popup always sets the arrow back down.
        merchantGoogsOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!piliang) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.shang);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    piliang = true;
                } else {
                    Drawable nav_up = getResources().getDrawable(R.drawable.xia);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    piliang = false;
                }
                merchantGoodsSelectAll.setChecked(false);
                showPopup();
            }
        });
        // Selecting a group also selects its first child, and pid becomes that child's id, or the
        // group's own id when it has no children. Returning false keeps the default expand and
        // collapse behavior.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mExpandableListViewAdapter.setSelectPosition(groupPosition);
                mExpandableListViewAdapter.setSelectChildsPosition(groupPosition, 0);
                pid = list.get(groupPosition).getId();
                if (list.get(groupPosition).getSon() != null&&list.get(groupPosition).getSon().size()>0) {
                    pid = list.get(groupPosition).getSon().get(0).getId();
                }
                getGoodsList(true);
                return false;
            }
        });

        // Collapses every other group so that only one group is open at a time.
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //当打开新的条目的时候,将其他的条目关闭,只展示一个条目
                for (int i = 0; i < mExpandableListViewAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        mExpandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // A child click loads that child's category; the group and child positions index into
        // list, which setGoodsTypes gave to the adapter.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                Log.e("GoodsHomeNewFragment", "groupPosition=" + groupPosition + ",childPosition=" + childPosition);
                pid = list.get(groupPosition).getSon().get(childPosition).getId();
                mExpandableListViewAdapter.setSelectChildsPosition(groupPosition, childPosition);
                getGoodsList(true);
                return false;
            }

        });
        // Both tabs reset type_ to "1" and reload the category tree with the new status. The "1"
        // tab hides the add button and both sort buttons, and so does the "all" tab apart from
        // leaving the add button visible.
        merchantGoodsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.merchant_goods_radiobtn_allgoods) {
                    status = "";
                    type_ = "1";
                    adapter.tab_status = status;
                    mPresenter.getAllSortGoodsTypeNew(type_, status);
                    merchantGoodsPaixu.setVisibility(View.GONE);
                    titleAdd.setVisibility(View.VISIBLE);
                    merchantGoodsPaixu2.setVisibility(View.GONE);
                } else if (checkedId == R.id.merchant_goods_radiobtn_upgoods) {
                    status = "1";
                    type_ = "1";
                    adapter.tab_status = status;

                    mPresenter.getAllSortGoodsTypeNew(type_, status);
                    merchantGoodsPaixu.setVisibility(View.GONE);
                    titleAdd.setVisibility(View.GONE);
                    merchantGoodsPaixu2.setVisibility(View.GONE);
                }
            }
        });
        // Enters sort mode: on the "1" tab each item of the last fetched page gets its top-move
        // control, and the page is re-rendered with no batch mode. Without a fetched page it only
        // shows a toast.
        merchantGoodsPaixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始排序
                if (goodsInfolist == null) {
                    showToast("暂无商品！");
                    return;
                }
                for (int i = 0; i < goodsInfolist.size(); i++) {
                    if (adapter.tab_status.equals("1")) {
                        goodsInfolist.get(i).isToPShow = true;
                    }
                }
                setDataToListView(goodsInfolist, "");
                adapter.refresh();
                merchantGoodsPaixu.setVisibility(View.GONE);
                merchantGoodsPaixu2.setVisibility(View.VISIBLE);
            }
        });
        // Leaves sort mode and sends the ids in their current list order to the presenter.
        // Example: with items a, b, c shown in that order, goodsTopPaiXu receives [a, b, c].
        merchantGoodsPaixu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merchantGoodsPaixu.setVisibility(View.GONE);
                merchantGoodsPaixu2.setVisibility(View.GONE);
                for (int i = 0; i < adapter.getGoodsList().size(); i++) {
                    if (adapter.tab_status.equals("1")) {
                        adapter.getGoodsList().get(i).isToPShow = false;
                    }
                }
                adapter.refresh();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < adapter.getGoodsList().size(); i++) {
                    list.add(adapter.getGoodsList().get(i).id);
                }
                mPresenter.goodsTopPaiXu(list);
            }
        });
        // Opens search with the share flag; a choice made there comes back through
        // SHARE_CHECK_GOODS and is forwarded to this fragment's caller.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsSearchNewActivity.class);
                intent.putExtra("isShare", mIsShareMode);
                startActivityForResult(intent, SHARE_CHECK_GOODS);
            }
        });
        // The error layout's button opens the add screen for a result, so a goods item created
        // there refreshes the list on return.
        errorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                toAddGoods();
            }
        });
        // This path uses the router without a result, so unlike toAddGoods it does not trigger a
        // refresh through onActivityResult.
        mBtnCreateGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.getARouter("/goodsModule/activity/goodsAddOrEdit")
                        .withInt("TYPE", TYPE_FROM_ADD)
                        .withBoolean("isScan", false)
                        .navigation();
            }
        });
        mBtnScanGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanActivity();
            }
        });
    }

    /**
     * The scanner starts only after storage and camera permissions are granted. It uses bar-code
     * mode and the helper's request code, so its result reaches the helper branch of
     * onActivityResult. A denied permission does nothing.
     */
    private void startScanActivity() {
        PermissionUtil.with(getAct())
                .setRxPermissions(new RxPermissions(this))
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        ExpressScanCodeMangerUtils.newInstance().startIntentFragment
                                (GoodsHomeNewFragment.this, ScanCodeMode.BAR_CODE, ExpressScanCodeMangerUtils.newInstance().requestCode, false);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }
                }).build();
    }

    /**
     * A refresh stops the pull indicator and resets the list's loading state, while a load-more
     * stops only the footer indicator; the size argument is not used.
     */
    private void setRefreshComplete(int size) {
        if (isRefresh) {
            recyclerView.refreshComplete();
            recyclerView.reset();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * Renders a page into the adapter. index is the batch mode: "1", "2" or "3" set the operation
     * label and the save text and mark every item as shown and selected according to the
     * select-all checkbox. An empty refresh shows the no-data layout, and a null page on load-more
     * sets no-more.
     */
    private void setDataToListView(List<GoodsInfo> goodsList, String index) {
        // Example: a refresh that returns no goods clears the list and shows no-data layout 1
        // while state is 0, while a load-more that returns null falls through to setNoMore(true)
        // below.
        if ((goodsList == null || goodsList.size() == 0) && isRefresh) {
            setRefreshComplete(0);
            adapter.clearAll();
            if (this.state == 0) {
                errorlayout.setNoDataLayout(1);
            } else {
                errorlayout.setNoDataLayout(100);
            }
        } else {
            if (goodsList != null) {
                setRefreshComplete(goodsList.size());
            } else {
                setRefreshComplete(0);
            }
            errorlayout.hideAllLayout();
            // Only a refresh replaces the list; a load-more appends to what is already shown.
            if (isRefresh) {
                adapter.clearAll();
            }
            if (!TextUtils.isEmpty(index) && goodsList != null) {
                merchantGoogsOperate.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                if (index.equals("1")) {
                    merchantGoogsOperate.setText("批量上架");
                    merchantGoodsSelectBaocun.setText("保存");
                    Drawable nav_up = getResources().getDrawable(R.drawable.xia2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).isShow = true;
                        if (merchantGoodsSelectAll.isChecked()) {
                            goodsList.get(i).already = 1;
                        } else {
                            goodsList.get(i).already = 0;
                        }
                    }
                }
                if (index.equals("2")) {
                    merchantGoogsOperate.setText("批量下架");
                    merchantGoodsSelectBaocun.setText("保存");
                    Drawable nav_up = getResources().getDrawable(R.drawable.xia2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).isShow = true;
                        if (merchantGoodsSelectAll.isChecked()) {
                            goodsList.get(i).already = 1;
                        } else {
                            goodsList.get(i).already = 0;
                        }
                    }
                }
                if (index.equals("3")) {
                    merchantGoogsOperate.setText("批量库存");
                    merchantGoodsSelectBaocun.setText("设置");
                    Drawable nav_up = getResources().getDrawable(R.drawable.xia2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).isShow = true;
                        if (merchantGoodsSelectAll.isChecked()) {
                            goodsList.get(i).already = 1;
                        } else {
                            goodsList.get(i).already = 0;
                        }
                    }
                }
            }
            // Outside edit mode this runs after the index branch, so every item ends up with
            // isShow false; edit mode alone decides whether the markers are shown.
            if (!mIsEditMode) {
                if (goodsList != null) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).isShow = false;
                        if (merchantGoodsSelectAll.isChecked()) {
                            goodsList.get(i).already = 1;
                        } else {
                            goodsList.get(i).already = 0;
                        }
                    }
                }
            }
            if (goodsList != null) {
                adapter.insertDataX(goodsList);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Sends one page request with the current filters. Shop type code "1105" uses the QYG
     * presenter call and every other code uses the standard one. Example: a refresh sends offset
     * 0, and two load-mores after it send 1 and then 2. The offset is raised before the request
     * whether or not the request succeeds.
     */
    private void getGoodsList(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            offset = 0;
            if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                mPresenter.getGoodsListByStateQYG(shopType, 0, goodsStutas, goodsStock, pid, buy_type);
            } else {
                mPresenter.getGoodsListByState(shopType, 0, goodsStutas, goodsStock, pid, buy_type);
            }
        } else {
            offset++;
            if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                mPresenter.getGoodsListByStateQYG(shopType, offset, goodsStutas, goodsStock, pid, buy_type);
            } else {
                mPresenter.getGoodsListByState(shopType, offset, goodsStutas, goodsStock, pid, buy_type);
            }
        }
    }

    /**
     * The popup lists two actions, so position i becomes goodsType i+1, that is "1" for on-shelf
     * and "2" for off-shelf. The current items are then re-rendered in that batch mode. The local
     * ArrayAdapter shadows the adapter field, which is why the goods adapter is reached through
     * GoodsHomeNewFragment.this.
     */
    private void showPopup() {
        if (mListPopup1 == null) {
            String[] listItems = new String[]{
                    "批量上架",
                    "批量下架"};
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(getAct(), R.layout.merchant_simple_list_item, data);
            mListPopup1 = new QMUIListPopup(getAct(), QMUIListPopup.DIRECTION_BOTTOM, adapter);
            mListPopup1.create(QMUIDisplayHelper.dp2px(getAct(), 120), QMUIDisplayHelper.dp2px(getAct(), 200), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    goodsType = String.valueOf(i + 1);
                    ArrayList<GoodsInfo> dataSource = new ArrayList<>(GoodsHomeNewFragment.this.adapter.getDataSource());
                    GoodsHomeNewFragment.this.adapter.clearAll();
                    setDataToListView(dataSource, goodsType);
                    GoodsHomeNewFragment.this.adapter.notifyDataSetChanged();
                    mListPopup1.dismiss();
                }
            });
            mListPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable nav_up = getResources().getDrawable(R.drawable.xia);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
                    piliang = false;
                }
            });
        }
        mListPopup1.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER);
        mListPopup1.show(merchantGoogsOperate);
    }

    /**
     * Sets the selected flag (already 1 or 0) on every loaded item, redraws the list and syncs the
     * select-all checkbox.
     */
    public void selectAllList(boolean isChecked) {
        int len = adapter.getGoodsList().size();

        for (int i = 0; i < len; i++) {
            if (isChecked) {
                adapter.getGoodsList().get(i).already = 1;
            } else {
                adapter.getGoodsList().get(i).already = 0;
            }
        }
        adapter.refresh();
        merchantGoodsSelectAll.setChecked(isChecked);
    }

    /**
     * Event-bus handler that makes the select-all checkbox show checked only when every loaded
     * item has already equal to 1; the loop stops at the first unselected item, and an empty list
     * leaves it unchecked.
     */
    @Subscriber(tag = "checkStateRefresh")
    public void checkStateRefresh(String str) {
        boolean isCheck = false;
        for (int i = 0; i < adapter.getGoodsList().size(); i++) {
            if (adapter.getItem(i).already != 1) {
                isCheck = false;
                break;
            } else {
                isCheck = true;
            }
        }
        merchantGoodsSelectAll.setChecked(isCheck);
    }

    /**
     * Event-bus handler that copies edited fields onto every loaded item with the same id. Shop
     * type code "1105" takes costPrice and the discount price, while other codes take price and
     * the sale price, and only the first image is used. The +1 in notifyItemChanged skips the
     * XRecyclerView refresh header at adapter position 0.
     */
    @Subscriber(tag = "refreshItemInfo")
    public void refreshItemInfo(ScanGoodsInfo site) {
        for (int i = 0; i < adapter.getGoodsList().size(); i++) {
            if (adapter.getGoodsList().get(i).id.equals(site.getId())) {
                adapter.getGoodsList().get(i).name = site.getTitle();
                adapter.getGoodsList().get(i).stock = String.valueOf(site.getStock());
                adapter.getGoodsList().get(i).commission = site.getCommission();
                adapter.getGoodsList().get(i).goodsTag = site.getGoodsTag();
                if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
                    adapter.getGoodsList().get(i).price = site.costPrice;//成本价
                    adapter.getGoodsList().get(i).m_price = site.getDiscountPrice();//定价
                } else {
                    adapter.getGoodsList().get(i).price = site.getPrice();
                    adapter.getGoodsList().get(i).m_price = site.getSalePriceShow();
                }
                if (site.getImage() != null && site.getImage().size() > 0) {
                    adapter.getGoodsList().get(i).img = site.getImage().get(0);
                }
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * Event-bus handler that restarts the permission, categories, listeners and list chain, just
     * as at startup.
     */
    @Subscriber(tag = "refreshData")
    public void refreshItemInfo(String str) {
        mPresenter.getUserPermiss(UserClerkPermiss.GOODS_PERMISSION_ID.getId());
    }

    /**
     * Submits the batch action for the items marked already == 1. goodsType "1" sends true, "2"
     * sends false, and any other value also sends true. With selections and a type other than "3",
     * the ids are sent as a list. Type "3" opens the stock dialog and sends the ids as a comma
     * string with a trailing comma, for example "a,b,".
     */
    public void btnOperateList() {
        List<String> ids = new ArrayList<String>();
        int len = adapter.getGoodsList().size();
        StringBuffer new_price = new StringBuffer();
        for (int i = 0; i < len; i++) {

            if (adapter.getGoodsList().get(i).already == 1) {
                ids.add(adapter.getGoodsList().get(i).id);
                new_price.append(adapter.getGoodsList().get(i).id + ",");
            }
        }
        Log.e("TAG", ids.toString());
        boolean tag_temp;
        if (goodsType.equals("1")) {
            tag_temp = true;
        } else {
            tag_temp = !goodsType.equals("2");
        }
        if (ids.size() > 0) {
            if (!goodsType.equals("3")) {
                if ("1105".equals(mAccount.shopTypeCode)) {
                    mPresenter.setGoodsStatusSaveQYG(ids, null, null, tag_temp);
                } else {
                    mPresenter.setGoodsStatusSave(ids, null, null, tag_temp);
                }
            } else {
                DialogPiLiangSku dialogPiLiangSku = new DialogPiLiangSku(getContext());
                dialogPiLiangSku.show();
                dialogPiLiangSku.setOnPositiveClickListener(new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, String text) {
                        setSku(new_price.toString(), text);
                    }
                });
            }
        } else {
            if ("1105".equals(mAccount.shopTypeCode)) {
                mPresenter.setGoodsStatusSaveQYG(ids, pid, mAccount.shopId, tag_temp);
            } else {
                mPresenter.setGoodsStatusSave(ids, pid, mAccount.shopId, tag_temp);
            }
        }
    }

    /**
     * Presenter callback after the stock update; only a true flag resets the batch label and panel
     * and refetches page 0.
     */
    @Override
    public void setSkus(boolean flag) {
        if (flag) {
            merchantGoogsOperate.setText("批量操作");
            goodsType = "";
            merchantShopGoodsEditRel.setVisibility(View.GONE);
            getGoodsList(true);
        }
    }

    /**
     * Routes a scan result by its bank id: "999999" opens the edit screen for the returned id, "0"
     * opens the add screen with only the code, and any other value opens the add screen with the
     * full scan info as well. Every branch passes the scanned text as "scanCode".
     */
    @Override
    public void setScanCodeInfo(ScanGoodsInfo site) {
        if ("999999".equals(site.getBankId())) {
            Intent intent = new Intent(getAct(), AddOrEditGoodsNewActivity.class);
            intent.putExtra("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_EDIT);
            intent.putExtra("isScan", true);
            intent.putExtra("id", site.getId());
            intent.putExtra("code", site.getBankId());
            intent.putExtra("scanCode", mScanCode);
            startActivity(intent);
        } else if ("0".equals(site.getBankId())) {
            Intent intent = new Intent(getAct(), AddOrEditGoodsNewActivity.class);
            intent.putExtra("TYPE", TYPE_FROM_ADD);
            intent.putExtra("isScan", true);
            intent.putExtra("code", site.getBankId());
            intent.putExtra("scanCode", mScanCode);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getAct(), AddOrEditGoodsNewActivity.class);
            intent.putExtra("TYPE", TYPE_FROM_ADD);
            intent.putExtra("isScan", true);
            intent.putExtra("code", site.getBankId());
            intent.putExtra("scanCode", mScanCode);
            intent.putExtra("scanCodeInfo", site);
            startActivity(intent);
        }
    }

    private void setSku(String ids, String text) {
        mPresenter.setSkus(ids, text);
    }

    /**
     * Presenter callback after a batch status save: it resets all batch UI state (label, arrow,
     * color, select-all, goodsType, panels, edit mode and the mTvAll icon) and then refetches page
     * 0.
     */
    @Override
    public void setGoodsStatusSave() {
        merchantGoogsOperate.setText("批量操作");
        Drawable nav_up = getResources().getDrawable(R.drawable.xia);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        merchantGoogsOperate.setCompoundDrawables(null, null, nav_up, null);
        merchantGoogsOperate.setTextColor(getActivity().getResources().getColor(R.color.gray));
        merchantGoodsSelectAll.setChecked(false);
        goodsType = "";
        merchantShopGoodsEditRel.setVisibility(View.GONE);
        mLlBatch.setVisibility(View.GONE);
        mTvBatch.setText("批量处理");
        mIsEditMode = false;
        isSelectAll = false;
        mTvAll.setCompoundDrawables(null, mImgOff, null, null);
        getGoodsList(true);
    }

    /**
     * Presenter callback for a single item's status toggle: each pass sets the same item at
     * postion to 1 or 0 and notifies row i+1, so the whole list is redrawn once per loaded item.
     */
    @Override
    public void setGoodsStatusSave(boolean status, int postion) {
        for (int i = 0; i < adapter.getGoodsList().size(); i++) {
            adapter.getGoodsList().get(postion).status = status == true ? 1 : 0;
            adapter.notifyItemChanged(i + 1);
        }
    }

    @Override
    public void onRefresh() {
        getGoodsList(true);
    }

    @Override
    public void onLoadMore() {
        getGoodsList(false);
    }

    @Override
    protected GoodsHoneNewFragmentPresenter createPresenter() {
        return new GoodsHoneNewFragmentPresenter();
    }

    /**
     * Builds the category UI from the server tree. For shopType "2", a "综合" entry with id "-1" is
     * inserted at the front of the passed list itself. A non-empty tree selects the first parent
     * and, if it has children, its first child as pid, then loads page 0. A null or empty tree
     * clears all adapters and shows no-data.
     */
    @Override
    public void setGoodsTypes(List<GoodsTypes> goodsTypes) {
        if (shopType.equals("2") && goodsTypes != null) {
            GoodsTypes goodsTypes1 = new GoodsTypes();
            goodsTypes1.name = "综合";
            goodsTypes1.id = "-1";
            goodsTypes.add(0, goodsTypes1);
        }

        mParentCategoryList = goodsTypes;
        if (goodsTypes != null && goodsTypes.size() > 0) {
            list = goodsTypes;
            mExpandableListViewAdapter = new ExpandableListViewAdapter(getContext(), goodsTypes);
            mExpandableListView.setAdapter(mExpandableListViewAdapter);
            // Only the first group starts expanded; the expand listener then collapses the others
            // whenever another group is opened.
            mExpandableListView.expandGroup(0);

            mParentCategoryAdapter = new ParentCategoryAdapter(getAct());
            mParentCategoryAdapter.insertData(goodsTypes);
            // A parent click checks only the clicked parent and shows its children with the first
            // one checked. pid is set to that first child's id, or to the parent's id when it has
            // no children. mSecondCategoryAdapter is created further down, before any click can
            // happen.
            mParentCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < mParentCategoryAdapter.getDataSource().size(); i++) {
                        mParentCategoryAdapter.getDataSource().get(i).setChecked(false);
                    }
                    mParentCategoryAdapter.getDataSource().get(position).setChecked(true);
                    mParentCategoryAdapter.notifyDataSetChanged();
                    mSecondCategoryAdapter.clearAll();
                    pid = mParentCategoryList.get(position).getId();
                    if (mParentCategoryList.get(position).getSon() != null && mParentCategoryList.get(position).getSon().size() > 0) {
                        mSecondCategoryAdapter.insertData(mParentCategoryList.get(position).getSon());
                        for (int i = 0; i < mSecondCategoryAdapter.getDataSource().size(); i++) {
                            mSecondCategoryAdapter.getDataSource().get(i).setChecked(false);
                        }
                        mSecondCategoryAdapter.getDataSource().get(0).setChecked(true);
                        pid = mSecondCategoryAdapter.getDataSource().get(0).getId();
                    }
                    mSecondCategoryAdapter.notifyDataSetChanged();
                    getGoodsList(true);
                }
            });
            mRvParentCategory.setAdapter(mParentCategoryAdapter);
            mParentCategoryAdapter.getDataSource().get(0).setChecked(true);
            mSecondCategoryAdapter = new ChildCategoryAdapter(getAct());
            // A child click checks only the clicked child and loads that category.
            mSecondCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < mSecondCategoryAdapter.getDataSource().size(); i++) {
                        mSecondCategoryAdapter.getDataSource().get(i).setChecked(false);
                    }
                    mSecondCategoryAdapter.getDataSource().get(position).setChecked(true);
                    mSecondCategoryAdapter.notifyDataSetChanged();
                    pid = mSecondCategoryAdapter.getDataSource().get(position).getId();
                    getGoodsList(true);
                }
            });
            mRvSecondCategory.setAdapter(mSecondCategoryAdapter);
            pid = goodsTypes.get(0).getId();
            if (goodsTypes.get(0).getSon() != null && goodsTypes.get(0).getSon().size() > 0) {
                mSecondCategoryAdapter.insertData(goodsTypes.get(0).getSon());
                mSecondCategoryAdapter.getDataSource().get(0).setChecked(true);
                pid = goodsTypes.get(0).getSon().get(0).getId();
            }
            getGoodsList(true);
            errorlayout.hideAllLayout();
        } else {
            if (mExpandableListViewAdapter != null) {
                mExpandableListViewAdapter.clearAll();
            }
            if (mParentCategoryAdapter != null) {
                mParentCategoryAdapter.clearAll();
            }
            if (mSecondCategoryAdapter != null) {
                mSecondCategoryAdapter.clearAll();
            }
            adapter.clearAll();
            errorlayout.setNoDataLayout(1);
            errorlayout.showAllLayout();
        }
    }

    /**
     * Presenter callback for a page. An empty or literal "null" count shows 0 and hides the batch
     * button only on a refresh, so a load-more keeps the earlier count. An empty or missing page
     * is passed on as null, which setDataToListView treats as no data on refresh and no more on
     * load-more.
     */
    @Override
    public void getGoodsListByStateSuccess(GoodsListInfo listInfo) {
        if (listInfo != null) {
            String num = listInfo.num;
            if (!TextUtils.isEmpty(num) && !num.equals("null")) {
                merchantGoodsNums.setText("共" + num + "个商品");
                mTvBatch.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    merchantGoodsNums.setText("共0个商品");
                    mTvBatch.setVisibility(View.GONE);
                }
            }
            goodsInfolist = listInfo.list;
            if (goodsInfolist != null && goodsInfolist.size() > 0) {
                setDataToListView(goodsInfolist, goodsType);
            } else {
                setDataToListView(null, goodsType);
            }
        } else {
            setDataToListView(null, goodsType);
        }
    }

    /**
     * Shows the total count; an empty or literal "null" value shows 0, and a null num throws
     * inside the try and is printed rather than passed on.
     */
    @Override
    public void getNum(GoodsNum num) {
        try {
            String is = num.num;
            if (!TextUtils.isEmpty(is) && !is.equals("null")) {
                textNumber.setText("共" + is + "个商品");
            } else {
                textNumber.setText("共0个商品");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the list's resources and drops the reference when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.destroy();
            recyclerView = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Makes the three buy-type checkboxes act like radio buttons that can also all be unchecked.
     * Example: checking rb1 while rb2 is checked unchecks rb2, whose callback then sees rb1 still
     * checked and an unchecked state and does nothing, so only rb1's branch sets buy_type "2" and
     * reloads once. Unchecking the last checked box takes the else branch, which resets buy_type
     * to "0" and reloads.
     */
    private class TypeCheckBoxListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (merchantGoodsBuytypeRb1.isChecked() || merchantGoodsBuytypeRb2.isChecked() || merchantGoodsBuytypeRb3.isChecked()) {
                int id = buttonView.getId();
                if (id == R.id.merchant_goods_buytype_rb1) {
                    if (isChecked) {
                        type = R.id.merchant_goods_buytype_rb1;
                        merchantGoodsBuytypeRb2.setChecked(false);
                        merchantGoodsBuytypeRb3.setChecked(false);
                        buy_type = "2";
                        getGoodsList(true);
                    }
                } else if (id == R.id.merchant_goods_buytype_rb2) {
                    if (isChecked) {
                        type = R.id.merchant_goods_buytype_rb2;
                        merchantGoodsBuytypeRb1.setChecked(false);
                        merchantGoodsBuytypeRb3.setChecked(false);
                        buy_type = "1";
                        getGoodsList(true);
                    }
                } else if (id == R.id.merchant_goods_buytype_rb3) {
                    if (isChecked) {
                        type = R.id.merchant_goods_buytype_rb3;
                        merchantGoodsBuytypeRb1.setChecked(false);
                        merchantGoodsBuytypeRb2.setChecked(false);
                        buy_type = "3";
                        getGoodsList(true);
                    }
                }
            } else {
                type = 0;
                buy_type = "0";
                getGoodsList(true);
            }
        }
    }
}
