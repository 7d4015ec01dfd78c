/*
 * Binds goods entries into qyg_module_item_goods_list rows for a RecyclerView, filling in the
 * name, outline, the tv_close marker, either the price or a login prompt, the image, the
 * add-to-cart icon and up to six tag badges. Tapping a row opens goods details from the entry's
 * self link. Tapping the cart icon hands the entry and its picture view to the
 * OnAddCartClickListener set by setOnAddCartClickListener.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsListAdapter extends BaseRecyclerViewAdapter<NewGoodsContent> {

    private OnAddCartClickListener listener;
    /**
     * Read once when the adapter is created; a later login or logout shows up only in a new
     * adapter.
     */
    private boolean isLogin = Preferences.getPreferences().getIsLogin();

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_module_item_goods_list;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final NewGoodsContent mData, int position) {

        holder.setText(R.id.tv_goods_name, mData.getTitle());
        holder.setText(R.id.tv_outline_content, mData.getOutline());
        // getIsSell of 0 shows tv_close and any other value hides it; both branches set visibility
        // because holders are reused.
        if (mData.getIsSell() == 0) {
            holder.setVisibility(R.id.tv_close, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_close, View.GONE);
        }
        if (isLogin) {
            // Price text comes from the discount and cost prices, passed as strings to
            // TextFormat.toPrice and then formatted for display.
            holder.setText(R.id.tv_goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()), String.valueOf(mData.getCostPrice()))));
        } else {
            holder.setText(R.id.tv_goods_price, "登录可见价格");
        }
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.getImageView(R.id.iv_goods_pic));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the href of the entry's self link.
                SystemUtils.jumpGoodsDetailsByUrl(mData.get_links().getSelf().getHref());
            }
        });
        // The cart icon's visibility follows whether stock is zero.
        holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(mData.getStock() == 0));
        holder.getImageView(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the picture view along with the entry, so the listener gets the
                    // on-screen image of this row.
                    listener.add(mData, holder.getImageView(R.id.iv_goods_pic));
                }
            }
        });
        // Every branch sets all six badges explicitly, because a recycled holder may still show
        // the badges of a previous item.
        if (null != mData.getGoodsTag()) {
            // comma-separated tag ids, one badge per id
            String[] tagsArr = mData.getGoodsTag().split(",");
            List<String> goodsTags = new ArrayList<>();
            Collections.addAll(goodsTags, tagsArr);
            // Matching is exact string equality on the split parts; e.g. "1,3" shows badges 1 and
            // 3 and hides 2, 4, 5 and 6, while "1, 3" yields " 3" and shows only badge 1.
            if (goodsTags.contains("1")) {
                holder.setVisibility(R.id.iv_tag_1, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_1, View.GONE);
            }
            if (goodsTags.contains("2")) {
                holder.setVisibility(R.id.iv_tag_2, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_2, View.GONE);
            }
            if (goodsTags.contains("3")) {
                holder.setVisibility(R.id.iv_tag_3, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_3, View.GONE);
            }
            if (goodsTags.contains("4")) {
                holder.setVisibility(R.id.iv_tag_4, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_4, View.GONE);
            }
            if (goodsTags.contains("5")) {
                holder.setVisibility(R.id.iv_tag_5, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_5, View.GONE);
            }
            if (goodsTags.contains("6")) {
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

    public void setOnAddCartClickListener(OnAddCartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped entry and its picture view.
     */
    public interface OnAddCartClickListener {
        void add(NewGoodsContent mData, ImageView image);
    }
}
