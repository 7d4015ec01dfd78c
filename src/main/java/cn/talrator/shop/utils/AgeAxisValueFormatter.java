/*
 * Turns a chart axis value into an age-bracket label, as an MPAndroidChart ValueFormatter for an
 * axis whose entries are indexed 0 to 5.
 */
package cn.talrator.shop.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AgeAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        String label = "";
        // The cast truncates toward zero, so 2.9 selects case 2 and -0.5 selects case 0; any index
        // outside 0 to 5 matches no case and returns the empty label.
        switch (((int) value)) {
            case 0:
                label = "17岁以下";
                break;
            case 1:
                label = "18-24岁";
                break;
            case 2:
                label = "25-29岁";
                break;
            case 3:
                label = "30-39岁";
                break;
            case 4:
                label = "40-49岁";
                break;
            case 5:
                label = "五十岁以上";
                break;
        }
        return label;
    }
}
