/*
 * Shows second-level goods categories in a recycler list, styling each row by the model's
 * isChecked flag: a checked row gets a white background, visible arrow, important text color and
 * bold name, others the sidebar look. The adapter never changes isChecked itself, so selection
 * must be updated in the data and the list refreshed.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SupplierSecondCategoryAdapter extends BaseRecyclerViewAdapter<GoodsCategoryNew> {

    private boolean isLogin = Preferences.getPreferences().getIsLogin();

    public SupplierSecondCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_second_category_supplier;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, GoodsCategoryNew gcn, int position) {
        holder.setText(R.id.tv_category_name,gcn.getName());
        // Both branches set background, arrow, color and typeface, so a recycled row never keeps
        // the style of the item it showed before.
        if(gcn.isChecked()){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.setVisibility(R.id.iv_arrow,View.VISIBLE);
            holder.setTextColor(R.id.tv_category_name,ContextCompat.getColor(mContext,R.color.important_text_color));
            holder.setTypeface(R.id.tv_category_name, Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sidebar_class_bg));
            // INVISIBLE rather than GONE keeps the arrow's space, so the name stays in place when
            // selection moves.
            holder.setVisibility(R.id.iv_arrow,View.INVISIBLE);
            holder.setTextColor(R.id.tv_category_name,ContextCompat.getColor(mContext,R.color.title_text_color));
            holder.setTypeface(R.id.tv_category_name,Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
