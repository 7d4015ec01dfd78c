/*
 * Lists goods categories by name and highlights the one at currentPosition: bold text in the
 * important color on white. The other rows use normal gray text on a transparent background.
 * setSelectPosition moves the highlight and redraws every row.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.model.GoodsCategory;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class SelectSortAdapter extends BaseRecyclerAdapter<GoodsCategory, SelectSortAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectPosition is called; a value
     * outside the list highlights no row.
     */
    private int currentPosition;

    public SelectSortAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(ViewHolder holder, GoodsCategory item, int position) {
        // Both branches set all three styles, because a recycled holder may still carry another
        // row's look.
        if (position != currentPosition) {
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.qyg_gray_bleak1));
            holder.text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.important_text_color));
            holder.text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        holder.text.setText(item.getName());
    }

    public void setSelectPosition(int position) {
        this.currentPosition = position;
        // A full refresh, so both the old and the new selected row are rebound with their new
        // styles.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_sort_select_add, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder rather than on every bind.
            text = (TextView) itemView.findViewById(R.id.item_sort_name);
        }
    }
}
