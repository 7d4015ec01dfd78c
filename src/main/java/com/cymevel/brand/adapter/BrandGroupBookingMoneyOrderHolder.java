/*
 * Binds one reward order node of an expandable list: the goods image, the buyer's round avatar,
 * title, price, quantity, date, nickname, delivery state and reward amount. The type passed in at
 * construction picks the reward label and whether the date is visible. The whole row is handed to
 * the base holder as its expand-click view. onLongClick returns true, so any long press it
 * receives is reported as handled.
 */
package com.cymevel.brand.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;

import com.cymevel.brand.R;
import com.cymevel.brand.model.GroupBookingMoneyOrder;

//订单holder类
public class BrandGroupBookingMoneyOrderHolder extends ExtendedHolder<GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean>
        implements View.OnLongClickListener {

    private final ImageView iv_my_reward_goods_img;
    private final ImageView iv_my_reward_goods_head;
    private final TextView tv_my_reward_goods_title;
    private final TextView tv_my_reward_goods_price;
    private final TextView tv_my_reward_goods_number;
    private final TextView tv_my_reward_goods_bonus;
    private final TextView tv_my_reward_goods_time;
    private final TextView tv_my_reward_goods_name;
    private final TextView tv_my_reward_goods_state;

    /**
     * Chooses the reward wording: 1 for already rewarded, 2 for awaiting reward, and any other
     * value for a plain reward label.
     */
    private int type;

    public BrandGroupBookingMoneyOrderHolder(ExtendedRecyclerViewHelper helper, View itemView, int type) {
        super(helper, itemView);
        this.type = type;

        iv_my_reward_goods_img = (ImageView) itemView.findViewById(R.id.iv_my_reward_goods_img);
        iv_my_reward_goods_head = (ImageView) itemView.findViewById(R.id.iv_my_reward_goods_head);
        tv_my_reward_goods_title = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_title);
        tv_my_reward_goods_price = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_price);
        tv_my_reward_goods_number = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_number);
        tv_my_reward_goods_bonus = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_bonus);
        tv_my_reward_goods_time = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_time);
        tv_my_reward_goods_name = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_name);
        tv_my_reward_goods_state = (TextView) itemView.findViewById(R.id.tv_my_reward_goods_state);
    }

    @Override
    public void setData(ExtendedNode<GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean> node) {
        GroupBookingMoneyOrder.EmbeddedBean.RewardOrderInfoDetailViewsBean data = node.data;

        //图片
        if (data.getImage() != null && data.getImage().size() > 0) {
            GlideUtils.loadImageView(iv_my_reward_goods_img.getContext(), data.getImage().get(0), iv_my_reward_goods_img);
        } else {
            GlideApp.with(iv_my_reward_goods_img.getContext()).clear(iv_my_reward_goods_img);
            iv_my_reward_goods_img.setImageDrawable(null);
        }
        //头像
        if (!TextUtils.isEmpty(data.getHeadIamge())) {
            GlideApp.with(iv_my_reward_goods_img.getContext()).load(data.getHeadIamge()).circleCrop().into(iv_my_reward_goods_head);
        } else {
            GlideApp.with(iv_my_reward_goods_head.getContext()).clear(iv_my_reward_goods_head);
            iv_my_reward_goods_head.setImageDrawable(null);
        }
        //标题
        tv_my_reward_goods_title.setText(data.getTitle());
        //价格
        tv_my_reward_goods_price.setText("¥" + data.getPrice());
        //数量
        tv_my_reward_goods_number.setText("X" + data.getNumber());
        //时间
        tv_my_reward_goods_time.setText(data.getDate());
        //name
        tv_my_reward_goods_name.setText(data.getNickName());
        // Status 0 is shown as received, and every other value is shown as awaiting receipt.
        if(data.getOrderStatus()==0){
            tv_my_reward_goods_state.setText("已收货");
        }else {
            tv_my_reward_goods_state.setText("待收货");
        }
        // Type 1 shows the date with the rewarded amount, and type 2 hides it with the pending
        // amount; other types leave the date's visibility as it is.
        if (type == 1) {
            //已奖励
            tv_my_reward_goods_bonus.setText("已奖励¥" + data.getTotalRewardMoney());
            tv_my_reward_goods_time.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_my_reward_goods_bonus.setText("待奖励¥" + data.getTotalRewardMoney());
            tv_my_reward_goods_time.setVisibility(View.GONE);
        } else {
            tv_my_reward_goods_bonus.setText("奖励¥" + data.getTotalRewardMoney());
        }
    }

    @Override
    protected View getExtendedClickView() {
        return itemView;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

}
