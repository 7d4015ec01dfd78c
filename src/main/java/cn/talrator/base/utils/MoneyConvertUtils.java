/*
 * Converts amounts held in fen (hundredths of a yuan) into yuan or wan (ten thousand yuan) numbers
 * and display strings, and also masks phone numbers and user names, formats timestamps and checks
 * phone and money input. All methods are static. The only shared state is the formatter fields,
 * which are created once when the class loads and reused by every call. Exact conversions use
 * BigDecimal division with an explicit scale and rounding mode. The display formatters instead
 * divide a long by a double constant and let DecimalFormat round, which is half-even by default.
 */
package cn.talrator.base.utils;

import android.text.TextUtils;

import cn.talrator.utils.app.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MoneyConvertUtils {

    /**
     * Date patterns shared by formatDate, formatMsgDate and formatDateToSeconds; they format in
     * the device's default locale and time zone.
     */
    private static final SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat formatterTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Patterns with the default locale's symbols: 1234567.891 prints as 1,234,568, 1,234,567.89
     * and 1,234,567.9, and as 1234567.89 through the ungrouped last pattern.
     */
    private static DecimalFormat DF_MONEY_INTEGER = new DecimalFormat("###,##0");
    private static DecimalFormat DF_MONEY = new DecimalFormat("###,##0.00");
    private static DecimalFormat DF_MONEY1 = new DecimalFormat("###,##0.0");
    private static DecimalFormat DF_MONEY2 = new DecimalFormat("#####0.00");

    /**
     * Returns the whole number of wan when the division leaves no remainder and the raw double
     * text otherwise: 30000 gives 3, 12345 gives 1.2345. The three zero spellings skip parsing and
     * return 0.00; any other text must parse as a double.
     */
    public static String yuanToWan(String number) {
        String result = "";
        if (number.equals("0.00") || number.equals("0.0") || number.equals("0")) {
            result = "0.00";
        } else {
            double number2 = Double.parseDouble(number);
            double number1 = Double.parseDouble(number) / 10000;//除以一万
            int num = (int) number1;
            // num * 10000 below the original value means the int cast dropped a fraction, so the
            // double form is kept.
            if (num * 10000 < number2) {
                result = number1 + "";
            } else {
                result = num + "";
            }

        }

        return result;
    }

    /**
     * Exact conversion to scale 2 with half-up rounding, e.g. 12345 gives 123.45.
     */
    public static BigDecimal fenToYuan(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * The divisor is 100 fen per yuan times 10000 yuan per wan: 1,234,567 fen gives 1.23 and
     * 1,235,000 gives 1.24.
     */
    public static BigDecimal fenToWan(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP);
    }

    /**
     * RoundingMode.UP rounds away from zero; integral fen never need it, so it only acts on
     * fractional input such as 12.5, which gives 0.13. Non-numeric text throws
     * NumberFormatException from BigDecimal.
     */
    public static double fenToYuan(String fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.UP).doubleValue();
    }

    /**
     * FLOOR rounds toward negative infinity at one decimal, so 12399 gives 123.9 and -12399 gives
     * -124.0.
     */
    public static String fenToYuanScale1(String fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 1, RoundingMode.FLOOR).toString();
    }

    /**
     * Whole fen divide exactly to two places, so 800 gives 8.00; only fractional input is floored,
     * 12.34 giving 0.12.
     */
    public static String fenToYuanScale2(String fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.FLOOR).toString();
    }

    /**
     * Half-up to two decimals as plain text without grouping, e.g. 5 gives 0.05.
     */
    public static String fenToYuanS(String fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
    }

    public static String fenToWan(String fen) {
        return new BigDecimal(fen).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP).toString();
    }

    /**
     * The division has no scale, which is allowed because 1,000,000 is 2^6·5^6 and the quotient
     * always terminates; it is then truncated, so 1,239,999 fen gives 1.23万.
     */
    public static String MoneyFormat(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(1000000)).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万";
    }


    /**
     * 金额的小数和整数
     * 比如：80.00 80.01 80.10
     * 结果为：80 80.01 80.1
     */
    public static String INTofDOUBLE(String money) {
        // Tells whole from fractional by comparing the parsed double with its int truncation. The
        // three zero spellings bypass parsing and return 0.00.
        String result = "";
        if (money.equals("0.00") || money.equals("0.0") || money.equals("0")) {
            result = "0.00";
        } else {
            double number2 = Double.parseDouble(money);
            int number1 = (int) number2;
            if (number2 > number1) { //带小数的
                // Only the final character is checked, so one zero is removed: 80.100 becomes
                // 80.10.
                if (money.substring(money.length() - 1, money.length()).equals("0")) {
                    result = money.substring(0, money.length() - 1);
                } else {
                    result = money;
                }
            } else {
                result = number1 + "";
            }
        }
        return result;
    }

    /**
     * 金额的小数和整数
     * 比如：80.00 80.01 80.10
     * 结果为：80 80.01 80.1
     */
    public static String INTofDOUBLE_Recharge(String money) {
        // Same steps as INTofDOUBLE except that zero input returns 0.
        String result = "";
        if (money.equals("0.00") || money.equals("0.0") || money.equals("0")) {
            result = "0";
        } else {
            double number2 = Double.parseDouble(money);
            int number1 = (int) number2;
            if (number2 > number1) { //带小数的
                if (money.substring(money.length() - 1, money.length()).equals("0")) {
                    result = money.substring(0, money.length() - 1);
                } else {
                    result = money;
                }
            } else {
                result = number1 + "";
            }
        }
        return result;
    }

    /**
     * 金额的小数到xx.xx对应显示
     * 比如：8.0 8.00 8  ==》8.00
     * 8.1 8.10  ==》8.10
     * 8.01 ==》8.01
     */
    public static String display2Decimal(String money) {
        String result = "0.00";
        if (!StringUtils.isEmpty(money)) {
            double mo = toDouble(money);
            result = new DecimalFormat("0.00").format(mo);
        }

        return result;
    }

    /**
     * Catches every parse failure, including null, and returns 0.0, so a caller cannot tell a
     * failed parse from a real zero.
     */
    public static double toDouble(String vaule) {
        double result = 0.00;
        try {
            result = Double.parseDouble(vaule);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 数字添加逗号每三位
     *
     * @param number  "1234567"
     * @return "1,234,567.00"
     */
    public static String comma(String number) {

        // Text that already contains a comma is returned as is, so formatting twice does not add
        // separators again.
        if (StringUtils.isEmpty(number) || number.indexOf(",") != -1) {
            return number;
        }

        // With no dot the fraction defaults to .00; an existing fraction is kept exactly as
        // written, dot included, so 1234.5 yields 1,234.5.
        String point = ".00";
        if (number.lastIndexOf(".") > -1) {
            point = number.substring(number.indexOf("."), number.length());
            number = number.substring(0, number.indexOf("."));
        }

        int lengthNumber = 3;
        // Reversing lets the loop cut groups of three starting from the units digit: 1234567
        // becomes 7654321, is grouped as 765,432,1 and reverses back to 1,234,567.
        StringBuilder sb = new StringBuilder(number).reverse();
        number = sb.toString();
        String groupedReversed = "";
        for (int i = 0; i < number.length(); i++) {
            if (3 * (i + 1) > number.length()) {
                groupedReversed += number
                        .substring(3 * i, number.length());
                break;
            }
            groupedReversed += number.substring(lengthNumber * i, lengthNumber
                    * (i + 1))
                    + ",";
        }
        // When the digit count is a multiple of three the loop appends a comma before its final
        // empty pass: 123456 gives 654,321, and that trailing comma is removed here.
        if (groupedReversed.endsWith(",")) {
            groupedReversed = groupedReversed.substring(0, groupedReversed.length() - 1);
        }
        sb = new StringBuilder(groupedReversed).reverse();
        return sb.toString() + point;
    }

    /**
     * 将元转为分保留整数字符串
     * 例如：8.00==>800
     * 8.0 ==》800
     */

    public static String yuanToFenTodoubleToString(String money) {
        // Parsing through double makes the BigDecimal hold the binary value, so 8.1 becomes
        // 8.0999…; rounding half-up to two places after the multiplication brings it back to 810.
        // longValue then drops any remaining fraction, so 8.125 gives 812.
        BigDecimal yuan = new BigDecimal(Double.parseDouble(money));
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal fen = yuan.multiply(hundred).setScale(2,BigDecimal.ROUND_HALF_UP);
        return String.valueOf(fen.longValue());
    }

    /**
     * 分到元展示两位小数
     */
    public static String fenToYuanFormatMoneyTwo(long fen) {
        // Converts through the String fenToYuan overload and prints with grouping, e.g. 123456
        // gives 1,234.56.
        return formatMoneyTwo(MoneyConvertUtils.fenToYuan(fen + ""));
    }
    /**
     * 分到元展示两位小数，不带千分位
     */
    public static String fenToYuanFormatMoneyTwoDown(long fen) {
        // Same conversion printed without grouping, so 123456 gives 1234.56.
        return formatMoneyTwoDown(MoneyConvertUtils.fenToYuan(fen + ""));
    }

    /**
     * 去掉金额末尾的".00"
     * 比如：800.00
     * 结果为：800
     */
    public static String doubleToInt(String money) {
        // When the last two characters are 00, they and the character before them are removed, so
        // 800.00 gives 800. Other text is returned as is, and empty or one-character input returns
        // 0.
        String result = "";
        if (!StringUtils.isEmpty(money) && money.length() >= 2) {
            int lenth = money.length();
            if ("00".equals(money.substring(lenth - 2, lenth))) {
                result = money.substring(0, lenth - 3);
            } else {
                result = money;
            }
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * 常规展示模式，小数点后0舍弃,返回整数
     */
    public static String formatMoneyInteger(long averageInterestRate) {
        // Takes fen, divides by 100 and rounds half-even to whole yuan with grouping: 123450 gives
        // 1,234 and 123550 gives 1,236.
        return DF_MONEY_INTEGER.format(averageInterestRate / 100d);
    }
    /**
     * 分转为万，保留两位小数
     */
    public static String formatMoneyTenThousand(long averageInterestRate) {
        // 1,234,567,890 fen gives 1,234.57.
        return DF_MONEY.format(averageInterestRate / 1000000d);
    }

    public static String formatMoneyFormat(long averageInterestRate) {
        // Unlike formatMoneyInteger there is no division, only grouping: 1234567 gives 1,234,567.
        return DF_MONEY_INTEGER.format(averageInterestRate);
    }

    public static String formatMoneyTwo(double averageInterestRate) {
        // Expects a value already in yuan.
        return DF_MONEY.format(averageInterestRate);
    }
    public static String formatMoneyLong(long averageInterestRate) {
        // Formats the long as given with no division, so 1234 gives 1,234.00.
        return DF_MONEY.format(averageInterestRate);
    }
    /**
     * 单位元的保留两位小数，不带千分位
     */

    public static String formatMoneyTwoDown(double averageInterestRate) {
        return DF_MONEY2.format(averageInterestRate);
    }

    // 显示一位小数 不舍小数0
    public static String formatRateOne(long averageInterestRate) {
        // Input in hundredths: 1200 gives 12.0 and 1234 gives 12.3.
        return DF_MONEY1.format(averageInterestRate / 100d);
    }

    // 显示两位小数 不舍小数0
    public static String formatRate(long averageInterestRate) {
        // 1200 gives 12.00; formatyuanMoneyStyle calls this for amounts with a nonzero fen part.
        return DF_MONEY.format(averageInterestRate / 100d);
    }

    // 分转为元，显示两位小数
    public static String formatMoney(long fen) {
        // Same arithmetic as formatRate(long): 123456 gives 1,234.56.
        return DF_MONEY.format(fen / 100d);
    }

    // 金额 不显示小数
    public static String formatMoneyBy10k(long fen) {
        //小于一万元显示"元"，否则显示"万"
        return fen < 1000000L ? fen / 100L + "元" : fen / 1000000L + "万";
    }

    // 小于一万元显示整数元，否则显示两位小数的万
    public static String formatMoneyBy10k2(long fen) {
        // Below 1,000,000 fen, integer division drops the fen and adds no grouping (99,999 fen
        // gives 999元). From 1,000,000 up the result is wan with two decimals, so 12,345,678 fen
        // gives 12.35万.
        return fen < 1000000L ? fen / 100L + "元" :
                DF_MONEY.format(fen / 1000000d) + "万";
    }

    /**
     * 手机号码中间四位变成*号
     */
    public static String blurPhone(String phoneNo) {
        //字符串为空的时候,返回空字符串,不返回 null
        if (phoneNo == null || "".equals(phoneNo)) {
            return "";
        }

        // Keeps the first four and last three characters and writes len − 7 stars between them, so
        // an 11-digit number becomes 4 characters, 4 stars and 3 characters.
        int len = phoneNo.length();
        // Up to three characters become three stars; four to six characters keep the first three
        // followed by three stars.
        if (len < 4) {
            return "***";
        }

        if (len < 7) {
            return phoneNo.substring(0, 3) + "***";
        }

        String retData = phoneNo.substring(0, 4);
        for (int i = 7; i < len; i++) {
            retData += "*";
        }
        return retData + phoneNo.substring(len - 3);
    }

    /**
     * 保留用户名前3个字，其余用*号代替
     */
    public static String blurUserName(String userName) {
        //字符串为空的时候,返回空字符串,不返回 null
        if (userName == null || "".equals(userName)) {
            return "";
        }

        // Four or more characters keep the first three plus four stars, whatever the length;
        // shorter names show no characters at all.
        int len = userName.length();
        return len >= 4 ? userName.substring(0, 3) + "****" : "****";

    }

    /**
     * Sorts the age of a millisecond timestamp into seconds, minutes, hours or days, each found by
     * truncating integer division: 90 seconds gives 1分钟前 and 25 hours gives 1天前.
     */
    public static String formatTime(long time) {
        //间隔时间
        long distime = System.currentTimeMillis() - time;
        //1分钟内 显示 * 秒前
        if (distime / 1000 < 60) {
            return distime / 1000 + "秒前";
        }
        //1小时内 显示 * 分钟前
        else if (distime / (1000 * 60) < 60) {
            return distime / (1000 * 60) + "分钟前";
        }
        //1天内 显示 * 小时前
        else if (distime / (1000 * 60 * 60) < 24) {
            return distime / (1000 * 60 * 60) + "小时前";
        }

        return distime / (1000 * 60 * 60 * 24) + "天前";
    }

    /**
     * Accepts any eleven-character string that starts with 1; TextUtils.isEmpty treats null and
     * empty alike.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        if (!phone.startsWith("1")) {
            return false;
        }

        return true;
    }

    public static String formatDate(long dateMillis) {

        return formatterDay.format(new Date(dateMillis));
    }

    public static String formatMsgDate(long dateMillis) {

        return formatterTime.format(new Date(dateMillis));
    }

    public static String formatDateToSeconds(long dateMillis) {
        return timeFormatter.format(new Date(dateMillis));
    }

    /**
     * The rate is already a percentage and is not multiplied. Two decimals are printed unless they
     * round to 00, in which case one is kept: 5 gives 5.0%, 5.1 gives 5.10% and 5.004 gives 5.0%.
     */
    public static String formatRate(double rate) {
        String rateString = String.valueOf(rate);
        if (StringUtils.isEmpty(rateString)) {
            return "";
        }
        if (rateString.length() >= 1) {
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormat df1 = new DecimalFormat("0.0");
            String rateTemp = df.format(rate);
            if ("00".equals(rateTemp.substring(rateTemp.indexOf(".") + 1)))
                return df1.format(rate) + "%";
            else
                return df.format(rate) + "%";
        }
        return "";
    }

    /**
     * Same rule at three decimals: 5 gives 5.0%, 5.1 gives 5.100% and 5.125 gives 5.125%.
     */
    public static String formatRateForTBD(double rate) {
        String rateString = String.valueOf(rate);
        if (StringUtils.isEmpty(rateString)) {
            return "";
        }
        if (rateString.length() >= 1) {
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df1 = new DecimalFormat("0.000");
            String rateTemp = df1.format(rate);
            if ("000".equals(rateTemp.substring(rateTemp.indexOf(".") + 1)))
                return df.format(rate) + "%";
            else
                return df1.format(rate) + "%";
        }
        return "";
    }

    /**
     * 切换超过万元单位转换样式
     */
    public static String formatwanMoneyStyle(long price) {
        // Drops the decimals only when both are zero: 12,000,000 fen gives 12, 12,050,000 gives
        // 12.05 and 12,300,000 gives 12.30.
        String word_num = DF_MONEY.format(price / 1000000d);
        // charAt(length − 2) is the first decimal digit and the last character is the second one.
        if(String.valueOf(word_num.charAt(word_num.length()-2)).equals("0")){
            return String.valueOf(word_num.charAt(word_num.length()-1)).equals("0") ? DF_MONEY_INTEGER.format(price / 1000000d) : DF_MONEY.format(price / 1000000d);
        }else{
            return DF_MONEY.format(price / 1000000d);
        }
    }

    /**
     * 转换小于万单位转换样式
     */
    public static String formatyuanMoneyStyle(String price) {
        // The last two characters of a fen string are its fen part. A nonzero part prints two
        // decimals through formatRate(long) and zero prints whole yuan: 123405 gives 1,234.05 and
        // 123400 gives 1,234. A single character such as 5 gives 0.05, and empty text gives empty
        // text.
        String price_sub ="";
        if(price.length() > 2){
            price_sub = price.substring(price.length() - 2, price.length());
        }else{
            price_sub = price;
        }
        return StringUtils.isEmpty(price_sub) ? "" :
                Integer.parseInt(price_sub) > 0 ? formatRate(Long.parseLong(price))
                        : formatMoneyInteger(Long.parseLong(price));
    }
    // 验证金额的合法性
    public static boolean moneyInvalid(String money) {
        // True means invalid: empty text, or text starting with 0 that has no dot, so 0 and 05
        // fail while 0.5 passes; text not starting with 0, such as 12, returns false.
        if (TextUtils.isEmpty(money)) {
            return true;
        }
        //x.xx
        if (money.startsWith("0")) {
            return !money.contains(".");
        }

        return false;
    }
}
