/*
 * Backs an expandable list of goods categories: each GoodsTypes is a group row and each entry of
 * its son list is a child row. Selection is kept as plain indices rather than on the data.
 * setSelectPosition marks one group and setSelectChildsPosition marks one child, and each call
 * redraws the whole list. getGroupView and getChildView then restyle rows by comparing their
 * positions with those indices. Row views are reused through a ViewChild holder stored as the
 * view's tag.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsTypes;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Scratch holder reassigned on every getGroupView and getChildView call; it carries no state
     * between calls.
     */
    ViewChild mViewChild;
    public List<GoodsTypes> list;
    LayoutInflater mInflater;
    Context context;
    /**
     * Index of the selected group; it starts at 0, so the first group is drawn selected before any
     * setter is called.
     */
    private int currentPosition;
    /**
     * Group and child of the selected child row, both starting at 0, so child 0 of group 0 is
     * highlighted at first.
     */
    private int currentGroupPosition;
    private int currentChildsPosition;
    @DrawableRes
    private int drawableId = R.drawable.goods_panel_blue_select;


    public ExpandableListViewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list is replaced by an empty one, so counts start at zero instead of failing.
     */
    public ExpandableListViewAdapter(Context context, List<GoodsTypes> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    public void clearAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        this.currentPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * Drawing compares both groupPosition and childPosition, so only the child in the selected
     * group is highlighted.
     */
    public void setSelectChildsPosition(int groupPosition, int childPosition) {
        this.currentGroupPosition = groupPosition;
        this.currentChildsPosition = childPosition;
        this.notifyDataSetChanged();
    }

    public void setDrawableId(@DrawableRes int id) {
        this.drawableId = id;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSon();
    }

    /**
     * The id is the child index alone, so children at the same index in different groups share an
     * id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder cached in the tag; otherwise the cached holder is read back.
        if (convertView == null) {
            mViewChild = new ViewChild();
            convertView = mInflater.inflate(R.layout.goods_channel_expandablelistview_item, null);
            mViewChild.textView_item = (TextView) convertView.findViewById(R.id.channel_gridview_item);
            convertView.setTag(mViewChild);//绑定ViewHolder对象
        } else {
            mViewChild = (ViewChild) convertView.getTag();//取出ViewHolder对象
        }
        // Both indices must match; e.g. with the selection at group 1, child 2, child 2 of group 0
        // is drawn unselected.
        if (groupPosition == currentGroupPosition && childPosition == currentChildsPosition) {
            mViewChild.textView_item.setTextColor(context.getResources().getColor(R.color.main_color));
            mViewChild.textView_item.setBackground(context.getDrawable(R.drawable.sidebar_select));
            mViewChild.textView_item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mViewChild.textView_item.setTextColor(context.getResources().getColor(R.color.shop_gray_bleak));
            mViewChild.textView_item.setBackgroundColor(Color.parseColor("#f9f9f9"));
            mViewChild.textView_item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        mViewChild.textView_item.setText(list.get(groupPosition).getSon().get(childPosition).getName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose son list is null reports zero children rather than throwing.
        if (list.get(groupPosition).getSon() != null) {
            return list.get(groupPosition).getSon().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewChild = new ViewChild();
            convertView = mInflater.inflate(R.layout.goods_channel_expandablelistview, null);
            mViewChild.textView = (TextView) convertView.findViewById(R.id.channel_group_name);
            mViewChild.parent_layout = (LinearLayout) convertView.findViewById(R.id.parent_layout);
            convertView.setTag(mViewChild);//绑定ViewHolder对象
        } else {
            mViewChild = (ViewChild) convertView.getTag();//取出ViewHolder对象
        }
        /**如果组是选中状态*/
        if (groupPosition == currentPosition) {
            // A drawableId of 0, set through setDrawableId, falls back to the default panel
            // drawable.
            if (drawableId != 0) {
                mViewChild.parent_layout.setBackgroundDrawable(context.getResources().getDrawable(drawableId));
            } else {
                mViewChild.parent_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.goods_panel_blue_select));
            }
            mViewChild.textView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // Unselected groups clear the background to transparent and grey the text, undoing a
            // reused row's selected look.
            mViewChild.parent_layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            mViewChild.textView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        list.get(groupPosition).getName();
        mViewChild.textView.setText(list.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder type serves both row kinds: group rows fill textView and parent_layout, while
     * child rows fill textView_item only.
     */
    static class ViewChild {
        TextView textView;

        TextView textView_item;
        View parent_layout;
    }
}
