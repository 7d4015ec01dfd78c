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
        String prices = String.format(Locale.CHINESE, "%.2f", price);
        return subZeroAndDot(prices);
    }


    /**
     * 格式化double类型
     *
     * @param value 源数值
     * @param scale 小数点的位数
     */
    public static String roundByScale(double value, int scale) {

        String result1 = CharacterUtils.stringToDouble(value, scale);
        return result1;
    }

    /**
     * 格式化double类型 保留小数点后两位
     *
     * @param value 源数值
     */
    public static String roundByGoodPrice(double value) {
        String result1 = CharacterUtils.stringToDouble(value, 2);
        return result1;
    }

    public static String roundByScale(double value) {
        DecimalFormat df = new DecimalFormat("###.####");
        return df.format(value);
    }

    private static String stringToDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(value);
        }
        String s = "0.";
        for (int i = 0; i < scale; i++) {
            s += "0";
        }
        DecimalFormat df = new DecimalFormat(s);
        return df.format(value);
    }

    public static Double add(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    public static boolean isInteger(double i) {
        if (i > 0)
            return true;
        else
            return false;
    }
}
