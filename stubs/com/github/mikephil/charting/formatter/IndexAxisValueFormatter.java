// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels x value i with the i-th given string (rounded to the nearest index), else "". */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues = new ArrayList<>();

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            for (String value : values) {
                mValues.add(value);
            }
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            mValues.addAll(values);
        }
    }

    public String[] getValues() {
        return mValues.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() && mValues.get(index) != null ? mValues.get(index) : "";
    }
}
