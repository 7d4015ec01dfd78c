/*
 * Binds search results (CategoryGoodsContent) into an item view that holds two layouts. A list row
 * is used when the shared GridLayoutManager has one span, and a grid card is used for any other
 * span count. bindItemData shows one layout, hides the other and fills only the shown one: title,
 * outline, picture, sold-out mark, login-dependent price, six tag icons and a closed label. Every
 * item opens GoodsDetailsActivity with the result's self href. The login flag and the card size
 * are fixed in the constructor.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsActivity;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsSearchAdapter extends BaseRecyclerAdapter<CategoryGoodsContent, GoodsSearchAdapter.ViewHolder> {

    /**
     * Square size for grid-card pictures, computed once from the screen width.
     */
    private RelativeLayout.LayoutParams lp;
    /**
     * Shared with the RecyclerView; its span count is read on every bind to choose the layout.
     */
    private GridLayoutManager mLayoutManager;
    private boolean isLogin;

    public GoodsSearchAdapter(Context context, GridLayoutManager layoutManager) {
        super(context);
        mLayoutManager = layoutManager;
        // Each side is half the screen width after 36dp is taken off; on a 1080px screen at
        // density 3, 36dp is 108px and each side is (1080 - 108) / 2 = 486px.
        int widthTmp = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 36)) / 2;
        lp = new RelativeLayout.LayoutParams(widthTmp, widthTmp);
        // Read once here, so prices follow the login state at the time the adapter was created.
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected void bindItemData(GoodsSearchAdapter.ViewHolder holder, final CategoryGoodsContent mData, int position) {
        // Span count is checked at bind time, so after the layout manager changes its span count,
        // items already bound keep their old layout until they are bound again.
        if (mLayoutManager.getSpanCount() == 1) {
            holder.mLayoutSmall.setVisibility(View.VISIBLE);
            holder.mLayoutBig.setVisibility(View.GONE);
            holder.mTvGoodsName1.setText(mData.getTitle());
            // The list-row picture keeps the layout params from the inflated layout; only the grid
            // card's picture gets lp.
            GlideUtils.loadImageView(mContext, mData.getIcon(), holder.mIvGoodsPic1);
            holder.mTvGoodsTitle1.setText(mData.getOutline());
            // The sold-out image shows only when stock is exactly 0.
            holder.mTvSellOut1.setVisibility(ViewUtils.isGone(mData.getStock() != 0));
            if (isLogin) {
                holder.mTvGoodsPrice1.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()),String.valueOf(mData.getCostPrice()))));
            } else {
                holder.mTvGoodsPrice1.setText("登录可见价格");
            }
            // isGone(true) hides the currency marker for every result in this layout.
            holder.mTvIsCurrency1.setVisibility(ViewUtils.isGone(true));
            // goodsTag is split on commas and each entry is matched exactly against "1" to "6", so
            // "2,5" shows iv_tag_21 and iv_tag_51 and hides the other four.
            if (mData.getGoodsTag() != null) {
                String[] tags = mData.getGoodsTag().split(",");
                ArrayList<String> tagList = new ArrayList<>();
                Collections.addAll(tagList, tags);
                if (tagList.contains("1")) {
                    holder.iv_tag_11.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_11.setVisibility(View.GONE);
                }
                if (tagList.contains("2")) {
                    holder.iv_tag_21.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_21.setVisibility(View.GONE);
                }
                if (tagList.contains("3")) {
                    holder.iv_tag_31.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_31.setVisibility(View.GONE);
                }
                if (tagList.contains("4")) {
                    holder.iv_tag_41.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_41.setVisibility(View.GONE);
                }
                if (tagList.contains("5")) {
                    holder.iv_tag_51.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_51.setVisibility(View.GONE);
                }
                if (tagList.contains("6")) {
                    holder.iv_tag_61.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_61.setVisibility(View.GONE);
                }

            } else {
                // With no tags, every icon of this layout is hidden, so a recycled holder shows
                // none from a former item.
                holder.iv_tag_11.setVisibility(View.GONE);

                holder.iv_tag_21.setVisibility(View.GONE);
                holder.iv_tag_31.setVisibility(View.GONE);
                holder.iv_tag_41.setVisibility(View.GONE);
                holder.iv_tag_51.setVisibility(View.GONE);
                holder.iv_tag_61.setVisibility(View.GONE);
            }
            // An isSell of 0 shows the list row's closed label.
            if(mData.getIsSell()==0){   //商品关闭
                holder.mTvClose1.setVisibility(View.VISIBLE);
            }else {
                holder.mTvClose1.setVisibility(View.GONE);
            }
        } else {
            // Grid branch: the same fields as above, set on the card views, plus the fixed square
            // size for the picture.
            holder.mLayoutBig.setVisibility(View.VISIBLE);
            holder.mLayoutSmall.setVisibility(View.GONE);
            // lp is one object shared by every card picture.
            holder.mIvGoodsPic.setLayoutParams(lp);
            holder.mTvGoodsName.setText(mData.getTitle());
            holder.mTvGoodsTitle.setText(mData.getOutline());
            GlideUtils.loadImageView(mContext, mData.getIcon(), holder.mIvGoodsPic);
            holder.mTvSellOut.setVisibility(ViewUtils.isGone(mData.getStock() != 0));
            if (isLogin) {
                holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()),String.valueOf(mData.getCostPrice()))));
            } else {
                holder.mTvGoodsPrice.setText("登录可见价格");
                // Only this logged-out grid case sets the price text size, to 14dip.
                holder.mTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            // Hidden here too, whatever the item holds.
            holder.mTvIsCurrency.setVisibility(ViewUtils.isGone(true));
            // Each of the six card icons is set VISIBLE or GONE on every bind; a tag such as "7"
            // matches none of them.
            if (mData.getGoodsTag() != null) {
                String[] tags = mData.getGoodsTag().split(",");
                ArrayList<String> tagList = new ArrayList<>();
                Collections.addAll(tagList, tags);
                if (tagList.contains("1")) {
                    holder.iv_tag_1.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_1.setVisibility(View.GONE);
                }
                if (tagList.contains("2")) {
                    holder.iv_tag_2.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_2.setVisibility(View.GONE);
                }
                if (tagList.contains("3")) {
                    holder.iv_tag_3.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_3.setVisibility(View.GONE);
                }
                if (tagList.contains("4")) {
                    holder.iv_tag_4.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_4.setVisibility(View.GONE);
                }
                if (tagList.contains("5")) {
                    holder.iv_tag_5.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_5.setVisibility(View.GONE);
                }
                if (tagList.contains("6")) {
                    holder.iv_tag_6.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag_6.setVisibility(View.GONE);
                }

            } else {
                holder.iv_tag_1.setVisibility(View.GONE);
                holder.iv_tag_2.setVisibility(View.GONE);
                holder.iv_tag_3.setVisibility(View.GONE);
                holder.iv_tag_4.setVisibility(View.GONE);
                holder.iv_tag_5.setVisibility(View.GONE);
                holder.iv_tag_6.setVisibility(View.GONE);
            }
            // The card's closed label follows the same isSell rule as the list row's.
            if(mData.getIsSell()==0){   //商品关闭
                holder.mTvClose.setVisibility(View.VISIBLE);
            }else {
                holder.mTvClose.setVisibility(View.GONE);
            }
        }

        // The click listener is attached outside both branches, so either layout opens details.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // The detail screen gets the self link's href under the "goodsUrl" extra.
                intent.putExtra("goodsUrl", mData.get_links().getSelf().getHref());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout, qyg_item_search_goods, holds both the list row and the grid card, so every
        // holder has both sets of views.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_search_goods, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * As bindItemData uses them, fields without a suffix belong to the grid card and fields
         * ending in 1 belong to the list row; the tag icons follow the same rule, with 1 to 6 for
         * the card and 11 to 61 for the row.
         */
        TextView mTvGoodsTitle;
        ImageView mIvGoodsPic;
        View mTvIsCurrency;
        TextView mTvGoodsName;
        TextView mTvGoodsPrice;
        ImageView mTvSellOut;
        TextView mTvGoodsTitle1;
        ImageView mIvGoodsPic1;
        View mTvIsCurrency1;
        TextView mTvGoodsName1;
        TextView mTvGoodsPrice1;
        ImageView mTvSellOut1;
        View mLayoutSmall;
        View mLayoutBig;
        ImageView iv_tag_1;
        ImageView iv_tag_2;
        ImageView iv_tag_3;
        ImageView iv_tag_4;
        ImageView iv_tag_5;
        ImageView iv_tag_6;
        ImageView iv_tag_11;

        ImageView iv_tag_21;
        ImageView iv_tag_31;
        ImageView iv_tag_41;
        ImageView iv_tag_51;
        ImageView iv_tag_61;
        TextView mTvClose;
        TextView mTvClose1;
        public ViewHolder(View view) {
            super(view);
            mTvGoodsTitle = view.findViewById(R.id.tv_goods_title);
            mIvGoodsPic = view.findViewById(R.id.iv_goods_pic);
            mTvIsCurrency = view.findViewById(R.id.tv_is_currency);
            mTvGoodsName = view.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            mTvSellOut = view.findViewById(R.id.iv_sell_out);
            mTvGoodsTitle1 = view.findViewById(R.id.tv_goods_title1);
            mIvGoodsPic1 = view.findViewById(R.id.iv_goods_pic1);
            mTvIsCurrency1 = view.findViewById(R.id.tv_is_currency1);
            mTvGoodsName1 = view.findViewById(R.id.tv_goods_name1);
            mTvGoodsPrice1 = view.findViewById(R.id.tv_goods_price1);
            mTvSellOut1 = view.findViewById(R.id.iv_sell_out1);
            mLayoutSmall = view.findViewById(R.id.layout_small);
            mLayoutBig = view.findViewById(R.id.layout_big);
            iv_tag_1 = view.findViewById(R.id.iv_tag_1);
            iv_tag_2 = view.findViewById(R.id.iv_tag_2);
            iv_tag_3 = view.findViewById(R.id.iv_tag_3);
            iv_tag_4 = view.findViewById(R.id.iv_tag_4);
            iv_tag_5 = view.findViewById(R.id.iv_tag_5);
            iv_tag_6 = view.findViewById(R.id.iv_tag_6);
            iv_tag_11 = view.findViewById(R.id.iv_tag_11);

            iv_tag_21 = view.findViewById(R.id.iv_tag_21);
            iv_tag_31 = view.findViewById(R.id.iv_tag_31);
            iv_tag_41 = view.findViewById(R.id.iv_tag_41);
            iv_tag_51 = view.findViewById(R.id.iv_tag_51);
            iv_tag_61 = view.findViewById(R.id.iv_tag_61);
            mTvClose = view.findViewById(R.id.tv_close);
            mTvClose1 = view.findViewById(R.id.tv_close1);
        }
    }
}
