package cn.talsavia.qiyegou.home.utils;

import android.text.TextUtils;

/**
 * Index letters of the city list, taken from a city's pinyin.
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of the pinyin; a pinyin that starts with anything else keeps
     * that character, and an empty one gives "#".
     */
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if (Character.isLetter(c)) {
            return String.valueOf(Character.toUpperCase(c));
        }
        return String.valueOf(c);
    }
}
