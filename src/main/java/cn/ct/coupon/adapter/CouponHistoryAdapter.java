/*
 * Binds coupon history rows showing face value, coupon kind, user name and a colored usage status.
 * couponType 1 is treated as a fixed-amount coupon and every other type as a discount, both for
 * the amount format and for the label.
 */
package cn.ct.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.ct.coupon.model.CouponHistoryContent;
import cn.talrator.merchant.library.BaseRecyclerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class CouponHistoryAdapter extends BaseRecyclerAdapter<CouponHistoryContent, CouponHistoryAdapter
        .CouponViewHolder> {
    public CouponHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(CouponViewHolder holder, CouponHistoryContent mData, int i) {
        // Type 1 formats couponValue with coupon_format; otherwise the value is divided by 10.0
        // for cut_format, e.g. 85 becomes 8.5.
        holder.tvAmount.setText(mData.getCouponType() == 1 ? String.format(mContext.getResources().getString(R.string
                .coupon_format), Double.valueOf(mData.getCouponValue())) : String.format(mContext.getString(R.string.cut_format),
                Double.valueOf(mData.getCouponValue() / 10.0)));
        holder.tvType.setText(mData.getCouponType() == 1 ? "立减券" : "折扣券");
        holder.tvShopName.setText(mData.getUserName());
        holder.tvStatus.setText(getIsUsedText(mData.getIsUse()));
        // Only isUse 0 is shown in green; used, expired and any other code are shown in red.
        holder.tvStatus.setTextColor(mData.getIsUse() == 0 ? ContextCompat.getColor(mContext, R.color.green) :
                ContextCompat.getColor(mContext, R.color.red));
    }

    /**
     * 获取使用状态文本
     */
    private String getIsUsedText(int isUsed) {
        // Codes 0, 1 and 2 map to unused, used and expired; any other code yields an empty string.
        StringBuilder statusName = new StringBuilder();
        switch (isUsed) {
            case 0:
                statusName.append("未使用");
                break;
            case 1:
                statusName.append("已使用");
                break;
            case 2:
                statusName.append("已过期");
                break;
        }

        return statusName.toString();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and RecyclerView attaches the row itself.
        return new CouponViewHolder(inflater.inflate(R.layout.item_coupon_history, parent, false));
    }

    public class CouponViewHolder extends BaseViewHolder {
        TextView tvAmount;
        TextView tvType;
        TextView tvShopName;
        TextView tvStatus;
        ImageView ivDetail;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvType = itemView.findViewById(R.id.tv_type);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivDetail = itemView.findViewById(R.id.iv_detail);
        }
    }
}
