// Stand-in for QMUI Android 1.x (QMUILangHelper), written from the app's callers.
package com.qmuiteam.qmui.util;

import java.math.BigDecimal;
import java.util.Locale;

public class QMUILangHelper {

    /** Two decimals, rounded half-up, as a price string ("12.50"). */
    public static String regularizePrice(double price) {
        return String.format(Locale.US, "%.2f", new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String regularizePrice(float price) {
        return regularizePrice(Double.parseDouble(Float.toString(price)));
    }
}
