/*
 * Shows goods cards sized from half the screen width. Each card has a square picture, a name, a
 * login-dependent price, an add-to-cart button and up to six tag badges. The constructor builds
 * one pair of layout params from the screen width, and every bind applies those same two objects
 * to the picture and the content block. Tapping a card opens the goods page from the item's self
 * link. The add button hands a reduced goods object to the listener given to
 * setOnAddCartClickListener. setMainStyle must be called before binding, because bindItemData
 * reads its colors without a check.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页更多商品列表adapter
 */
public class NewHomeGoodsAdapter extends BaseRecyclerViewAdapter<NewGoodsContent> {

    private MainStyle mMainStyle;
    /**
     * Square params for the picture: width and height both equal the computed card width.
     */
    private RelativeLayout.LayoutParams lp;
    /**
     * Content block params: card width, with height wrapping the content.
     */
    private LinearLayout.LayoutParams lp1;

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    public NewHomeGoodsAdapter(Context context) {
        super(context);
        // Screen width minus 30 dp, halved. At 1080 px and density 3 this gives (1080 - 90) / 2 =
        // 495 px per card.
        int screenWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 5 * 6)) / 2;
        lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lp1 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_main_goods_big_1;
    }

    @Override
    public int getItemCount() {
        // Counts every item in mDatas, the list held by the base adapter.
        return mDatas.size();
    }


    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final NewGoodsContent mData, int position) {
        // The shared params are set on every bind, so each card takes the computed size instead of
        // the size from its layout file.
        holder.getImageView(R.id.iv_goods_pic).setLayoutParams(lp);
        holder.setText(R.id.tv_goods_name, mData.getTitle());
        holder.getView(R.id.ll_content).setLayoutParams(lp1);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.getImageView(R.id.iv_goods_pic));
        if (Preferences.getPreferences().getIsLogin()) {
            // Discount and cost prices are turned into strings and passed to TextFormat.toPrice.
            // The result is then formatted for display.
            holder.setText(R.id.tv_goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()), String.valueOf(mData.getCostPrice()))));
        } else {
            holder.setText(R.id.tv_goods_price, "登录可见价格");
        }
        TextView tv = holder.getTextView(R.id.tv_goods_price);
        tv.setTypeface(ViewUtils.getTypeface1(mContext));
        // The detail link is read from the bound item when the card is clicked, through its links,
        // self and href in that order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转方法
                SystemUtils.jumpGoodsDetailsByUrl(mData.get_links().getSelf().getHref());
            }
        });
        holder.setTextColor(R.id.tv_goods_name, Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.setTextColor(R.id.tv_goods_price, Color.parseColor(mMainStyle.getGoodsPriceColor()));
        //显示加号
        holder.setVisibility(R.id.iv_add_cart, cn.talrator.utils.app.ViewUtils.isGone(mData.getStock() == 0));
        // Only the id and shop id are copied into a new NewGoodsContent, and the picture view is
        // passed along with it. Without a listener the tap does nothing.
        holder.setOnClickListener(R.id.iv_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //增加一个
                if (listener != null) {
                    NewGoodsContent newGoodsContent = new NewGoodsContent();
                    newGoodsContent.setId(mData.getId());
                    newGoodsContent.setShopId(mData.getShopId());
                    listener.add(newGoodsContent, holder.getImageView(R.id.iv_goods_pic));
                }
            }
        });
        // goodsTag is a comma-separated list matched by exact string. For example, "1,3" shows
        // tags 1 and 3 and hides the rest, while " 3" with a leading space would not match "3".
        // Every branch sets all six badges, so a recycled card never keeps earlier badges. A null
        // tag hides all six.
        if (mData.getGoodsTag() != null) {
            String[] arr = mData.getGoodsTag().split(",");
            List<String> tags = new ArrayList<>();
            Collections.addAll(tags, arr);
            if (tags.contains("1")) {
                holder.setVisibility(R.id.iv_tag_1, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_1, View.GONE);
            }
            if (tags.contains("2")) {
                holder.setVisibility(R.id.iv_tag_2, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_2, View.GONE);
            }
            if (tags.contains("3")) {
                holder.setVisibility(R.id.iv_tag_3, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_3, View.GONE);
            }
            if (tags.contains("4")) {
                holder.setVisibility(R.id.iv_tag_4, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_4, View.GONE);
            }
            if (tags.contains("5")) {
                holder.setVisibility(R.id.iv_tag_5, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_5, View.GONE);
            }
            if (tags.contains("6")) {
                holder.setVisibility(R.id.iv_tag_6, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_6, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.iv_tag_1, View.GONE);
            holder.setVisibility(R.id.iv_tag_2, View.GONE);
            holder.setVisibility(R.id.iv_tag_3, View.GONE);
            holder.setVisibility(R.id.iv_tag_4, View.GONE);
            holder.setVisibility(R.id.iv_tag_5, View.GONE);
            holder.setVisibility(R.id.iv_tag_6, View.GONE);
        }
    }


    /**
     * Holds direct references to the item views by the same ids that bindItemData reaches through
     * RecyclerViewHolder lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsName;
        LinearLayout mLlContent;
        TextView mTvGoodsPrice;
        ImageView mIvAddCart;
        ImageView iv_tag_1;
        ImageView iv_tag_2;
        ImageView iv_tag_3;
        ImageView iv_tag_4;
        ImageView iv_tag_5;
        ImageView iv_tag_6;

        public ViewHolder(View v) {
            super(v);
            mIvGoodsPic = v.findViewById(R.id.iv_goods_pic);
            mIvAddCart = v.findViewById(R.id.iv_add_cart);
            mTvGoodsName = v.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = v.findViewById(R.id.tv_goods_price);
            mLlContent = v.findViewById(R.id.ll_content);
            iv_tag_1 = v.findViewById(R.id.iv_tag_1);
            iv_tag_2 = v.findViewById(R.id.iv_tag_2);
            iv_tag_3 = v.findViewById(R.id.iv_tag_3);
            iv_tag_4 = v.findViewById(R.id.iv_tag_4);
            iv_tag_5 = v.findViewById(R.id.iv_tag_5);
            iv_tag_6 = v.findViewById(R.id.iv_tag_6);
        }
    }

    /**
     * Add-cart callback, typed with GoodsListAdapter's listener interface. It stays null until
     * set.
     */
    private GoodsListAdapter.OnAddCartClickListener listener;

    public void setOnAddCartClickListener(GoodsListAdapter.OnAddCartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the goods to add and the picture view of the tapped card.
     */
    public interface OnAddCartClickListener {
        void add(NewGoodsContent goods, ImageView imageView);

    }
}
