/*
 * Shows a list of goods cards. Every card except the last takes 17/20 of the screen width, and the
 * last spans the full width. Each card shows a picture, name, outline and a price that depends on
 * login state and discount. The constructor computes the sizes once from the screen. bindItemData
 * reapplies width, padding and visibility on every bind, so a recycled holder never keeps another
 * position's layout. Text colors come from the MainStyle given to setMainStyle, which must be set
 * before the first bind because bindItemData reads it without a check.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talrator.qiyegou.utils.view.MyImageView;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.model.MainGoods;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MainXSGChildAdapter extends BaseRecyclerAdapter<MainGoods, MainXSGChildAdapter.MainXSGChildHolder> {
    /**
     * Card width in pixels for every position except the last.
     */
    private int width;
    /**
     * One third of width, applied as the picture's width.
     */
    private int height;
    /**
     * Five dp converted to pixels. Cards get twice this as padding.
     */
    private int margin;
    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    public MainXSGChildAdapter(Context context) {
        super(context);
        // Dividing before multiplying truncates. A 1080 px screen gives 1080 / 20 * 17 = 918, and
        // height then becomes 918 / 3 = 306.
        width = QMUIDisplayHelper.getScreenWidth(context) / 20 * 17;
        margin = QMUIDisplayHelper.dp2px(context, 5);
        height = width / 3;
    }

    @Override
    protected void bindItemData(final MainXSGChildHolder holder, final MainGoods mData, int i) {
        // The last position is widened to the full screen and padded on both sides. Every other
        // position gets the narrower width and left padding only. Both branches must set width and
        // padding, or a holder recycled from the last position would keep its full width.
        if (i == getItemCount() - 1) {
            holder.itemView.getLayoutParams().width = QMUIDisplayHelper.getScreenWidth(mContext);
            holder.itemView.setPadding(margin * 2, 0, margin * 2, 0);
        } else {
            holder.itemView.getLayoutParams().width = width;
            holder.itemView.setPadding(margin * 2, 0, 0, 0);
        }
        holder.mIvXsgGoodsPic.getLayoutParams().width = height;
        holder.mTvXsgGoodsTitle.setText(mData.getOutline());
        holder.mTvXsgGoodsName.setText(mData.getTitle());
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImages(), holder.mIvXsgGoodsPic);
        // Logged-out users get a fixed message instead of any price, and the original price is
        // hidden.
        if (Preferences.getPreferences().getIsLogin()) {
            // A discount that parses to zero means there is no discount, so the regular price is
            // shown alone.
            if (TextFormat.toFloat(mData.getDiscountPrice()) == 0) {
                holder.mTvXsgGoodsPrice.setText(TextFormat.formatPrice(mContext, mData.getPrice()));
                holder.mTvXsgOriginPrice.setVisibility(View.GONE);
            } else {
                holder.mTvXsgGoodsPrice.setText(TextFormat.formatPrice(mContext, mData.getDiscountPrice()));
                // The original price is shown and struck through only when it parses to nonzero.
                // The strike flag is added to the existing paint flags on that text.
                if (TextFormat.toFloat(mData.getPrice()) != 0) {
                    holder.mTvXsgOriginPrice.setVisibility(View.VISIBLE);
                    holder.mTvXsgOriginPrice.setText(StringUtils.formatPrice1(mData.getPrice()));
                    holder.mTvXsgOriginPrice.getPaint().setFlags(holder.mTvXsgOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.mTvXsgOriginPrice.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mTvXsgGoodsPrice.setText("登录可见价格");
            holder.mTvXsgOriginPrice.setVisibility(View.GONE);
        }
        holder.mTvXsgGoodsPrice.setTypeface(ViewUtils.getTypeface1(mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card jumps to the same target, whatever goods it shows; the item data is
                // not passed along.
                SystemUtils.toJump(4, "限时抢购", "", "");
            }
        });
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // the style's three colors must be valid.
        holder.mTvXsgGoodsName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.mTvXsgGoodsPrice.setTextColor(Color.parseColor(mMainStyle.getGoodsPriceColor()));
        holder.mTvXsgGoodsTitle.setTextColor(Color.parseColor(mMainStyle.getGoodsIntroduceColor()));
    }

    @Override
    public MainXSGChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the item's layout params come from
        // the RecyclerView, which bindItemData then resizes.
        return new MainXSGChildHolder(inflater.inflate(R.layout.qyg_item_main_xsg_child, parent, false));
    }

    public class MainXSGChildHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_xsg_goods_pic)
        MyImageView mIvXsgGoodsPic;
        @BindView(R2.id.tv_xsg_goods_name)
        TextView mTvXsgGoodsName;
        @BindView(R2.id.tv_xsg_goods_title)
        TextView mTvXsgGoodsTitle;
        @BindView(R2.id.tv_xsg_goods_price)
        TextView mTvXsgGoodsPrice;
        @BindView(R2.id.tv_xsg_origin_price)
        TextView mTvXsgOriginPrice;

        public MainXSGChildHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the binding class for this holder,
            // which looks each view up by id.
            ButterKnife.bind(this, itemView);
        }
    }
}
