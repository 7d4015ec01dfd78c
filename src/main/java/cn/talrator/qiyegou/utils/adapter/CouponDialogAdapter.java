/*
 * Shows coupons in a dialog in one of two modes chosen in the constructor. With isSel true, it is
 * a single-choice list: each row has a radio button, and selPosition tracks the choice. The coupon
 * matching currentCouponId is chosen on its first bind, and ids in couponId are shown as already
 * selected without a radio button. With isSel false, rows show claim state, with a section title
 * at position 0 and at showTitlePosition, and a claim button that reports its position to
 * OnReceiveClickListener.
 */
package cn.talrator.qiyegou.utils.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.ViewUtils;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class CouponDialogAdapter extends BaseRecyclerAdapter<Coupon, CouponDialogAdapter.ViewHolder> {

    /**
     * At -1, only row 0 shows a section title.
     */
    private int showTitlePosition = -1;
    private ArrayList<String> couponId;
    private String currentCouponId;
    /**
     * -1 means no coupon is chosen.
     */
    private int selPosition = -1;//兼容已选中
    private boolean isSel;//是否是已选中的优惠券

    public CouponDialogAdapter(Context mContext, boolean isSel) {
        super(mContext);
        this.isSel = isSel;
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setShowTitlePosition(int showTitlePosition) {
        this.showTitlePosition = showTitlePosition;
    }

    public void setSelectCouponId(ArrayList<String> selectCouponId) {
        this.couponId = selectCouponId;
    }

    public void setCurrentCouponId(String currentCouponId){
        this.currentCouponId = currentCouponId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_dialog_coupon, parent, false));
    }

    @Override
    protected void bindItemData(ViewHolder holder, final Coupon bean, final int position) {
        if (isSel&&position==0){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext,15);
        } else {
            // Holders are recycled, so the margin taken from the layout is restored here. Without
            // it, a holder once bound at row 0 would keep its 15dp top margin.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = holder.mTopMargin;
        }
        holder.mTvGet.setVisibility(ViewUtils.isInvisible(isSel));
        holder.mRbSelect.setVisibility(ViewUtils.isGone(!isSel));
        // The text reads "usable on orders of at least N yuan", where N comes from the minimum
        // amount with its trailing zeros removed.
        holder.mTvCouponIntro.setText("满" + StringUtils.subZeroAndDot(bean.getMinFullAmount()) + "元可用");

        // Type 1 shows a fixed amount. Type 2 shows the discount times ten followed by "折"; for
        // example, 0.85 becomes 8.5 before formatting. Type 3 shows a free-order label.
        if (bean.getCouponType() == 1) {
            holder.mTvCouponMoney.setText(StringUtils.formatPrice(bean.getCouponAmount()));
        } else if (bean.getCouponType() == 2) {
            holder.mTvCouponMoney.setText(StringUtils.regularizePrice(bean.getCouponDiscount() * 10) + "折");
        } else if (bean.getCouponType() == 3) {
            holder.mTvCouponMoney.setText("免单券");
        }
        // Platform coupons (0) get the platform icon, and every other value gets the shop icon.
        if (bean.getPlatformOrMerchant() == 0) {
            holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.qyg_icon_coupon_platfrom), null, null, null);
        } else {
            holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.qyg_icon_coupon_shop), null, null, null);
        }
        holder.mTvCouponRule.setText(bean.getCouponName());
        holder.mTvCouponTime.setText(bean.getUseStartDate() + " - " + bean.getUseEndDate());
        if (isSel) {//已选中的优惠券为单显示样式
            holder.mTvCouponTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(currentCouponId)){
                if (bean.getId().equals(currentCouponId)){
                    selPosition = position;
                    // Clearing the id makes this preselection happen once, so later binds do not
                    // undo what the user picks.
                    currentCouponId = null;
                }
            }
            holder.mRbSelect.setChecked(selPosition == position);
            holder.mRbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the chosen row clears the choice, and tapping any other row moves it
                    // there. A full refresh is needed to uncheck the row picked before.
                    if (selPosition==position){
                        selPosition = -1;
                    }else {
                        selPosition = position;
                    }
                    notifyDataSetChanged();
                }
            });
            if (couponId==null) return;
            // A coupon already chosen elsewhere shows a disabled "已选择" label in place of the radio
            // button.
            for (String id:couponId){
                if (id.equals(bean.getId())){
                    holder.mRbSelect.setVisibility(View.GONE);
                    holder.mTvGet.setText("已选择");
                    holder.mTvGet.setVisibility(View.VISIBLE);
                    holder.mTvGet.setEnabled(false);
                    return;
                }
            }
        } else {//已领取的优惠券为多显示样式
            // The title says whether this section holds claimed or claimable coupons, judged by
            // the first row of the section.
            if (position == 0 || position == showTitlePosition) {
                holder.mTvCouponTitle.setVisibility(View.VISIBLE);
                if (bean.isReceive()) {
                    holder.mTvCouponTitle.setText("已领取优惠券");
                } else {
                    holder.mTvCouponTitle.setText("可领取优惠券");
                }
            } else {
                holder.mTvCouponTitle.setVisibility(View.GONE);
            }
            // A claimed coupon's button is disabled, so it cannot be claimed twice.
            holder.mTvGet.setEnabled(!bean.isReceive());
            if (bean.isReceive()){
                holder.mTvGet.setText("已领取");
            }else {
                holder.mTvGet.setText("点击领取");
            }
            holder.mTvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional, and the position reported is the one captured at
                    // bind time.
                    if (listener!=null){
                        listener.receive(position);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCouponTitle;
        TextView mTvCouponMoney;
        TextView mTvCouponIntro;
        TextView mTvGet;
        TextView mTvCouponRule;
        TextView mTvCouponTime;
        RadioButton mRbSelect;
        int mTopMargin;

        ViewHolder(View itemView) {
            super(itemView);
            // The margin is read from the freshly inflated layout params, before any bind changes
            // it, so it serves as the default for later binds.
            mTopMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin;
            mTvCouponTitle = itemView.findViewById(R.id.tv_coupon_title);
            mTvCouponMoney = itemView.findViewById(R.id.tv_coupon_money);
            mTvCouponIntro = itemView.findViewById(R.id.tv_coupon_intro);
            mTvGet = itemView.findViewById(R.id.tv_get);
            mTvCouponRule = itemView.findViewById(R.id.tv_coupon_rule);
            mTvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            mRbSelect = itemView.findViewById(R.id.rb_select);
        }
    }

    private OnReceiveClickListener listener;

    public void setOnReceiveClickListener(OnReceiveClickListener l) {
        listener = l;
    }

    public interface OnReceiveClickListener {
        void receive(int pos);
    }
}
