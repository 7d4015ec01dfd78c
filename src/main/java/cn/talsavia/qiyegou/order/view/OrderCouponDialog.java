/*
 * Bottom-sheet coupon picker for an order. Callers set the order data and the preset coupon ids
 * before the dialog starts. onStart builds a request from whichever setData call ran last and asks
 * the presenter for coupons. The presenter answers through getGoodsCoupon or getGoodsCouponFail,
 * which fill the adapter or switch the state layout. The confirm button reports the chosen coupon
 * to OnSelectListener. For a category-limited coupon it first waits for getCategoryIds to deliver
 * the category list, and only then reports and closes.
 */
package cn.talsavia.qiyegou.order.view;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.adapter.CouponDialogAdapterNew;
import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.model.OrderCouponContent;
import cn.talrator.qiyegou.utils.model.OrderCouponNew;
import cn.talsavia.qiyegou.order.model.OrderSubmit;
import cn.talsavia.qiyegou.order.presenter.OrderCouponDialogPresenter;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderCouponDialog extends DialogFragment implements View.OnClickListener, OrderCouponDialogMvpView {
    private ImageView mIvClose;
    private RecyclerView mRvCouponList;
    private OrderCouponDialogPresenter mPresenter;
    private TextView mTvSelectCoupon;
    /**
     * May be null; the confirm button then does nothing and the dialog stays open.
     */
    private OnSelectListener listener;
    private List<OrderSubmit> submits;
    /**
     * Null selects the platform-coupon request in onStart. Non-null selects the shop request and
     * is reported to the listener as isShopIn = true.
     */
    private String shopId;
    private CouponDialogAdapterNew mAdapter;
    private ArrayList<String> couponId;
    /**
     * couponId and currentCouponId are handed to the adapter on every successful load, so they
     * must be set before results arrive.
     */
    private String currentCouponId;
    private ArrayList<ItemGoods> mList;
    private StateLayout mStateLayout;
    /**
     * Set only by getCategoryIds and passed on unchanged by the other confirm branches, so it may
     * still be null there.
     */
    private List<String> mCategoryIds;

    public void setData(List<OrderSubmit> submits) {
        // Clearing shopId makes onStart take the platform branch, even if the shop overload was
        // called earlier.
        this.submits = submits;
        shopId = null;
    }

    public void setData(ArrayList<ItemGoods> list, String shopId) {
        // Leaves submits as it was; the non-null shopId alone switches onStart to the shop
        // request.
        this.mList = list;
        this.shopId = shopId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);
        // Created and attached here so the presenter exists before onStart uses it; onDestroyView
        // detaches it and drops the reference.
        mPresenter = new OrderCouponDialogPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Views and data are dropped with the view; onStart needs setData to be called again if
        // the dialog is shown anew.
        mIvClose = null;
        mRvCouponList = null;
        mTvSelectCoupon = null;
        mStateLayout = null;
        mList = null;
        submits = null;
        shopId = null;
        mAdapter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qyg_dialog_coupon_, container, false);
        mIvClose = view.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mRvCouponList = view.findViewById(R.id.rv_coupon_list);
        mTvSelectCoupon = view.findViewById(R.id.tv_select_coupon);
        mTvSelectCoupon.setOnClickListener(this);
        mRvCouponList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new CouponDialogAdapterNew(getActivity(), true);
        mRvCouponList.setAdapter(mAdapter);
        mStateLayout = view.findViewById(R.id.state);
        // The loading state stays up until the presenter calls back with either a list or a
        // failure.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dividing before multiplying rounds down first: a 1923-pixel screen gives 1923 / 4 = 480,
        // times 3 = 1440.
        wl.height = QMUIDisplayHelper.getScreenHeight(getActivity()) / 4 * 3;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        if (shopId == null) {
            // Platform mode: the submitted order items are turned into the coupon request by
            // OrderUtils.
            mPresenter.getOrderPlatformCoupon(OrderUtils.submitToCoupon(submits));
        } else {
            final OrderCouponNew ocn = new OrderCouponNew();
            ocn.setShopId(shopId);
            List<OrderCouponNew.GoodsVoListBean> list = new ArrayList<>();
            // A null goods list still sends a request, with an empty goods list.
            if (mList != null) {
                for (ItemGoods goods : mList) {
                    OrderCouponNew.GoodsVoListBean bean = new OrderCouponNew.GoodsVoListBean();
                    // Each cart item is copied field by field; its pid is sent as the category id.
                    bean.setCategoryId(goods.pid);
                    bean.setGoodsId(goods.gid);
                    bean.setGoodsPrice(goods.price);
                    bean.setSkuId(goods.sku_key);
                    bean.setGoodsCount(goods.nums);
                    list.add(bean);
                }
            }
            ocn.setGoodsVoList(list);
            mPresenter.getOrderCoupon(ocn);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_close) {
            dismiss();
        } else if (vId == R.id.tv_select_coupon) {
            if (listener != null) {
                // A position of -1 means nothing is selected; the listener gets a null coupon, so
                // the caller can clear any coupon it applied.
                if (mAdapter.getSelPosition() == -1) {
                    listener.select(null, shopId != null, mCategoryIds);
                    dismiss();
                } else if (mAdapter.getItem(mAdapter.getSelPosition()).getCouponType() == 2) {
                    if (mAdapter.getItem(mAdapter.getSelPosition()).getCouponLimit() == 2) {
                        //某个分类 只是该分类下的商品
                        mPresenter.getCategoryIds(mAdapter.getItem(mAdapter.getSelPosition()).getLimitCondition());
                    } else if (mAdapter.getItem(mAdapter.getSelPosition()).getCouponLimit() == 3) {
                        List<String> gids = new ArrayList<>();
                        // The split goods ids travel in the categoryIds slot, for example "11,12"
                        // becomes [11, 12].
                        Collections.addAll(gids, mAdapter.getItem(mAdapter.getSelPosition()).getLimitCondition().split(","));
                        listener.select(mAdapter.getItem(mAdapter.getSelPosition()), shopId != null, gids);
                        dismiss();
                    } else {
                        listener.select(mAdapter.getItem(mAdapter.getSelPosition()), shopId != null, mCategoryIds);
                        dismiss();
                    }
                } else {
                    listener.select(mAdapter.getItem(mAdapter.getSelPosition()), shopId != null, mCategoryIds);
                    dismiss();
                }
            }
        }
    }

    @Override
    public void getGoodsCoupon(List<OrderCouponContent> mList) {
        // A null or empty result shows the empty hint instead of an empty list.
        if (mList == null || mList.size() == 0) {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyImage(R.drawable.qyg_icon_coupon_hint1);
            mStateLayout.setEmptyHint("暂无可使用优惠券");
            mStateLayout.setEmptyState();
        } else {
            // The adapter is cleared before inserting, so a repeated load replaces the list rather
            // than appending to it.
            mAdapter.clearAll();
            mStateLayout.setVisibility(View.GONE);
            mAdapter.setSelectCouponId(couponId);
            mAdapter.setCurrentCouponId(currentCouponId);
            mAdapter.insertData(mList);
        }
    }

    @Override
    public void getGoodsCouponFail() {
        // On failure the state layout stays visible in its error state, and the list is not
        // cleared.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    @Override
    public void getCategoryIds(List<String> mCategoryIds) {
        // Kept in the field, then reported together with the coupon still selected in the adapter;
        // this completes the limit-2 confirm path.
        this.mCategoryIds = mCategoryIds;
        listener.select(mAdapter.getItem(mAdapter.getSelPosition()), shopId != null, this.mCategoryIds);
        dismiss();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public Lifecycle bindLifeCycle() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showToast(String errorMsg) {
    }

    @Override
    public void showToast(int stringResId) {
    }

    public void setCurrentCouponId(String currentCouponId) {
        this.currentCouponId = currentCouponId;
    }

    public void setSelectCouponId(ArrayList<String> couponId) {
        this.couponId = couponId;
    }

    public interface OnSelectListener {
        /**
         * categoryIds holds category ids, or goods ids for a limit-3 type 2 coupon; content is
         * null when nothing is selected.
         */
        void select(OrderCouponContent content, boolean isShopIn, List<String> categoryIds);
    }
}
