/*
 * Renders a user's coupons as RecyclerView rows, one per AllCouponContent. The status passed at
 * construction picks between two looks: "0" hides the action label and uses one background and
 * shop icon, while any other value shows a disabled label reading expired or used. bindItemData
 * builds the face value from the coupon type, then sets the name and date range. For coupons with
 * a non-zero platformOrMerchant it also builds a foldable restriction text, whose expanded state
 * is stored on the item so it survives row recycling.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.view.FoldTextView;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.model.AllCouponContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class CouponAdapter extends BaseRecyclerAdapter<AllCouponContent,CouponAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared with the string "0" in bindItemData.
     */
    private String status;
    private StringBuilder stringBuilder = new StringBuilder();

    public CouponAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_coupon, parent, false));
    }

    @Override
    protected void bindItemData(ViewHolder holder, final AllCouponContent item, int position) {
        // Reads as usable on orders of at least the minimum amount, with subZeroAndDot formatting
        // that amount.
        holder.mTvCouponIntro.setText("满" + StringUtils.subZeroAndDot(item.getMinFullAmount()) + "元可用");
        if (item.getCouponType() == 1) {

            holder.mTvCouponMoney.setText(StringUtils.formatPrice(item.getCouponValue()));

        } else if (item.getCouponType() == 2) {

            // Type 2 is a discount: a couponValue of 85 becomes 8.5 before regularizePrice formats
            // it, and 折 is appended. Type 1 shows a price and type 3 a fixed free-order label;
            // other types set no text here.
            holder.mTvCouponMoney.setText(StringUtils.regularizePrice(item.getCouponValue() / 10.0F) + "折");

        }else if (item.getCouponType() == 3){

            holder.mTvCouponMoney.setText("免单券");

        }

        holder.mTvCouponRule.setText(item.getCouponName());
        holder.mTvCouponTime.setText(item.getUseStartDate() + " - " + item.getUseEndDate());
        if ("0".equals(status)) {
            holder.mTvGet.setVisibility(View.GONE);
            holder.mView.setBackgroundResource(R.drawable.qyg_icon_coupon_bg_);
        } else {
            holder.mView.setBackgroundResource(R.drawable.qyg_icon_coupon_bg_4);
            holder.mTvGet.setVisibility(View.VISIBLE);
            // The label only informs, so it is disabled. isUse 2 reads expired and 1 reads used;
            // any other value keeps the text from before.
            holder.mTvGet.setEnabled(false);
            if (item.getIsUse() == 2) {
                holder.mTvGet.setText("已过期");
            } else if (item.getIsUse() == 1) {
                holder.mTvGet.setText("已使用");
            }
        }

        if (stringBuilder.length() > 0){
            stringBuilder.delete(0,stringBuilder.length());
        }

        // Only coupons with a non-zero platformOrMerchant get the shop icon and restriction text;
        // for 0 the icon and the text are cleared.
        if (item.getPlatformOrMerchant() != 0) {

            if ("0".equals(status)) {
                holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.qyg_icon_coupon_shop),null,null,null);
            } else {
                holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.qyg_icon_coupon_shop_),null,null,null);
            }

            int couponLimit = item.getCouponLimit();

            // setExpand returns the view for chaining. The tip listener writes each toggle back to
            // the item, so the next bind of this item restores the same fold state.
            holder.mTvCouponContent.setExpand(item.isExpand()).setOnTipClickListener(new FoldTextView.onTipClickListener() {
                @Override
                public void onTipClick(boolean isExpand) {
                    item.setExpand(isExpand);
                }
            });


            // couponLimit 0 names only the shop, 3 adds the goods limit and 2 adds the category
            // limit; other values leave the previous text in place.
            if (couponLimit == 0) {

                holder.mTvCouponContent.setText("限店铺："+item.getShopName()+"。");

            } else if (couponLimit == 3) {

                holder.mTvCouponContent.setText("1. 限店铺："+item.getShopName() + "； 2. 限商品：" + item.getLimitConditionName() + "。");

            } else if (couponLimit == 2) {

                holder.mTvCouponContent.setText("1. 限店铺："+item.getShopName() + "； 2. 限分类：" + item.getLimitConditionName() + "。");

            }

        } else {
            // Clearing the icon and text matters because this holder may have shown a shop coupon
            // before.
            holder.mTvCouponRule.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            holder.mTvCouponContent.setText("");
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCouponMoney;
        TextView mTvCouponIntro;
        TextView mTvGet;
        TextView mTvCouponRule;
        TextView mTvCouponTime;
        FoldTextView mTvCouponContent;
        View mView;

        /**
         * Views are looked up once here and reused on every bind of the recycled row.
         */
        ViewHolder(View convertView) {
            super(convertView);
            mTvCouponContent = convertView.findViewById(R.id.tv_coupon_content);
            mTvCouponMoney = convertView.findViewById(R.id.tv_coupon_money);
            mTvCouponIntro = convertView.findViewById(R.id.tv_coupon_intro);
            mTvGet = convertView.findViewById(R.id.tv_get);
            mTvCouponRule = convertView.findViewById(R.id.tv_coupon_rule);
            mTvCouponTime = convertView.findViewById(R.id.tv_coupon_time);
            mView = convertView.findViewById(R.id.view);
        }
    }
}
