/*
 * Shows second-level category beans in a RecyclerView as one text cell each, styling the cell as
 * selected or not from the bean's checked flag; the base adapter supplies the data list, context
 * and inflater used here.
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

/**
 * 二级分类列表适配器
 */
public class ChildCategoryAdapter extends BaseRecyclerAdapter<GoodsTypes.SonBean, ChildCategoryAdapter.CategoryViewHolder> {

    public ChildCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(final CategoryViewHolder holder, final GoodsTypes.SonBean bean, int position) {
        // Both branches set colour, background and weight, so a recycled holder never keeps the
        // previous bean's selected style.
        if (bean.isChecked()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.tvName.setBackground(mContext.getDrawable(R.drawable.bg_second_category_selected));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.shop_gray_bleak));
            holder.tvName.setBackground(mContext.getDrawable(R.drawable.bg_second_category_unselected));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Size is fixed at 12 on every bind, whatever the layout sets.
        holder.tvName.setTextSize(12);
        holder.tvName.setText(bean.getName());
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        return new CategoryViewHolder(inflater.inflate(R.layout.second_category_item, viewGroup, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_name must exist in second_category_item, or tvName stays null and binding fails.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
