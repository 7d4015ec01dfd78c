// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** What the LineChart reads from a line data set to draw it. */
public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isDashedHighlightLineEnabled();

    float[] getHighlightDash();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}
