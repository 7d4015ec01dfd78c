/*
 * Shows a bottom sheet three quarters of the screen tall that lists coupons. The coupons are
 * loaded through the presenter, either for a whole shop or, when a gid argument is present, for
 * one goods item with its shop and category ids. Creating the view starts the load, and a state
 * layout shows loading, empty or error. The presenter answers through getGoodsCoupon,
 * getGoodsCouponFail or receiveCouponSuccess. Tapping receive on a row, only when logged in,
 * stores that row's index in a field, which the success callback later reads to mark the coupon
 * received.
 */
package cn.talrator.qiyegou.utils.view;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.adapter.CouponDialogAdapter;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.presenter.CouponDialogPresenter;
import cn.talrator.qiyegou.utils.utils.SystemUtils;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Bottom dialog listing coupons for a shop, or for one goods item when a gid is given. The
 * presenter is attached in onCreate (again in onCreateView if the view was recreated) and
 * detached in onDestroyView.
 */
public class CouponDialog extends DialogFragment implements View.OnClickListener, CouponDialogMvpView {

    /**
     * Argument keys read back in getCouponInfo; gid and categoriesId are only set by the
     * three-argument factory.
     */
    private static final String KEY_SHOP_ID = "shopId";
    private static final String KEY_GID = "gid";
    private static final String KEY_CID = "categoriesId";
    private StateLayout mStateLayout;
    private CouponDialogPresenter mPresenter;
    private CouponDialogAdapter mAdapter;
    /**
     * Wraps mAdapter so that a header view can be placed above the coupon rows.
     */
    private HeaderAndFooterRecyclerViewAdapter mAdapter1;
    private View headView;

    public static CouponDialog newInstance(String shopId, String gid, String categoriesId) {

        Bundle args = new Bundle();
        args.putString(KEY_SHOP_ID, shopId);
        args.putString(KEY_GID, gid);
        args.putString(KEY_CID, categoriesId);
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves gid unset, so getCouponInfo finds it empty and loads the shop's coupons.
     */
    public static CouponDialog newInstance(String shopId) {

        Bundle args = new Bundle();
        args.putString(KEY_SHOP_ID, shopId);
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);
        mPresenter = new CouponDialogPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // These views belong to the destroyed hierarchy; onCreateView inflates new ones.
        mStateLayout = null;
        headView = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = new CouponDialogPresenter();
            mPresenter.attachView(this);
        }
        View view = inflater.inflate(R.layout.qyg_dialog_coupon, container, false);
        ImageView closeView = view.findViewById(R.id.iv_close);
        RecyclerView couponList = view.findViewById(R.id.rv_coupon_list);
        closeView.setOnClickListener(this);
        couponList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mStateLayout = view.findViewById(R.id.state);
        // Retry from the error state repeats the same load; the empty state has no action.
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                getCouponInfo();
            }

            @Override
            public void onEmpty() {

            }
        });
        mAdapter = new CouponDialogAdapter(getActivity(), false);
        mAdapter1 = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        couponList.setAdapter(mAdapter1);
        // Inflated on every view creation but attached only in getGoodsCoupon, when there are no
        // shop coupons.
        headView = View.inflate(getActivity(), R.layout.qyg_item_dialog_coupon_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.setOnReceiveClickListener(new CouponDialogAdapter.OnReceiveClickListener() {
            @Override
            public void receive(int position) {
                if (SystemUtils.isLogin()) {
                    // Saved before the request so that receiveCouponSuccess knows which row to
                    // mark.
                    CouponDialog.this.position = position;
                    mPresenter.getReceiveCoupon(mAdapter.getItem(position).getId());
                }
            }
        });
        getCouponInfo();
        return view;
    }

    public void getCouponInfo() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setLoadingState();
        // An absent or empty gid means shop coupons; otherwise goods coupons are requested by
        // shop, gid and category id.
        if (TextUtils.isEmpty(getArguments().getString(KEY_GID))) {
            mPresenter.getShopCoupon(getArguments().getString(KEY_SHOP_ID));
        } else {
            mPresenter.getGoodsCoupon(getArguments().getString(KEY_SHOP_ID)
                    , getArguments().getString(KEY_GID), getArguments().getString(KEY_CID));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Full width; the height below divides before multiplying, so a 1919 px screen gives 1919
        // / 4 = 479, times 3 = 1437 px.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //计算得到手机屏幕的3/4的高度值
        wlp.height = QMUIDisplayHelper.getScreenHeight(getActivity()) / 4 * 3;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String msg) {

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
    public void getGoodsCoupon(List<Coupon> shopCoupons, List<Coupon> goodsCoupons) {
        // Only both lists null counts as empty; if either list is non-null, the state layout is
        // hidden and the adapter is filled.
        if (shopCoupons == null && goodsCoupons == null) {
            mStateLayout.setVisibility(View.VISIBLE);
            mStateLayout.setEmptyImage(R.drawable.qyg_icon_coupon_hint1);
            mStateLayout.setEmptyHint("暂无可领取优惠券");
            mStateLayout.setEmptyState();
        } else {
            mStateLayout.setVisibility(View.GONE);
            // With no shop coupons, the header view is added, the goods list is shown alone and
            // the title position is -1.
            if (shopCoupons == null || shopCoupons.isEmpty()) {
                mAdapter1.addHeaderView(headView);
                mAdapter.setShowTitlePosition(-1);
                mAdapter.insertData(goodsCoupons);
            } else {
                // Shop coupons are inserted first, so their count is the index where goods coupons
                // begin: with 3 shop coupons the title position is 3.
                mAdapter.setShowTitlePosition(shopCoupons.size());
                mAdapter.insertData(shopCoupons);
                if (goodsCoupons != null) {
                    mAdapter.insertData(goodsCoupons);
                }
            }
        }
    }

    @Override
    public void getGoodsCouponFail() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    /**
     * Index of the row whose receive button was last tapped, written by the adapter listener in
     * onCreateView.
     */
    private int position;

    @Override
    public void receiveCouponSuccess() {
        // Marks the stored row as received and redraws the whole list.
        mAdapter.getItem(position).setReceive(true);
        mAdapter.notifyDataSetChanged();
    }
}
