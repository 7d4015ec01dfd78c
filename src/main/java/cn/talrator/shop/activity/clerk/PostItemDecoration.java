/*
 * Reserves a small fixed margin around each list item and, before the items are drawn, paints a
 * thin line under each visible item except the last, using the page background colour. The offsets
 * are the fixed values 1, 5 and 5 px, so they do not depend on the space value passed to the
 * constructor.
 */
package cn.talrator.shop.activity.clerk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.shop.R;

/**
 * 功能：自定义添加分割线
 */
public class PostItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private Paint dividerPaint;

    public PostItemDecoration(int space, Context context) {
        this.space = space;
        //设置绘制线条颜色
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.page_bg_color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The superclass call zeroes the rectangle; the bottom, left and right edges are then
        // overwritten.
        super.getItemOffsets(outRect, view, parent, state);
        // 调整分割线左右两边的间距
        outRect.bottom = 1;
        outRect.left = 5;
        outRect.right = 5;
    }

    //在RecyclerView绘制前进行绘制工作
    @Override
    public void onDraw(Canvas c, RecyclerView parent,RecyclerView.State state) {
        //获取列表item数量
        final int childCount = parent.getChildCount();
        //左边间距
        int left = 20;
        //获取右边间距
        int right = parent.getWidth() - 20;
        //遍历数量，除去最后的一条线条
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            //颜色尺寸
            float top = child.getBottom();
            float bottom = child.getBottom() + 0.5f;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
