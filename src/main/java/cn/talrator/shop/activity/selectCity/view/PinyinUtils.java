/*
 * Converts Chinese text with pinyin4j. getAlpha and converterToFirstSpell reduce each character
 * above code 128 to the uppercase first letter of its first reading. getPingYin spells out full
 * lowercase, toneless pinyin for each character in the basic CJK range. Characters a method does
 * not convert are copied through, so mixed text keeps its other letters. Each call builds its own
 * output format, so the methods share no state.
 */
package cn.talrator.shop.activity.selectCity.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 获取汉字串拼音首字母，英文字符不变
     *
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getAlpha(String chinese) {
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        // The uppercase, toneless format makes each kept initial a capital letter, so 北京 gives
        // "BJ".
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Characters above 128 go to pinyin4j; ASCII letters, digits and spaces are appended
            // unchanged.
            if (nameChar[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    // A null array means pinyin4j has no reading and the original character is
                    // kept; otherwise the first letter of the first listed reading is used, which
                    // decides polyphonic characters.
                    pinyinName += pinyin != null ? pinyin[0].charAt(0) : nameChar[i];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On a format error this character adds nothing to the result and the loop
                    // goes on with the next one.
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

    /**
     * 汉字转拼音，多音字取第一个读音；空输入返回 "*"
     */
    public static String getPingYin(String inputString) {

        // WITH_V writes ü as "v", so 女 gives "nv".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = null;
        // Null, empty and the literal text "null" all return "*"; any other input is trimmed of
        // surrounding whitespace before conversion.
        if (inputString != null && inputString.length() > 0 && !"null".equals(inputString)) {
            input = inputString.trim().toCharArray();
        } else {
            return "*";
        }

        String output = "";

        try {
            for (int i = 0; i < input.length; i++) {
                // Only characters in U+4E00 to U+9FA5 are converted, each to its full first
                // reading, so "上海" gives "shanghai"; every other character is appended as is.
                if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            input[i], format);
                    output += temp[0];
                } else {
                    output += java.lang.Character.toString(input[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error ends the loop, so output holds only the characters handled before it.
            e.printStackTrace();
        }
        return output;
    }


    /**
     * 汉字转首字母
     */
    public static String converterToFirstSpell(String chines) {
        // Follows the same steps as getAlpha: one uppercase initial for each character above 128,
        // and every other character unchanged.
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    pinyinName += pinyin != null ? pinyin[0].charAt(0) : nameChar[i];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

}
