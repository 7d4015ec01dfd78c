/*
 * Binds purchase-history entries into the same row layout the goods list uses, filling in the
 * name, how many times the goods were bought, either the price or a login prompt, the image and
 * the tag badges. Tapping a row opens goods details by goods id, and the add-to-cart icon is
 * hidden on every row.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.BuyListContent;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryGoodsListAdapter extends BaseRecyclerViewAdapter<BuyListContent> {

    private OnAddCartClickListener listener;
    /**
     * Read once when the adapter is created, so a later login or logout shows up only in a new
     * adapter.
     */
    private boolean isLogin = Preferences.getPreferences().getIsLogin();

    public HistoryGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_module_item_goods_list;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final BuyListContent mData, int position) {

        holder.setText(R.id.tv_goods_name, mData.getGoodsName());
        // The outline slot shows the buy count; e.g. getBuyNum 3 gives 买过3次.
        holder.setText(R.id.tv_outline_content, "买过" + mData.getBuyNum() + "次");
        if (isLogin) {
            // Uses getPrice as the second value to TextFormat.toPrice, alongside the discount
            // price.
            holder.setText(R.id.tv_goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()), String.valueOf(mData.getPrice()))));
        } else {
            holder.setText(R.id.tv_goods_price, "登录可见价格");
        }
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getGoodsImg(), holder.getImageView(R.id.iv_goods_pic));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsById(mData.getGoodsId());
            }
        });
        // Hidden on every bind, so the cart icon from the shared layout never shows in history
        // rows.
        holder.getImageView(R.id.iv_add_cart).setVisibility(View.GONE);
        // Every branch sets all six badges, because a reused holder may still show the badges of a
        // previous item.
        if (null != mData.getGoodsTag()) {
            // comma-separated tag ids, one badge per id
            String[] tagsArr = mData.getGoodsTag().split(",");
            List<String> goodsTags = new ArrayList<>();
            Collections.addAll(goodsTags, tagsArr);
            // Exact string equality on split parts; e.g. "2,6" shows badges 2 and 6 and hides the
            // other four.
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
     * The callback takes a NewGoodsContent and an image view.
     */
    public interface OnAddCartClickListener {
        void add(NewGoodsContent mData, ImageView image);
    }
}
