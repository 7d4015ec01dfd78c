/*
 * Binds GoodsTypes items into a category sidebar list. Checked items get main_color bold text on
 * the sidebar_select background, and unchecked items get black_oak normal text on the
 * sidebar_class_bg colour. mContext and inflater come from BaseRecyclerAdapter, since neither is
 * declared here.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.merchant.library.BaseRecyclerAdapter;

public class ParentCategoryAdapter extends BaseRecyclerAdapter<GoodsTypes, ParentCategoryAdapter.CategoryViewHolder> {


    public ParentCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(CategoryViewHolder holder, GoodsTypes categoryItem, int position) {
        // Each branch sets colour, background and typeface together so a recycled holder never
        // keeps the other state's look.
        if (categoryItem.isChecked()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvName.setBackground(mContext.getDrawable(R.drawable.sidebar_select));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_oak));
            holder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.sidebar_class_bg));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The value is in sp, the unit setTextSize(float) uses.
        holder.tvName.setTextSize(13);
        holder.tvName.setText(categoryItem.getName());
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent for layout params but does not attach, since RecyclerView attaches the
        // view itself.
        return new CategoryViewHolder(inflater.inflate(R.layout.parent_category_item, viewGroup, false));
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
