/*
 * Lists the given category names in a full-width popup and reports which one was tapped. The
 * adapter's item clicks are forwarded as a position to the listener set with setItemClickListener.
 * That listener must be set before a tap, because it is called without a null check.
 */
package cn.talsavia.qiyegou.goods.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.adapter.SortListAdapter;

import java.util.List;

public class SortPopupWindow  extends PopupWindow  {

    private OnItemClickListener mItemClickListener;

    public SortPopupWindow(Context context, List<String> categoryListName) {
        super(context);

        View view = View.inflate(context,R.layout.sort_popuwindow,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//        设置成可点击模式
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SortListAdapter listAdapter = new SortListAdapter(context);
        // The names are handed to the adapter once, here, and no method of this class changes them
        // later.
        listAdapter.setNewData(categoryListName);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards only the position the adapter reports. Unlike the search popup, nothing
                // here dismisses the popup after a tap.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
