package cn.talrator.utils.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    private static Typeface priceTypeface;

    /**
     * 控件隐藏显示: GONE when gone, else VISIBLE
     */
    public static int isGone(boolean gone) {
        return gone ? View.GONE : View.VISIBLE;
    }

    /**
     * Unlike isGone, the hidden view keeps its layout space.
     */
    public static int isInvisible(boolean invisible) {
        return invisible ? View.INVISIBLE : View.VISIBLE;
    }

    /**
     * The view's text without surrounding blanks.
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The price font (assets font/Helvetica.ttf), loaded once; the default font when the asset
     * is not there.
     */
    public static Typeface getTypeface1(Context context) {
        if (priceTypeface == null) {
            try {
                priceTypeface = Typeface.createFromAsset(context.getAssets(), "font/Helvetica.ttf");
            } catch (RuntimeException e) {
                priceTypeface = Typeface.DEFAULT;
            }
        }
        return priceTypeface;
    }
}
