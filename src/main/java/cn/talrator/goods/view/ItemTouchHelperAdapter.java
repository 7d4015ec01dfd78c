/*
 * Contract between a drag callback and a list of goods pictures. It reports moves between holders,
 * removal, and the start and end of a drag, and exposes the picture list and single items.
 */
package cn.talrator.goods.view;

import android.support.v7.widget.RecyclerView;

import cn.talrator.goods.moudle.GoodsPicture;

import java.util.List;

public interface ItemTouchHelperAdapter {


    /**
     * 交换位置
     */
    void onItemMove(RecyclerView.ViewHolder srcHolder ,RecyclerView.ViewHolder targetHolder);

    /**
     * 移除item
     */

    void onItemDissmiss(RecyclerView.ViewHolder srcHolder);
    void onItemSelect(RecyclerView.ViewHolder srcHolder);
    void onItemClear(RecyclerView.ViewHolder srcHolder);
    List<GoodsPicture> getData();

    GoodsPicture getIndex(int i);
}
