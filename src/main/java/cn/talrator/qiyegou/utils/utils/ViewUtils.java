/*
 * Supplies view helpers: two font typefaces loaded lazily from the app's assets and kept in static
 * fields for reuse, plus mappings from a boolean to a View visibility constant.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public class ViewUtils {
    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        // The font is loaded on the first call only; later calls return the cached instance,
        // whatever context they pass.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Thin.ttf");
        }
        return typeface;
    }

    private static Typeface typeface1;
    public static Typeface getTypeface1(Context context) {
        if (typeface1 == null) {
            typeface1 = Typeface.createFromAsset(context.getAssets(), "font/Helvetica.ttf");
        }
        return typeface1;
    }

    /**
     * 控件隐藏显示 similar to visible，invisible，gone.
     *
     * @param gone
     * @return
     */
    public static int isGone(boolean gone) {
        // true hides the view without keeping its space; false shows it.
        return gone ? View.GONE : View.VISIBLE;
    }

    public static int isInvisible(boolean invisible) {
        // Unlike isGone, a hidden view keeps its layout space.
        return invisible ? View.INVISIBLE : View.VISIBLE;
    }
}
