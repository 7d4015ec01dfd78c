/*
 * Lists category names for a side selector, styling each row by its checked flag. A checked row
 * gets a white background with bold text in the main color. Other rows are transparent with normal
 * title-colored text. The base class calls bindItemData with the holder built in
 * onCreateViewHolder.
 */
package cn.talrator.sharemoney.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;

public class SecondCategoryAdapter extends BaseRecyclerAdapter<ShareMoneyCategory, SecondCategoryAdapter.ViewHolder>{

    /**
     * Read once from Preferences in the constructor, so a later change in login state is not seen
     * by an adapter that already exists.
     */
    private boolean isLogin ;
    public SecondCategoryAdapter(Context context) {
        super(context);
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected void bindItemData(ViewHolder holder, ShareMoneyCategory item, int position) {
        holder.tvCategoryName.setText(item.getName());

        // Both branches set background, text color and typeface. A recycled holder that was once
        // checked therefore never keeps the highlight. The adapter only reads isChecked; changing
        // which item is checked, and redrawing, is up to the caller.
        if (item.isChecked()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
            holder.tvCategoryName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext,R.color.title_text_color));
            holder.tvCategoryName.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView still does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_second_category, parent,
                false);
        return new ViewHolder((view));
    }

    /**
     * This holder is an inner class, not a static one, so each holder keeps a reference to its
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvCategoryName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = (TextView)itemView.findViewById(R.id.tv_category_name);
        }
    }
}
