/*
 * Binds one order-goods child row of the share-money expandable list from the node's
 * OrderGoodsBean. setData fills the picture, name, prices and count, works out the reward amount,
 * and picks the reward line, the date or refund label, and the refund tag from the goods count and
 * refund mark. The type passed to the constructor only changes the reward wording and colour.
 * Because holders are reused across rows, each branch in setData sets every view it touches, so no
 * state is left over from the previous node.
 */
package cn.talrator.sharemoney.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;
import cn.talrator.base.utils.CharacterUtils;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyGoods;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The whole item view is the expand/collapse target, and a long press on it is consumed with no
 * action.
 */
public class ShareMoneyOrderHolder extends ExtendedHolder<ShareMoneyGoods.EmbeddedBean.OrderGoodsBean> implements View.OnLongClickListener {

    private ImageView mItemGoodsIcon;//商品图片
    private TextView mItemGoodsName;//商品名
    private ImageView mItemGoodsHint;//提示 无奖励
    private TextView mTv;//待收奖励 指示器
    private TextView mTvRefundTag;//如果有退款情况就显示具体的退款中的商品
    private TextView mItemGoodsPrice;//现价
    private TextView mItemGoodsMprice;//原价
    private TextView mItemGoodsNum;//商品数目
    private TextView mItemTime;
    /**
     * mIvRefundTag is the tappable refund tag; mIvRefundTag1 only shows the refund drawable while
     * the explanation text is open, and setting resource 0 clears it.
     */
    private ImageView mIvRefundTag;
    private ImageView mIvRefundTag1;
    private RelativeLayout rl_good_root;
    /**
     * 1 shows the reward as received in orange; any other value shows it as pending in blue.
     */
    private int type;


    public ShareMoneyOrderHolder(ExtendedRecyclerViewHelper recyclerView, View itemView, int type) {
        super(recyclerView, itemView);
        this.type = type;
        rl_good_root = (RelativeLayout) itemView.findViewById(R.id.rl_good_root);
        mItemGoodsIcon = (ImageView) itemView.findViewById(R.id.item_goods_icon);
        mItemGoodsHint = (ImageView) itemView.findViewById(R.id.item_goods_hint);
        mItemGoodsName = (TextView) itemView.findViewById(R.id.item_goods_name);
        mTv = (TextView) itemView.findViewById(R.id.tv);
        mTvRefundTag = (TextView) itemView.findViewById(R.id.tv_refund_info);
        mItemGoodsPrice = (TextView) itemView.findViewById(R.id.item_goods_price);
        mItemGoodsMprice = (TextView) itemView.findViewById(R.id.item_goods_mprice);
        // The original price is always drawn struck through, so the flag is set once here rather
        // than on each bind.
        mItemGoodsMprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mItemGoodsNum = (TextView) itemView.findViewById(R.id.item_goods_num);
        mItemTime = itemView.findViewById(R.id.merchant_item_time);
        mIvRefundTag = itemView.findViewById(R.id.iv_refund_tag);
        mIvRefundTag1 = itemView.findViewById(R.id.iv_refund_tag_);
    }

    @Override
    public void setData(final ExtendedNode<ShareMoneyGoods.EmbeddedBean.OrderGoodsBean> node) {
        ShareMoneyGoods.EmbeddedBean.OrderGoodsBean data = node.data;
        GlideUtils.loadImageView(mItemGoodsIcon.getContext(), data.getGoodsImg(), mItemGoodsIcon);
        mItemGoodsName.setText(data.getGoodsName());
        // A positive discount price becomes the shown price and the list price is shown struck
        // through, e.g. discount 8 and price 10 give "¥ 8" over a struck "¥ 10". Otherwise the
        // list price alone is shown, and the original-price view is INVISIBLE so it keeps its
        // space in the layout.
        if (data.getDiscountPrice() > 0) {
            mItemGoodsPrice.setText("¥ " + data.getDiscountPrice());
            mItemGoodsMprice.setText("¥ " + data.getPrice());
            mItemGoodsMprice.setVisibility(View.VISIBLE);
        } else {
            mItemGoodsPrice.setText("¥ " + data.getPrice());
            mItemGoodsMprice.setVisibility(View.INVISIBLE);
        }
        mItemGoodsNum.setText("x" + data.getGoodsCount());
        String rewardPrice;
        // A positive total commission is shown as it is; zero or less falls back to share
        // commission plus SKU brokerage, added by CharacterUtils.add and formatted by NumberUtils.
        if ( data.getTotalCommission() <= 0) {
            rewardPrice = NumberUtils.getFormatPriceString(CharacterUtils.add(data.getShareCommission(), data.getSkuBrokerage()));
        } else {
            rewardPrice = String.valueOf(data.getTotalCommission());
        }
        //商品被全部退款后，店铺收入增加状态为‘无奖励’.显示条件:订单后面的商品数量为0(商家分享钱包)
        if (data.getGoodsCount() <= 0) {
            // In this case the time field shows the refunded label instead of the creation date.
            mItemGoodsHint.setVisibility(View.VISIBLE);
            mTv.setText("无奖励");
            mTv.setTextColor(Color.parseColor("#0db8f6"));
            mItemTime.setText("已退款");
        } else {
            mItemGoodsHint.setVisibility(View.GONE);
            if (type == 1) {
                mTv.setTextColor(Color.parseColor("#FE6F3D"));
                mTv.setText("已收奖励 ¥ " + rewardPrice);
            } else {
                mTv.setTextColor(Color.parseColor("#0db8f6"));
                mTv.setText("待收奖励 ¥ " +rewardPrice);
            }
            mItemTime.setText(node.data.getCreateDate());
        }
        //订单中有退款情况时显示“5 或者 6”
        if (("5".equals(node.data.getRefundMark()) || "6".equals(node.data.getRefundMark())) && data.getGoodsCount() > 0) {
            mIvRefundTag.setVisibility(View.VISIBLE);
            mIvRefundTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the explanation between shown and hidden, and switches the
                    // side drawable with it.
                    if (mTvRefundTag.getVisibility() == View.VISIBLE) {
                        mTvRefundTag.setVisibility(View.GONE);
                        mIvRefundTag1.setImageResource(0);
                    } else {
                        mTvRefundTag.setVisibility(View.VISIBLE);
                        mIvRefundTag1.setImageResource(R.drawable.shop_share_refund_tag);
                    }
                }
            });
            // Only the text is set here; showing it is left to the tag's click toggle.
            mTvRefundTag.setText("另有部分商品发生退款，对应奖励金不再发放");
        } else {
            mIvRefundTag.setVisibility(View.INVISIBLE);
            mIvRefundTag.setOnClickListener(null);
            mTvRefundTag.setVisibility(View.GONE);
            mTvRefundTag.setText("");
            mIvRefundTag1.setImageResource(0);
        }
        // A new listener is set on each bind so that it captures the current node; it opens the
        // order detail route with this order's id and classify "2".
        rl_good_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/orderModule/activity/orderInfo")
                    .withString("id", node.data.getOrderId())
                    .withString("classify", "2").
                    navigation();
            }
        });
    }

    @Override
    protected View getExtendedClickView() {
        return itemView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
