/*
 * Binds coupon rows for a dialog list in one of two modes fixed by isSel. In selection mode each
 * row shows a radio button. One selPosition shared by all rows decides which radio is checked, and
 * a click changes it and rebinds the whole list. In receive mode rows show a get label and section
 * titles, and taps go out through OnReceiveClickListener. setCurrentCouponId only preselects a row
 * if it is called before that row is bound.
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
import cn.talrator.qiyegou.utils.model.OrderCouponContent;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.ViewUtils;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class CouponDialogAdapterNew extends BaseRecyclerAdapter<OrderCouponContent, CouponDialogAdapterNew.ViewHolder> {

    /**
     * Ids of coupons marked as already chosen in selection mode; null marks none.
     */
    private ArrayList<String> couponId;
    private boolean isSel;
    /**
     * Id to preselect; the first bind of the matching row consumes it and then clears it.
     */
    private String currentCouponId;
    /**
     * Row that shows the title in receive mode besides row 0; -1 leaves only row 0 with a title.
     */
    private int showTitlePosition = -1;

    /**
     * Adapter position of the checked coupon, or -1 when none is checked.
     */
    public int getSelPosition() {
        return selPosition;
    }

    private int selPosition = -1;

    public CouponDialogAdapterNew(Context context,boolean isSel) {
        super(context);
        this.isSel = isSel;
    }

    public void setShowTitlePosition(int showTitlePosition) {
        this.showTitlePosition = showTitlePosition;
    }

    public void setSelectCouponId(ArrayList<String> couponId) {
        this.couponId = couponId;
    }

    public void setCurrentCouponId(String currentCouponId) {
        this.currentCouponId = currentCouponId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives RecyclerView.LayoutParams, which the
        // ViewHolder constructor and bindItemData cast to.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_dialog_coupon, parent, false));
    }

    @Override
    protected void bindItemData(ViewHolder holder, OrderCouponContent data, int position) {
        // The margin is set in both branches because holders are recycled; restoring
        // defaultTopMargin undoes the 15dp a holder got while it was at row 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isSel && position == 0) {
            layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext, 15);
        } else {
            layoutParams.topMargin = holder.defaultTopMargin;
        }
        holder.mTvGet.setVisibility(ViewUtils.isInvisible(isSel));
        holder.mRbSelect.setVisibility(ViewUtils.isGone(!isSel));
        holder.mTvCouponIntro.setText("满" +
                StringUtils.subZeroAndDot(data.getMinFullAmount()) + "元可用");
        if (data.getCouponType() == 1) {//金额可以
            holder.mTvCouponMoney.setText(StringUtils.formatPrice(data.getCouponValue()));

        } else if (data.getCouponType() == 2) {//折扣券
            // The value is divided by 10 before formatting, e.g. couponValue 85 becomes 8.5
            // followed by the 折 suffix.
            holder.mTvCouponMoney.setText(StringUtils.regularizePrice(data.getCouponValue() / 10.0f) + "折");
        } else if (data.getCouponType() == 3) {
            holder.mTvCouponMoney.setText("免单券");
        }
        // 0 picks the platform icon and any other value picks the shop icon, drawn on the left of
        // the rule text.
        if (data.getPlatformOrMerchant() == 0) {
            holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.qyg_icon_coupon_platfrom),null, null, null);
        } else {
            holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.qyg_icon_coupon_shop),null, null, null);
        }
        holder.mTvCouponRule.setText(data.getCouponName());
        holder.mTvCouponTime.setText(data.getUseStartDate() + " - " + data.getUseEndDate());
        if (isSel) {
            holder.mTvCouponTitle.setVisibility(View.GONE);
            // Clearing currentCouponId after the first match keeps later rebinds from overriding a
            // choice the user has changed.
            if (!TextUtils.isEmpty(currentCouponId) && data.getId().equals(currentCouponId)) {
                selPosition = position;
                currentCouponId = null;
            }
            holder.mRbSelect.setChecked(selPosition == position);
            // Tapping the checked row clears the selection and tapping another row moves it there;
            // notifyDataSetChanged then rebinds every row, so only one radio stays checked.
            holder.mRbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selPosition == position) {
                        selPosition = -1;
                    } else {
                        selPosition = position;
                    }
                    notifyDataSetChanged();
                }
            });
            // A matching id hides the radio and shows a disabled 已选择 label in its place.
            if (couponId != null) {
                for (String s : couponId) {
                    if (s.equals(data.getId())) {
                        holder.mRbSelect.setVisibility(View.GONE);
                        holder.mTvGet.setText("已选择");
                        holder.mTvGet.setVisibility(View.VISIBLE);
                        holder.mTvGet.setEnabled(false);
                        break;
                    }
                }
            }
        } else {

            if (position == 0 || position == showTitlePosition) {
                holder.mTvCouponTitle.setVisibility(View.VISIBLE);
            } else {
                holder.mTvCouponTitle.setVisibility(View.GONE);

            }
            // The listener is read when the click happens, so one set after binding still gets
            // taps; with none set, a tap does nothing.
            holder.mTvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.receive(position);
                    }
                }
            });
        }
    }


    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    private OnReceiveClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCouponTitle;
        TextView mTvCouponMoney;
        TextView mTvCouponIntro;
        TextView mTvGet;
        TextView mTvCouponRule;
        TextView mTvCouponTime;
        RadioButton mRbSelect;
        int defaultTopMargin;

        ViewHolder(View itemView) {
            super(itemView);
            // Read once from the inflated layout so bindItemData can put it back on recycled
            // holders.
            defaultTopMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin;
            mTvCouponTitle = (TextView) itemView.findViewById(R.id.tv_coupon_title);
            mTvCouponMoney = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            mTvCouponIntro = (TextView) itemView.findViewById(R.id.tv_coupon_intro);
            mTvGet = (TextView) itemView.findViewById(R.id.tv_get);
            mTvCouponRule = (TextView) itemView.findViewById(R.id.tv_coupon_rule);
            mTvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
            mRbSelect = (RadioButton) itemView.findViewById(R.id.rb_select);

        }
    }

    /**
     * Receives the adapter position of the row whose get label was tapped.
     */
    public interface OnReceiveClickListener {
        void receive(int position);
    }
}
