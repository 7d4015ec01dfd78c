/*
 * Computes item offsets for a staggered grid. Span 0 gets a full gap on its left and half a gap on
 * its right, every other span gets the mirror of that, and every item gets a full gap below.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Even gaps (in dp) around the items of a staggered goods grid: between columns, rows and at the edges.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, converted from dp once when the decoration is built.
     */
    private final int space;

    public StaggeredDividerItemDecoration(Context context, int spaceDp) {
        space = QMUIDisplayHelper.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int spanIndex = 0;
        // Items not laid out by a StaggeredGridLayoutManager keep span index 0 and get the first
        // column's offsets.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        // Two neighbouring halves make one full gap. With a 10px space, span 0 gets 10 left and 5
        // right, span 1 gets 5 left and 10 right, so the middle gap is 10. Integer division drops
        // odd pixels: 11px gives 5 + 5 = 10.
        outRect.left = spanIndex == 0 ? space : space / 2;
        outRect.right = spanIndex == 0 ? space / 2 : space;
        outRect.bottom = space;
    }
}
