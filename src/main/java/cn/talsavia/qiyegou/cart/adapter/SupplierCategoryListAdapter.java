/*
 * Shows plain category name strings in a recycler list, one title per row with the supplier
 * category-list layout.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;

import cn.talrator.merchant.library.Preferences;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SupplierCategoryListAdapter extends BaseRecyclerViewAdapter<String> {

    private boolean isLogin = Preferences.getPreferences().getIsLogin();
    public SupplierCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category_list_supplier;
    }

    /**
     * Each string is shown exactly as given; no formatting or lookup happens here.
     */
    @Override
    protected void bindItemData(RecyclerViewHolder holder, final String category, int position) {
        holder.setText(R.id.tv_title,category);
    }
}
