package cn.talrator.utils.app;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    /**
     * A price with two decimals and no grouping, e.g. 12.5 gives "12.50".
     */
    public static String getFormatPriceString(double price) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    /**
     * The number rounded half up to the given count of decimals, e.g. (3.456, 2) gives 3.46.
     */
    public static double keepDecimalPlacesByDouble(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
