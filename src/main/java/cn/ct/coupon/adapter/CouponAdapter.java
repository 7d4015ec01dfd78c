/*
 * Binds coupon rows in a RecyclerView: each row shows name, creation date, a scope label, usage
 * threshold, remaining quantity, and the face value as either an amount or a discount. Numeric
 * codes on CouponContent select the label text and style and how the price is formatted. A delete
 * is confirmed in a dialog and then posted to the event bus under tag deleteCoupon with the coupon
 * id, leaving the deletion to whatever subscribes. The isAll flag fixed at construction decides
 * whether the QR-code icon is hidden.
 */
package cn.ct.coupon.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.ct.coupon.model.CouponContent;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.utils.app.ToastUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import org.simple.eventbus.EventBus;

public class CouponAdapter extends BaseRecyclerAdapter<CouponContent, CouponAdapter.CouponViewHolder> {
    /**
     * True by default; when false, every bound row hides its QR-code icon.
     */
    private boolean mIsAll = true;

    public CouponAdapter(Context context) {
        super(context);
    }

    public CouponAdapter(Context context, boolean isAll) {
        super(context);
        mIsAll = isAll;
    }

    @Override
    protected void bindItemData(CouponViewHolder holder, CouponContent mData, int i) {
        holder.tvCouponName.setText(mData.getCouponName());
        // The creation date is cut to its first ten characters by getTime.
        holder.tvCreateTime.setText("创建时间：" + getTime(mData.getCreateDate()));
        String type = "";
        // couponLimit picks the scope label and its style: 0 and 1 share the orange label, 2 is
        // green, 3 pink, and 4 uses the primary color as a plain background; any other value gets
        // an empty label.
        if (mData.getCouponLimit() == 0) {
            type = "商家券";
            holder.tvType.setBackgroundResource(R.drawable.btn_label_orange);
            holder.tvType.setTextSize(10);
        } else if (mData.getCouponLimit() == 1) {
            type = "店铺券";
            holder.tvType.setBackgroundResource(R.drawable.btn_label_orange);
            holder.tvType.setTextSize(10);
        } else if (mData.getCouponLimit() == 2) {
            type = "品类券";
            holder.tvType.setBackgroundResource(R.drawable.btn_label_green);
            holder.tvType.setTextSize(10);
        } else if (mData.getCouponLimit() == 3) {
            type = "商品券";
            holder.tvType.setBackgroundResource(R.drawable.btn_label_pink);
            holder.tvType.setTextSize(10);
        } else if (mData.getCouponLimit() == 4) {
            type = "用户券";
            holder.tvType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.tvType.setTextSize(10);
        }
        holder.tvType.setText(type);
        // Threshold text appears only for a positive minimum, e.g. 100 gives "满100可用"; zero or a
        // negative value shows that any order amount qualifies.
        if (mData.getMinFullAmount() > 0) {
            holder.tvLimit.setText("满" + mData.getMinFullAmount() + "可用");
        } else {
            holder.tvLimit.setText("订单金额：不限");
        }

        // giveNumber -1 marks an unlimited issue; otherwise remaining is issued minus received,
        // e.g. 50 issued and 12 received shows 38.
        if (mData.getGiveNumber() == -1) {
            holder.tvCount.setText("剩余数量：不限");
        } else {
            holder.tvCount.setText("剩余数量：" + (mData.getGiveNumber() - mData.getReceiveSum()));
        }
        // Type 1 shows couponAmount with the first mark; type 2 divides couponDiscount by 10.0 and
        // shows the second mark, e.g. 85 becomes 8.5. Other types leave the price views untouched.
        if (mData.getCouponType() == 1) {
            holder.tvPrice.setText(String.valueOf(mData.getCouponAmount()));
            holder.tvPriceMark.setVisibility(View.VISIBLE);
            holder.tvPriceMark2.setVisibility(View.GONE);
        } else if (mData.getCouponType() == 2) {
            holder.tvPrice.setText(String.valueOf(mData.getCouponDiscount() / 10.0));
            holder.tvPriceMark.setVisibility(View.GONE);
            holder.tvPriceMark2.setVisibility(View.VISIBLE);
        }
        if (!mIsAll) {
            holder.ivQrCode.setVisibility(View.GONE);
        }


        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the QR-code icon only shows a toast.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(mContext, "敬请期待");
            }
        });
        // Delete asks for confirmation first; "否" closes the dialog with no action, and only "是"
        // posts the coupon id.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setTitle("确定要删除此优惠券吗？")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is posted under tag deleteCoupon, so nothing is deleted
                                // unless a subscriber with that tag is registered.
                                EventBus.getDefault().post(mData.getId(), "deleteCoupon");
                            }
                        }).create();
                dialog.show();
            }
        });
    }

    /**
     * Returns the first 10 characters only when the string has at least 10. A string of fewer
     * than 10 characters yields "". A null argument throws.
     */
    private String getTime(String time) {
        if (time.length() >= 10) {
            return time.substring(0, 10);
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        return new CouponViewHolder(inflater.inflate(R.layout.item_coupon, parent, false));
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the row
     * again.
     */
    public class CouponViewHolder extends BaseViewHolder {
        TextView tvPriceMark;
        TextView tvPriceMark2;
        TextView tvPrice;
        TextView tvType;
        TextView tvLimit;
        TextView tvCouponName;
        TextView tvCreateTime;
        TextView tvCount;
        ImageView ivWhat;
        ImageView ivEdit;
        ImageView ivQrCode;
        ImageView ivDelete;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvPriceMark = itemView.findViewById(R.id.tv_price_mark);
            tvPriceMark2 = itemView.findViewById(R.id.tv_price_mark_2);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvType = itemView.findViewById(R.id.tv_type);
            tvLimit = itemView.findViewById(R.id.tv_limit);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvCount = itemView.findViewById(R.id.tv_count);
            ivWhat = itemView.findViewById(R.id.iv_what);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            ivQrCode = itemView.findViewById(R.id.iv_qr_code);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
