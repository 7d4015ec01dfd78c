/*
 * CategoryPopupWindow shows a list of category titles as a white grid of four columns, in a popup
 * that spans the parent's width and is as tall as its rows. A tap on a cell goes to the listener
 * set through setItemClickListener as the cell's position. That position is the index of the title
 * in the list given to the constructor, so the caller maps it back using the same list.
 */
package cn.talsavia.qiyegou.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down of all first-level categories under the category tabs; a tap reports the position.
 */
public class CategoryPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;

    public CategoryPopupWindow(Context context, List<String> titles) {
        super(context);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until a listener is set, taps on a cell do nothing, so the popup can be shown
                // before one is attached.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        setContentView(gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable, together with outside touches, lets the popup take Back and close when the
        // user taps elsewhere.
        setFocusable(true);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
