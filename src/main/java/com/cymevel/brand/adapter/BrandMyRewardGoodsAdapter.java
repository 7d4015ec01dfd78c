/*
 * Binds one rewarded goods entry. Glide loads the first product image and a circle-cropped avatar.
 * The title, price, quantity, date and nickname are filled from the bean, and the order status is
 * mapped to a text label. mType, copied in from BrandMyRewardAdapter, picks the reward wording and
 * whether the date is shown.
 */
package com.cymevel.brand.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandGetRewardBean;

import java.util.List;

public class BrandMyRewardGoodsAdapter extends BaseQuickAdapter<BrandGetRewardBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * 1 and 2 pick the wordings below. Any other value, including the default 0, gives the generic
     * label.
     */
    private int mType;

    public BrandMyRewardGoodsAdapter(int layoutResId, @Nullable List<BrandGetRewardBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandGetRewardBean.DataBean.ListBean item) {

        ImageView ivImg = holder.getView(R.id.iv_my_reward_goods_img);
        ImageView ivHead = holder.getView(R.id.iv_my_reward_goods_head);
        TextView tvTitle = holder.getView(R.id.tv_my_reward_goods_title);
        TextView tvPrice = holder.getView(R.id.tv_my_reward_goods_price);
        TextView tvNumber = holder.getView(R.id.tv_my_reward_goods_number);
        TextView tvBonus = holder.getView(R.id.tv_my_reward_goods_bonus);
        TextView tvTime = holder.getView(R.id.tv_my_reward_goods_time);
        TextView tvName = holder.getView(R.id.tv_my_reward_goods_name);
        TextView tvState = holder.getView(R.id.tv_my_reward_goods_state);

        // Only the first image is shown. With a null or empty list, the view is cleared.
        if (item.getImage() != null && item.getImage().size() > 0) {
            GlideUtils.loadImageView(mContext, item.getImage().get(0), ivImg);
        } else {
            GlideApp.with(mContext).clear(ivImg);
        }
        // The avatar is cropped to a circle. An empty URL clears the view, as above.
        if (!TextUtils.isEmpty(item.getHeadIamge())) {
            GlideApp.with(mContext).load(item.getHeadIamge()).circleCrop().into(ivHead);
        } else {
            GlideApp.with(mContext).clear(ivHead);
        }

        tvTitle.setText(item.getTitle());
        // Values are joined as they are, with no rounding. For example, price "12.5" shows "¥12.5"
        // and number 3 shows "X3".
        tvPrice.setText("¥" + item.getPrice());
        tvNumber.setText("X" + item.getNumber());
        tvTime.setText(item.getDate());
        tvName.setText(item.getNickName());

        // Only status 0 reads as received. Any other code, expected or not, shows as pending.
        if (item.getOrderStatus() == 0) {
            tvState.setText("已收货");
        } else {
            tvState.setText("待收货");
        }

        // Type 2 shows "已奖励" and makes the date visible. Type 1 shows "待奖励" and hides the date.
        // Any other type leaves the date's visibility as the recycled view last had it.
        if (mType == 2) {
            tvBonus.setText("已奖励¥" + item.getRewardMoney());
            tvTime.setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            tvBonus.setText("待奖励¥" + item.getRewardMoney());
            tvTime.setVisibility(View.GONE);
        } else {
            tvBonus.setText("奖励¥" + item.getRewardMoney());
        }
    }
}
