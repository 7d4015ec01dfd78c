/*
 * Draws the refund log of a shared order as a vertical timeline, one OrderRefund per row, with a
 * connector line above and below a round marker. The first row hides the upper line, disables the
 * marker and bolds the state text. The last row hides the lower line, which only works if setCount
 * was given the current item count before binding. A record with images has its comma-separated
 * image string split into a list, and a new nested adapter is built for it on each bind.
 */
package cn.talrator.order.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.order.R;
import cn.talrator.order.model.OrderRefund;

import java.util.Arrays;

import me.drakeet.multitype.ItemViewBinder;

public class ShareOrderInfoViewBinder extends ItemViewBinder<OrderRefund, ShareOrderInfoViewBinder.ViewHolder> {

    /**
     * Total row count from setCount. Its default of 0 matches no position, so until it is set no
     * row hides its lower line.
     */
    private int size;
    @NonNull
    @Override
    protected ShareOrderInfoViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ShareOrderInfoViewBinder.ViewHolder(inflater.inflate(R.layout.order_item_refund, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ShareOrderInfoViewBinder.ViewHolder holder, @NonNull OrderRefund refundInfoBean) {
        // Both branches set every flag, because a recycled holder would otherwise keep the
        // first-row look from another position.
        if (getPosition(holder) == 0){
            holder.mItemLine1.setVisibility(View.INVISIBLE);
            holder.mItemLine2.setVisibility(View.VISIBLE);
            holder.mItemRound.setEnabled(false);
            holder.mTvRefundState.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.mItemLine2.setVisibility(View.VISIBLE);
            holder.mItemLine1.setVisibility(View.VISIBLE);
            holder.mItemRound.setEnabled(true);
            holder.mTvRefundState.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // With size 3, position 2 hides the lower line. With one row, position 0 is both first and
        // last, so both lines are hidden.
        if (getPosition(holder) == size -1){
            holder.mItemLine2.setVisibility(View.INVISIBLE);
        }else {
            holder.mItemLine2.setVisibility(View.VISIBLE);
        }
        holder.mTvRefundTime.setText(refundInfoBean.getCreateDate());
        holder.mTvRefundState.setText(refundInfoBean.getInfo());
        holder.mTvRefundInfo.setText(refundInfoBean.getRefundDescribe());
        // INVISIBLE rather than GONE keeps the image list's space, so rows with and without images
        // keep the same layout.
        if (TextUtils.isEmpty(refundInfoBean.getImage())){
            holder.mRvRefundInfoImg.setVisibility(View.INVISIBLE);
        }else {
            holder.mRvRefundInfoImg.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the inner image list does not take scroll gestures
            // from the outer list.
            holder.mRvRefundInfoImg.setNestedScrollingEnabled(false);
            OrderShareRefundImgAdapterNew osrian = new OrderShareRefundImgAdapterNew(holder.itemView.getContext(),"");
            osrian.clearAll();
            // The image string is split on commas, so "a.jpg,b.jpg" becomes two entries.
            osrian.insertData(Arrays.asList(refundInfoBean.getImage().split(",")));
            holder.mRvRefundInfoImg.setAdapter(osrian);
        }
    }

    /**
     * Call this with the number of refund records whenever the data changes and before binding.
     * Otherwise the last-row check compares against a stale count.
     */
    public void setCount(int size) {
        this.size = size;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View mItemLine1;
        View mItemRound;
        View mItemLine2;
        TextView mTvRefundTime;
        TextView mTvRefundInfo;
        TextView mTvRefundState;
        RecyclerView mRvRefundInfoImg;

        ViewHolder(View itemView) {
            super(itemView);
            mItemLine1 = itemView.findViewById(R.id.info_log_line);
            mItemRound = itemView.findViewById(R.id.info_round);
            mItemLine2 = itemView.findViewById(R.id.order_log_fist_line);
            mTvRefundTime = itemView.findViewById(R.id.tv_refund_time);
            mTvRefundInfo = itemView.findViewById(R.id.tv_refund_info);
            mTvRefundState = itemView.findViewById(R.id.tv_refund_state);
            mRvRefundInfoImg = itemView.findViewById(R.id.rv_refund_info_img);
        }
    }
}
