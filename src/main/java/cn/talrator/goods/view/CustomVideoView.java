/*
 * A VideoView whose measurement ignores the video's own size: onMeasure takes only what the
 * parent's measure specs grant, so the view fills its layout bounds.
 */
package cn.talrator.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 商品视频预览：按布局给定的大小铺满，不按视频比例缩小
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a desired size of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST
        // and 0 for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
