/*
 * Gives grid items offsets that split one spacing value across the columns, so neighbouring items
 * are separated by the full spacing.
 */
package cn.talrator.shop.activity.clerk;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    private int spacing;

    private boolean includeEdge;

    // 参数依次是：列数、间距大小、是否包含边距
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Derives the column from the adapter position; spanCount must be nonzero.
        int column = position % spanCount;
        if (includeEdge) {

            // With spanCount 3 and spacing 30, the columns get left and right offsets of 30/10,
            // 20/20 and 10/30, so every gap between two items comes to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                // 上边缘排
                outRect.top = spacing;
            }
            // 下边缘有分割线
            outRect.bottom = spacing;

        }else {

            // With the same values, the columns get 0/20, 10/10 and 20/0; the outer edges get no
            // space, and the top is set only from the second row on.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
