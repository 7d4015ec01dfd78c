/*
 * Gives the app one shared store of user, location, push and debug settings, backed by a private
 * SharedPreferences file that is opened on first use. Each setting has a getter with a fixed
 * default and a setter that writes it with apply(). Some keys get the app version code appended,
 * so a build with a new version code starts from their defaults again. Any serializable object can
 * be saved as hex text: Java serialization turns it into bytes, and bytesToHexString and
 * stringToBytes convert between those bytes and the stored string. The search history list is
 * stored this way.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talrator.merchant.library.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class QYGPreferences {
    /**
     * Static, but assigned only by the private constructor, so it is set when getPreferences()
     * first loads the holder; every instance method runs after that.
     */
    private static SharedPreferences sharedPreferences;

    private QYGPreferences() {
        sharedPreferences = MyApplication.getInstance().getSharedPreferences("talrator_qyg", Context.MODE_PRIVATE);
    }

    /**
     * The JVM initializes this holder on the first read of INSTANCE, so the constructor runs once
     * and lazily, even if several threads call getPreferences() at the same moment.
     */
    private static class QYGPreferencesHolder {
        private final static QYGPreferences INSTANCE = new QYGPreferences();
    }

    public static QYGPreferences getPreferences() {
        return QYGPreferencesHolder.INSTANCE;
    }


    public void remove(String key) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after any setter here already sees the new value.
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * 根据Key获取对应的String值
     */
    public String getData(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * 存入String值
     */
    public void setData(String key, String val) {
        sharedPreferences.edit().putString(key, val).apply();
    }


    public boolean getPushStatus() {
        // Defaults to true, so push counts as enabled until something stores false.
        return sharedPreferences.getBoolean("ispPush", true);
    }

    public void setPushStatus(boolean ispPush) {
        sharedPreferences.edit().putBoolean("ispPush", ispPush).apply();
    }

    public boolean getIsDebug() {
        return sharedPreferences.getBoolean("isDebug", false);
    }

    public void setIsDebug(boolean isDebug) {
        sharedPreferences.edit().putBoolean("isDebug", isDebug).apply();
    }

    public boolean getOpenTime() {
        // The key includes the version code, for example "openAppFirst12" for code 12, so after an
        // upgrade to a new code this reads true again until setOpenTime stores a value.
        return sharedPreferences.getBoolean("openAppFirst" + VersionUtils.getVersionCode(), true);
    }

    public void setOpenTime(boolean flag) {
        sharedPreferences.edit().putBoolean("openAppFirst" + VersionUtils.getVersionCode(), flag).apply();
    }

    /**
     * 根据key 获取String字段
     */
    public String getString(String key) {
        // The caller's key is suffixed the same way, so "k" under version code 12 becomes "k12". A
        // value saved under an older code is not found, and the result is "".
        return sharedPreferences.getString(key + VersionUtils.getVersionCode(), "");
    }

    /**
     * 根据key 设置String字段
     */
    public void setString(String key, String values) {
        sharedPreferences.edit().putString(key + VersionUtils.getVersionCode(), values).apply();
    }

    public boolean getIsSetJpushId() {
        return sharedPreferences.getBoolean("isSetJpushRId", false);
    }

    public void setIsSetJpushId(boolean isSetJPushAlias) {
        sharedPreferences.edit().putBoolean("isSetJpushRId", isSetJPushAlias).apply();
    }

    public String getAccountName() {
        return sharedPreferences.getString("name", "");
    }

    public void setAccountName(String accountName) {
        sharedPreferences.edit().putString("name", accountName).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString("username", "");
    }

    public void setUserName(String username) {
        sharedPreferences.edit().putString("username", username).apply();
    }

    public String getUserId() {
        return sharedPreferences.getString("UserId", "");
    }

    public void setUserId(String UserId) {
        sharedPreferences.edit().putString("UserId", UserId).apply();
    }

    public String getShopId() {
        // The numeric-looking defaults here and below are returned as strings, so callers parse
        // them themselves.
        return sharedPreferences.getString("shopId", "0");
    }

    public void setShopId(String shopId) {
        sharedPreferences.edit().putString("shopId", shopId).apply();
    }

    public String getUserIconId() {
        return sharedPreferences.getString("userIconId", "0");
    }

    public void setUserIconId(String userIconId) {
        sharedPreferences.edit().putString("userIconId", userIconId).apply();
    }

    public String getCoin() {
        return sharedPreferences.getString("coin", "0");
    }

    public void setCoin(String coin) {
        sharedPreferences.edit().putString("coin", coin).apply();
    }

    public String getCity() {
        return sharedPreferences.getString("cityName", "全国");
    }

    public void setCity(String cityName) {
        sharedPreferences.edit().putString("cityName", cityName).apply();
    }

    public String getCityCode() {
        return sharedPreferences.getString("cityCode", "999999");
    }

    public void setCityCode(String cityCode) {
        sharedPreferences.edit().putString("cityCode", cityCode).apply();
    }

    public String getSort() {
        return sharedPreferences.getString("sort", "");
    }

    public void setSort(String sort) {
        sharedPreferences.edit().putString("sort", sort).apply();
    }

    public String getTimeDif() {
        return sharedPreferences.getString("time1", "0");
    }

    public void setTimeDif(String time) {
        sharedPreferences.edit().putString("time1", time).apply();
    }

    public boolean isMerchant() {
        return sharedPreferences.getBoolean("isMerchant", false);
    }

    public void setMerchantRole(boolean isMerchant) {
        sharedPreferences.edit().putBoolean("isMerchant", isMerchant).apply();
    }

    public ArrayList<String> getSearchHistory() {
        // getObject yields null for a missing, blank or unreadable entry, so this method always
        // returns a list, which is empty in those cases.
        ArrayList<String> list = (ArrayList<String>) getObject("searchHistory");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setSearchHistory(ArrayList<String> strings) {
        setObject("searchHistory", strings);
    }

    public void setSearchHistory(String searchString) {
        // Blank input is ignored and leaves the stored history unchanged.
        if (!cn.talrator.utils.app.StringUtils.isEmpty(searchString)) {
            ArrayList<String> list = getSearchHistory();
            // Removing before inserting at index 0 moves a repeated search to the front instead of
            // duplicating it: [a, b, c] plus "b" gives [b, a, c].
            if (list.contains(searchString)) {
                list.remove(searchString);
            }
            list.add(0, searchString);
            setSearchHistory(list);
        }
    }


    /**
     * 存储对象
     */
    public void setObject(String key, Object value) {
        // The value must be Serializable. If it is not, writeObject throws an IOException, which
        // is caught and printed, and apply() is never reached, so the old entry stays.
        SharedPreferences.Editor sharedata = sharedPreferences.edit();
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建字节对象输出流
            ObjectOutputStream out = new ObjectOutputStream(baos);
            // 将对象写入字节流
            out.writeObject(value);
            // 将字节流编码成十六进制字符串
            sharedata.putString(key, bytesToHexString(baos.toByteArray()));
            sharedata.apply();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("保存obj失败");
        }
    }


    public Object getObject(String key) {
        try {
            // A key that was never stored returns null without any deserialization.
            if (sharedPreferences.contains(key)) {
                String string = sharedPreferences.getString(key, "");
                if (cn.talrator.utils.app.StringUtils.isEmpty(string)) {
                    return null;
                } else {
                    // 将十六进制字符串还原成byte数组
                    ByteArrayInputStream bais = new ByteArrayInputStream(stringToBytes(string));
                    // 将字节流传给对象
                    ObjectInputStream bis = new ObjectInputStream(bais);
                    // 读取对象
                    return bis.readObject();
                }
            }
        } catch (StreamCorruptedException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached for an absent key or after any caught read error, so callers cannot tell a
        // missing entry from a corrupt one.
        return null;
    }


    /**
     * bytes[]  ----> string
     */
    public static String bytesToHexString(byte[] src) {
        // Null input gives null and an empty array gives "". Otherwise each byte becomes two
        // uppercase hex characters.
        if (src == null) {
            return null;
        }
        if (src.length == 0) {
            return "";
        }
        // The initial capacity is only a hint; the buffer grows to the real 2 × length characters.
        StringBuffer stringBuffer = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF makes negative bytes unsigned: -1 gives "ff" → "FF", and 10 gives
            // "a", which is padded to "0A".
            String hex = Integer.toHexString(0xFF & src[i]);
            if (hex.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hex.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * string ----> bytes[]
     */
    public static byte[] stringToBytes(String string) {
        // Two characters make one byte, so for an odd-length string the last character is ignored.
        int len = string.length() / 2;
        byte[] baKeyword = new byte[len];
        char[] chars = string.toCharArray();
        for (int i = 0; i < len; i++) {
            // The first character supplies the high four bits: "0A" gives 0 << 4 | 10 = 10.
            baKeyword[i] = (byte) (toByte(chars[i * 2]) << 4 | toByte(chars[i * 2 + 1]));
        }
        return baKeyword;
    }

    private static byte toByte(char c) {
        // The position of the character in the uppercase hex alphabet is its four-bit value, which
        // matches the uppercase output of bytesToHexString.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }


}
