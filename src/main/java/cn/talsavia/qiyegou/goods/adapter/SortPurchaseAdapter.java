/*
 * Lays out a category page as header banners followed by a grid of categories, both drawn from one
 * GoodsSort list whose leading entries are counted as headers through headerCount. Callers set the
 * header count and append data with insertData. Headers open a web view through the router, while
 * items launch SearchResultActivity to search for their name. Banner height and the square item
 * image size are both derived from the screen width.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.model.GoodsSort;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.activity.SearchResultActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SortPurchaseAdapter extends BaseHeaderRecyclerViewAdapter<SortPurchaseAdapter.HeaderViewHolder, SortPurchaseAdapter.SortPurchaseViewHolder> {
    /**
     * Header and item entries share this list; insertData only appends to it and clearAll empties
     * it.
     */
    private List<GoodsSort> mData = new ArrayList<>();
    private Context context;
    /**
     * Stays 0 until setHeaderCount is called; it is subtracted from mData.size() to get the item
     * count.
     */
    private int headerCount = 0;
    private LinearLayout.LayoutParams lp;

    public SortPurchaseAdapter(RecyclerView.LayoutManager layoutManager, Context context) {
        super(layoutManager);
        this.context = context;

        // On a 1080px screen where 140dp is 420px, the side is (1080 - 420) / 3 = 220px; this
        // single LayoutParams instance is shared by every item image.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 140)) / 3;
        lp = new LinearLayout.LayoutParams(width, width);
    }

    @Override
    protected int getHeaderCount() {
        return headerCount;
    }

    /**
     * Doesn't notify the adapter itself, so the new count only shows after a later refresh, such
     * as the one insertData triggers.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public int getItemCount1() {
        return mData.size() - getHeaderCount();
    }

    public void insertData(List<GoodsSort> data) {
        // The count before appending becomes the first inserted position: with 5 rows and 3 new
        // entries, rows 5 to 7 are reported as inserted, while an empty adapter gets a full
        // refresh instead.
        int positionStart = getItemCount();
        mData.addAll(data);
        if (positionStart == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(positionStart, data.size());
        }
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qyg_item_sort_header, parent, false));
    }

    @Override
    protected SortPurchaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SortPurchaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qyg_item_sort_supplier, parent, false));
    }

    @Override
    protected void onBindHeaderViewHolder(HeaderViewHolder holder, final int headerPosition) {
        // Banner height is a third of the screen width less 90dp: 1080px less 270px leaves 810px,
        // which gives a 270px banner.
        int height = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 90);
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3));
        GlideUtils.loadImageViewDefault(context, mData.get(headerPosition).img, holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the header's "nums" field holds the web page url
                if (TextUtils.isEmpty(mData.get(headerPosition).nums)) return;
                // An empty or null url leaves the tap with no effect; otherwise the banner's name
                // is passed as the page title.
                RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView")
                        .withString("url", mData.get(headerPosition).nums)
                        .withString("title", mData.get(headerPosition).name).navigation();
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(SortPurchaseViewHolder holder, final int itemPosition) {
        // itemPosition indexes mData directly, the same list the headers read from.
        holder.mTvName.setText(mData.get(itemPosition).name);
        holder.mIvPic.setLayoutParams(lp);
        GlideUtils.loadImageView(context, mData.get(itemPosition).img, holder.mIvPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap searches for the category name, passed as the "words" extra.
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("words", mData.get(itemPosition).name);
                context.startActivity(intent);
            }
        });
    }

    class SortPurchaseViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvName;

        SortPurchaseViewHolder(View itemView) {
            super(itemView);
            mIvPic = (ImageView) itemView.findViewById(R.id.image_icon);
            mTvName = (TextView) itemView.findViewById(R.id.text_name);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_sort);
        }
    }
}
