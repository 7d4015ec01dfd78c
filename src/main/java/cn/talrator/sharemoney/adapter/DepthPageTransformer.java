/*
 * Animates ViewPager pages as they scroll. The centered page is shown at full height and opacity,
 * and neighbors shrink vertically and fade toward 0.9 as they move one page away.
 */
package cn.talrator.sharemoney.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Only the Y scale changes, so pages get shorter but keep their width.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.9f;
    private static final float MAX_SCALE = 1.0f;
    private static final float MAX_ALPHA = 1.0f;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page off screen get the floor values, so they are already dimmed
        // when they slide in.
        if (position < -1) {              //[-Infinity,-1)

            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);

        } else if (position == 0) {        //[0]
            page.setScaleY(MAX_SCALE);
            page.setAlpha(MAX_ALPHA);

        } else if (position <= 1) {        //[-1,0),(0,1]
            // This blends linearly between the floor and 1. For example, position 0.5 gives 0.9 +
            // 0.5 × 0.1 = 0.95, and position ±1 gives 0.9. Alpha uses the same formula.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
            float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (1 - MIN_ALPHA);

            page.setScaleY(scaleFactor);
            page.setAlpha(alphaFactor);

        } else {                            // (1,+Infinity]
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);

        }
    }
}
