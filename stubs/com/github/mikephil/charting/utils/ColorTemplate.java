// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour sets for data sets. */
public class ColorTemplate {

    /** Five soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
            Color.rgb(150, 210, 240), Color.rgb(250, 160, 170)
    };
}
