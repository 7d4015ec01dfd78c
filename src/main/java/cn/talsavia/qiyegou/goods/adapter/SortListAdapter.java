/*
 * Shows a plain list of strings, setting each one as the title text of an item_sort_list row; the
 * user's login state is read once, when the adapter is created, and kept in isLogin.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;

import cn.talrator.merchant.library.Preferences;
import cn.talsavia.qiyegou.goods.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SortListAdapter extends BaseRecyclerViewAdapter<String> {
    private boolean isLogin;

    public SortListAdapter(Context mContext) {
        super(mContext);
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sort_list;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_title, item);
    }
}
