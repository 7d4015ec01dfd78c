/*
 * String helpers for showing numbers: trimming trailing zeros, formatting to a fixed or variable
 * number of decimals, and adding doubles through BigDecimal.
 */
package cn.talrator.base.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class CharacterUtils {

    /**
     * 去掉多余的0
     *
     * @param s
     * @return 10.0000 --> 10
     * 10.3200 --> 10.32
     * 10.0120 --> 10.012
     */
    public static String subZeroAndDot(String s) {
        // Only strings whose dot is after the first character are trimmed: "10.3200" becomes
        // "10.32" and "10.000" becomes "10", but ".50" is left as it is.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * float 数据规范 保留两位小数
     *
     * @param price
     * @return
     */
    public static String regularizePrice(float price) {
        // For example, 3.1f gives "3.10" and then "3.1", and 2.0f gives "2".
        return subZeroAndDot(String.format(Locale.CHINESE, "%.2f", price));
    }


    /**
     * 格式化double类型
     *
     * @param value 源数值
     * @param scale 小数点的位数
     */
    public static String roundByScale(double value, int scale) {

        return CharacterUtils.formatToScale(value, scale);
    }

    /**
     * 格式化double类型 保留小数点后两位
     *
     * @param value 源数值
     */
    public static String roundByGoodPrice(double value) {
        return CharacterUtils.formatToScale(value, 2);
    }

    /**
     * Keeps up to four decimals without trailing zeros, and has no required integer digit: 1.23456
     * gives "1.2346" and 0.5 gives ".5".
     */
    public static String roundByScale(double value) {
        return new DecimalFormat("###.####").format(value);
    }

    private static String formatToScale(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(value);
        }
        // scale 3 builds "0.000", so the digit count is fixed: 2.5 gives "2.500".
        String pattern = "0.";
        for (int i = 0; i < scale; i++) {
            pattern += "0";
        }
        return new DecimalFormat(pattern).format(value);
    }

    public static Double add(double d1, double d2) {
        // Going through Double.toString avoids the binary expansion, so add(0.1, 0.2) returns 0.3
        // rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        return bd1.add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * Strictly greater than zero, so 0 and NaN both return false.
     */
    public static boolean isPositive(double value) {
        if (value > 0)
            return true;
        else
            return false;
    }
}
