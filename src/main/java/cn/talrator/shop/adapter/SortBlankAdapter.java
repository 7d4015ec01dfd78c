/*
 * ListView adapter for a bank list grouped by first letter, using SectionIndexer so the first row
 * of each letter group shows a letter header. The type value chooses the label: "zhihang" shows
 * the display bank name, and any other value shows the bank name.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.BlankInfo;

import java.util.List;

/**
 * @description:填写银行卡
 */

public class SortBlankAdapter extends BaseAdapter implements SectionIndexer{
	private List<BlankInfo> list = null;
	private Context mContext;

	private String type;

	public SortBlankAdapter(Context mContext, List<BlankInfo> list, String type) {
		this.mContext = mContext;
		this.list = list;
		this.type = type;
	}

	
	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<BlankInfo> list){
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// Every row must have a non-empty first letter, because section lookups read its first
		// character.
		final BlankInfo mContent = list.get(position);

		if (view == null) {
			viewHolder = new ViewHolder();
			// Inflated with no parent, and the holder is stored in the tag so recycled views skip
			// the lookups.
			view = LayoutInflater.from(mContext).inflate(R.layout.shop_item_select_city, null);

			viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
			view.setTag(viewHolder);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);

		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// A header appears only on the first row of its letter: for letters A, A, B, rows 0 and 2
		// show headers and row 1 hides its header.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getFirstLetter());
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		// type must be non-null, because equals is called on it.
		if (type.equals("zhihang")) {
			viewHolder.tvTitle.setText(this.list.get(position).getDisplayBankName());
		}else {
			viewHolder.tvTitle.setText(this.list.get(position).getBankName());
		}

		return view;

	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
	}


	@Override
	public int getSectionForPosition(int position) {
		// The section number is the character code of the first letter, so "B" gives 66.
		return list.get(position).getFirstLetter().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getFirstLetter();
			// The stored letter is uppercased before comparing with the section code.
			if (sortStr.toUpperCase().charAt(0) == section) {
				return i;
			}
		}

		// Returns -1 when no row matches the section.
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
