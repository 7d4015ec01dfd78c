/*
 * Static checks and conversions on strings: validation by precompiled regular expressions, number
 * parsing that falls back instead of throwing, and reading manifest meta-data.
 */
package cn.talrator.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Used with matches(), so the whole text must fit: "12345678901" passes, while a 12-digit text
     * or one with spaces fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final Pattern EMAIL = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    private static final Pattern NUMBER = Pattern.compile("[0-9]+");
    /**
     * ASCII letters and digits only; the empty string fails because + needs one character.
     */
    private static final Pattern NUMERIC = Pattern.compile("[a-zA-Z0-9]+");

    /**
     * 判断字符串是否为null或全为空白 true:空 false:非空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 判断手机号码是否正确: 11 digits starting with 1
     */
    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * 判断email地址是否正确
     */
    public static boolean isEmail(String str) {
        return str != null && str.trim().length() != 0 && EMAIL.matcher(str).matches();
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 是否为数字和字母
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * The number in the text, 0 when it is empty or not a number.
     */
    public static double toDouble(String str) {
        try {
            // A null text throws NullPointerException inside the try and also gives 0; "1e3"
            // parses to 1000.0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str, int defValue) {
        try {
            // "12.5" or an overflowing "3000000000" gives defValue.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取 meta-data值; null when the manifest has none under the key
     */
    public static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(metaKey);
                // Meta-data may hold numbers or booleans, so the value is turned into text, e.g. 5
                // becomes "5".
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
