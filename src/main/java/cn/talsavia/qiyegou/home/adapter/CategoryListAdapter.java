/*
 * Shows a list of category names, one plain string per row, written into the row's title text.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;

import cn.talrator.merchant.library.Preferences;
import cn.talsavia.qiyegou.home.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

/**
 * 分类
 */
public class CategoryListAdapter extends BaseRecyclerViewAdapter<String> {
	/**
	 * Read once from preferences when the adapter is built; later login changes are not picked up
	 * by this instance.
	 */
	private boolean isLogin;
	public CategoryListAdapter(Context context) {
		super(context);
		isLogin = Preferences.getPreferences().getIsLogin();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_category_list;
	}

	@Override
	protected void bindItemData(RecyclerViewHolder holder, String category, int position) {
		// The string is shown unchanged, with no formatting or click handling.
		holder.setText(R.id.tv_title, category);
	}
}
