/*
 * Renders each second-level goods category as a sidebar row and styles it as selected or
 * unselected from the item's checked flag. The base adapter supplies the row layout through
 * getLayoutId and calls bindItemData for each position; this adapter only reads the checked flag
 * and never changes it.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.home.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SecondCategoryAdapter extends BaseRecyclerViewAdapter<GoodsCategoryNew> {

    private boolean isLogin = Preferences.getPreferences().getIsLogin();

    public SecondCategoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_second_category;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, GoodsCategoryNew goodsCategory, int position) {
        holder.setText(R.id.tv_category_name, goodsCategory.getName());
        // Both branches set the same four properties (background, arrow visibility, text color,
        // typeface), so a recycled row never keeps the look of an item it showed earlier.
        if (goodsCategory.isChecked()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            holder.setVisibility(R.id.iv_arrow, View.VISIBLE);
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(mContext,R.color.important_text_color));
            holder.setTypeface(R.id.tv_category_name, Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sidebar_class_bg));
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the name text
            // does not shift when the selection changes.
            holder.setVisibility(R.id.iv_arrow, View.INVISIBLE);
            holder.setTextColor(R.id.tv_category_name, ContextCompat.getColor(mContext,R.color.title_text_color));
            holder.setTypeface(R.id.tv_category_name, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
