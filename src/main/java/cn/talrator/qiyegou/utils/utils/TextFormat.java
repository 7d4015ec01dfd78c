/*
 * Turns strings into display prices and numbers. formatPrice takes StringUtils.formatPrice output
 * and gives the first character, and the span from the last dot to the end, an absolute size
 * converted from dp. The parse helpers return a fallback instead of throwing. toPrice builds on
 * toFloat, and the one-argument toInt and toFloat supply defaults of zero.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TextFormat {
    /**
     * 字符串价格格式化
     */
    public static SpannableStringBuilder formatPrice(Context context, String price){
        String tempPrice;
        // Null, empty or the literal string "null" becomes "0" without calling StringUtils, so the
        // first-character span then covers the whole text.
        if (price == null || price.length() == 0 || "null".equals(price)) {
            tempPrice = "0";
        } else {
            tempPrice = StringUtils.formatPrice(price).toString();
        }
        SpannableStringBuilder ssb = null;
        ssb = new SpannableStringBuilder(tempPrice);
        // For tempPrice "12.50", the first span covers "1", the dot is at index 2, and the second
        // span covers ".50"; the "2" keeps the view's own text size.
        ssb.setSpan(new AbsoluteSizeSpan(QMUIDisplayHelper.dp2px(context, 14)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if(tempPrice.contains(".")){
            int dotIndex = tempPrice.lastIndexOf(".");
            ssb.setSpan(new AbsoluteSizeSpan(QMUIDisplayHelper.dp2px(context, 14)), dotIndex , tempPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * 字符串价格格式化
     */
    public static SpannableStringBuilder formatPrice(Context context, String price, int size){
        // This overload passes price straight to StringUtils.formatPrice, with no "0" fallback,
        // and takes the size in dp from the caller.
        String tempPrice = StringUtils.formatPrice(price).toString();
        SpannableStringBuilder ssb = null;
        ssb = new SpannableStringBuilder(tempPrice);
        ssb.setSpan(new AbsoluteSizeSpan(QMUIDisplayHelper.dp2px(context, size)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if(tempPrice.contains(".")){
            int dotIndex = tempPrice.lastIndexOf(".");
            ssb.setSpan(new AbsoluteSizeSpan(QMUIDisplayHelper.dp2px(context, size)), dotIndex , tempPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }


    public static long toLong(String str) {
        try {
            // Null, empty, non-numeric or out-of-range input all return 0L, so a result of 0
            // cannot be told apart from bad input.
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 转换成整型
     * str:需要转换的字符串
     * defVal：转换失败时的默认值
     */
    public static int toInt(String str, int defVal) {
        if (TextUtils.isEmpty(str)) {
            return defVal;
        }

        try {
            // Decimals such as "12.5" and values beyond the int range fail to parse and return
            // defVal.
            return Integer.parseInt(str);
        } catch (Exception ex) {
            return defVal;
        }
    }

    /**
     * 转换成整型
     * str:需要转换的字符串
     */
    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /**
     * 转换成float型
     * str:需要转换的字符串
     * defVal：转换失败时的默认值
     */
    public static float toFloat(String str, float defVal) {
        if (TextUtils.isEmpty(str)) {
            return defVal;
        }

        try {
            // Float.parseFloat also accepts exponent forms, so "1e3" gives 1000.0.
            return Float.parseFloat(str);
        } catch (Exception ex) {
            return defVal;
        }
    }

    /**
     * 转换成float型
     * str:需要转换的字符串
     */
    public static float toFloat(String str) {
        return toFloat(str, 0.0f);
    }

    /**
     * 转换成价格型
     * str:需要转换的字符串
     * defVal：转换失败时的默认值
     */
    public static String toPrice(String str, String defVal) {
        // When str parses to a non-zero float, str is returned unchanged, not reformatted.
        // Unparsable, empty and zero values all give defVal: toPrice("0.00", "--") returns "--",
        // while toPrice("9.9", "--") returns "9.9".
        float price = toFloat(str, 0.0f);
        if (price == 0.0f) {
            return defVal;
        } else {
            return str;
        }
    }
}
