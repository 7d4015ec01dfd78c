/*
 * Fills each gift coupon list row from a GiftCouponContent record: the name, the creation date cut
 * to its first 10 characters, a type label picked by couponLimit, the minimum order amount, the
 * sent total, and either a fixed amount or a discount figure. Status 0 paints the row red with the
 * normal icon and a label background chosen per type, while any other status paints it gray with
 * one gray label. The delete button asks for confirmation and then posts the record id to the
 * default EventBus under the tag "deleteGiftCoupon", so the removal itself happens in whichever
 * subscriber listens for that tag. CouponViewHolder finds every view once, when the row is
 * created, so binding only assigns values.
 */
package cn.ct.coupon.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.ct.coupon.model.GiftCouponContent;
import cn.talrator.merchant.library.BaseRecyclerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import org.simple.eventbus.EventBus;

/**
 * Uses mContext and inflater inherited from BaseRecyclerAdapter; the constructor hands its context
 * straight to that base class.
 */
public class GiftCouponAdapter extends BaseRecyclerAdapter<GiftCouponContent, GiftCouponAdapter.CouponViewHolder> {

    public GiftCouponAdapter(Context context) {
        super(context);
    }

    /**
     * Runs for each row that comes into view, often with a recycled holder, so both status
     * branches set the color of every text view, the status icon and the card background rather
     * than relying on layout defaults.
     */
    @Override
    protected void bindItemData(CouponViewHolder holder, final GiftCouponContent mData, int position) {
        holder.tvCouponName.setText(mData.getCouponName());
        holder.tvCreateTime.setText("创建时间：" + getTime(mData.getCreateTime()));
        // Stays empty when couponLimit is outside 0 to 4, so the label then shows no text.
        String typeName = "";
        //0表示正常   其他表示停用
        if (mData.getStatus() == 0) {
            holder.tvCouponName.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.tvPriceMark.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.tvPriceMark2.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.tvLimit.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.tvCreateTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.ivStatus.setImageResource(R.drawable.icon_normal);
            holder.cartLayout.setBackgroundResource(R.drawable.pink_shape);
            // couponLimit picks the label: 0 and 1 share the orange background, 2 is green, 3 is
            // pink and 4 gets a flat primary color, and every one of these cases sets the text
            // size to 10.
            if (mData.getCouponLimit() == 0) {
                typeName = "商家券";
                holder.tvType.setBackgroundResource(R.drawable.btn_label_orange);
                holder.tvType.setTextSize(10);
            } else if (mData.getCouponLimit() == 1) {
                typeName = "店铺券";
                holder.tvType.setBackgroundResource(R.drawable.btn_label_orange);
                holder.tvType.setTextSize(10);
            } else if (mData.getCouponLimit() == 2) {
                typeName = "品类券";
                holder.tvType.setBackgroundResource(R.drawable.btn_label_green);
                holder.tvType.setTextSize(10);
            } else if (mData.getCouponLimit() == 3) {
                typeName = "商品券";
                holder.tvType.setBackgroundResource(R.drawable.btn_label_pink);
                holder.tvType.setTextSize(10);
            } else if (mData.getCouponLimit() == 4) {
                typeName = "用户券";
                // setBackgroundColor replaces the label's background drawable with a plain color,
                // unlike the other cases, which load a drawable resource.
                holder.tvType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.tvType.setTextSize(10);
            }

        } else {
            holder.tvCouponName.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvPriceMark.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvPriceMark2.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvLimit.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvCreateTime.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.ivStatus.setImageResource(R.drawable.icon_stop);
            holder.cartLayout.setBackgroundResource(R.drawable.gray_shape);
            // Stopped coupons keep the same label text for each couponLimit, but the background
            // set below is gray for all of them.
            if (mData.getCouponLimit() == 0) {
                typeName = "商家券";
            } else if (mData.getCouponLimit() == 1) {
                typeName = "店铺券";
            } else if (mData.getCouponLimit() == 2) {
                typeName = "品类券";
            } else if (mData.getCouponLimit() == 3) {
                typeName = "商品券";
            } else if (mData.getCouponLimit() == 4) {
                typeName = "用户券";
            }

            holder.tvType.setBackgroundResource(R.drawable.btn_label_gray);
            holder.tvType.setTextSize(10);
        }
        holder.tvType.setText(typeName);
        // minFullAmount is an int, so a value of 100 yields 满100可用 with no decimals; zero or a
        // negative value shows the unlimited text instead.
        if (mData.getMinFullAmount() > 0) {
            holder.tvLimit.setText("满" + mData.getMinFullAmount() + "可用");
        } else {
            holder.tvLimit.setText("订单金额：不限");
        }
        // Only -1 means unlimited; any other value, including other negatives, is printed as the
        // count.
        if (mData.getSendNumTotal() == -1) {
            holder.tvCount.setText("已发送：不限");
        } else {
            holder.tvCount.setText("已发送：" + mData.getSendNumTotal());
        }
        // couponType 1 shows couponAmount with tvPriceMark, and type 2 shows couponDiscount
        // divided by 10 with tvPriceMark2, so 85.0 becomes 8.5. Other types change neither the
        // price text nor the marks.
        if (mData.getCouponType() == 1) {
            // couponAmount is a double, so an amount of 20 is shown as 20.0.
            holder.tvPrice.setText(String.valueOf(mData.getCouponAmount()));
            holder.tvPriceMark.setVisibility(View.VISIBLE);
            holder.tvPriceMark2.setVisibility(View.GONE);
        } else if (mData.getCouponType() == 2) {
            holder.tvPrice.setText(String.valueOf(mData.getCouponDiscount() / 10));
            holder.tvPriceMark.setVisibility(View.GONE);
            holder.tvPriceMark2.setVisibility(View.VISIBLE);
        }

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Nothing is deleted here: the positive button only broadcasts the id, and the negative
        // button just closes the dialog.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext)
                        .setTitle("确定要删除此优惠券任务吗？")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // mData is final so the nested listener can capture it; a
                                // subscriber must take a String payload with the tag
                                // deleteGiftCoupon to receive this.
                                EventBus.getDefault().post(mData.getId(), "deleteGiftCoupon");
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Returns the first 10 characters when the value has at least 10, so a 19-character value
     * gives its leading 10. A value shorter than 10 characters yields an empty string. A null value
     * throws NullPointerException.
     */
    private String getTime(String createTime) {
        String time = "";
        if (createTime.length() >= 10) {
            time = createTime.substring(0, 10);
        }

        return time;
    }

    /**
     * Inflates item_gift_coupon against parent to get its layout params, but with attachToRoot
     * false, because the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(inflater.inflate(R.layout.item_gift_coupon, parent, false));
    }

    public class CouponViewHolder extends BaseViewHolder {
        TextView tvPriceMark, tvPrice, tvType, tvLimit, tvCouponName, tvCreateTime, tvCount, tvPriceMark2;
        ImageView ivWhat, ivStatus;
        TextView tvEdit, tvDelete;
        ConstraintLayout cartLayout;
        public CouponViewHolder(View view) {
            super(view);
            tvPriceMark = (TextView) view.findViewById(R.id.tv_price_mark);
            tvPriceMark2 = (TextView) view.findViewById(R.id.tv_price_mark_2);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvLimit = (TextView) view.findViewById(R.id.tv_limit);
            tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            ivWhat = (ImageView) view.findViewById(R.id.iv_what);
            ivStatus = (ImageView) view.findViewById(R.id.iv_status);

            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);

            // The view with id cart_layout must be a ConstraintLayout, or this cast throws
            // ClassCastException when the holder is built.
            cartLayout = (ConstraintLayout) view.findViewById(R.id.cart_layout);
        }
    }
}
