/*
 * Collects static string helpers: blank, phone, email, URL and alphanumeric checks; reading
 * manifest meta-data; masking phone numbers; and formatting prices with trailing zeros removed. It
 * also joins filter maps into an already percent-encoded query fragment and renders a shop's
 * delivery fee rules as numbered Chinese text. The price formatters all pass through
 * subZeroAndDot.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.talrator.qiyegou.utils.model.ShopPostRule;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 判断字符串是否为null或全为空格 true:空 false:非空
     */
    public static boolean isEmpty(String str) {
        // Blank here means null, "", or only characters that trim() removes (codes up to U+0020),
        // so "  \t" is empty.
        if (null == str || "".equals(str) || str.trim().length() == 0) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if ((str.charAt(i) != ' ') && (str.charAt(i) != '\t')
                    && (str.charAt(i) != '\r') && (str.charAt(i) != '\n')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断手机号码是否正确
     */
    public static boolean isPhone(String str) {
        if (str == null || str.length() == 0) return false;
        // Matches exactly 11 digits that start with 1, with no spaces or country code.
        return Pattern.compile("^(1[0-9])\\d{9}$").matcher(str).matches();
    }

    private static final Pattern EMAIL =
            Pattern
                    .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * 判断email地址是否正确
     */
    public static boolean isEmail(String str) {
        if (str == null || str.trim().length() == 0) return false;
        // matches() requires the whole string to fit the pattern, so text around an address makes
        // it fail.
        return EMAIL.matcher(str).matches();
    }

    /**
     * 获取 meta-data值
     */
    public static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        String metaValue = null;
        try {
            // Any failure gives null: a missing package, no meta-data bundle, or no entry for the
            // key.
            ApplicationInfo app_info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (null != app_info) {
                metaData = app_info.metaData;
            }
            if (null != metaData) {
                metaValue = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return metaValue;
    }

    public static String phoneNoHide(String phone) {
        // Masks the middle four of the first run of 11 digits, e.g. "12345678901" → "123****8901".
        // The phone argument must not be null.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    public static boolean isURL(CharSequence input) {
        return isMatch("[a-zA-Z]+://[^\\s]*", input);
    }

    /**
     * @param regex 正则表达式字符串
     * @param input 要匹配的字符串
     * @return 如果str 符合 regex的正则表达式格式,返回true, 否则返回 false;
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input returns false before the regex runs, even for a pattern that would
        // accept "".
        if (input == null || input.length() <= 0) {
            return false;
        }
        return Pattern.matches(regex, input);
    }


    private static Pattern patternNumber = Pattern.compile("[a-zA-Z0-9]+");

    /**
     * 是否为数字和字母
     */
    public static boolean isNumeric(String str) {
        // Despite its name, this accepts any mix of ASCII letters and digits with at least one
        // character, so "12.5" fails. str must not be null.
        return patternNumber.matcher(str).matches();
    }


    public static String subZeroAndDot(String s) {
        // Trimming only when there is a dot after the first character keeps integers intact: "100"
        // stays "100", "12.50" becomes "12.5", and "12.00" becomes "12".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static String regularizePrice(float price) {
        // A fixed Chinese locale makes the decimal separator a dot, which subZeroAndDot relies on:
        // 3.1f becomes "3.10", then "3.1".
        return StringUtils.subZeroAndDot(String.format(Locale.CHINESE, "%.2f", price));
    }

    public static CharSequence formatPrice(float price) {
        return TextUtils.concat("¥ ", StringUtils.subZeroAndDot(String.format(Locale.CHINESE, "%.2f", price)));
    }


    public static CharSequence formatPrice(String price) {
        // Null or "" shows "¥ 0". Other strings are used as given, without rounding to two places.
        if (TextUtils.isEmpty(price)) {
            return "¥ 0";
        } else {
            return TextUtils.concat("¥ ", StringUtils.subZeroAndDot(price));
        }
    }

    public static CharSequence formatPrice1(String price) {
        // Unlike formatPrice, this adds no space after the sign and has no empty check, so price
        // must not be null.
        return TextUtils.concat("¥", StringUtils.subZeroAndDot(price));
    }


    public static String filterJoint(Map<String, Object> filterNum) {
        String filterJoints = "";
        if (filterNum != null) {
            StringBuffer stringBuffer = null;
            // Entries follow the map's key order. Each becomes key%3A%3Avalue (':' twice,
            // percent-encoded), and entries are joined by %7C ('|'). For example {brand=3,
            // color=red} gives "brand%3A%3A3%7Ccolor%3A%3Ared". A null map or an empty map gives
            // "".
            for (Object objKey : filterNum.keySet()) {
                String key = String.valueOf(objKey);
                // String.valueOf turns a null value into the text "null".
                String value = String.valueOf(filterNum.get(objKey));
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer();
                } else {
                    stringBuffer.append("%7C");
                }
                stringBuffer.append(key).append("%3A%3A").append(value);
            }
            if (stringBuffer != null) {
                filterJoints += stringBuffer.toString();
            }
        }
        return filterJoints;
    }


    public static String getShopPostRuleInfo(List<ShopPostRule> rules) {
        // type 为 0 时配送费为固定金额，否则为订单金额的百分比
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rules.size(); i++) {
            ShopPostRule rule = rules.get(i);
            // The first rule is shown only as an upper bound. If the list has a single rule, this
            // branch handles it, and its text ends with the blank-line separator.
            if (i == 0) {
                if (rule.getType() != 0) {
                    sb.append((i + 1) + "、订单金额<" + rule.getMax()
                            + "元，配送费为订单金额的" + rule.getSendPriceScale() + "%。\n\n");
                } else {
                    sb.append((i + 1) + "、订单金额<" + rule.getMax() + "元，配送费为"
                            + rule.getSendPriceScale() + "元。\n\n");
                }
            } else if (i == rules.size() - 1) {
                if (rule.getType() != 0) {
                    sb.append((i + 1) + "、订单金额≥" + rule.getMin()
                            + "元，配送费为订单金额的" + rule.getSendPriceScale() + "%。");
                } else {
                    sb.append((i + 1) + "、订单金额≥" + rule.getMin() + "元，配送费为"
                            + rule.getSendPriceScale() + "元。");
                }
            } else {
                // Middle rules show both bounds, min inclusive and max exclusive. An empty list
                // yields "".
                if (rule.getType() != 0) {
                    sb.append((i + 1) + "、" + rule.getMin() + "元≤订单金额<"
                            + rule.getMax() + "元，配送费为订单金额的"
                            + rule.getSendPriceScale() + "%。\n\n");
                } else {
                    sb.append((i + 1) + "、" + rule.getMin() + "元≤订单金额<"
                            + rule.getMax() + "元，配送费为"
                            + rule.getSendPriceScale() + "元。\n\n");
                }
            }
        }
        return sb.toString();
    }

}
