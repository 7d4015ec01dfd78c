/*
 * Lazily created singleton over the app's shared preferences. It adds typed accessors for login,
 * account and token values and stores any Serializable object as a hex string. The instance is
 * built on the first getPreferences call from MyApplication.getInstance. setObject writes
 * Java-serialized bytes as uppercase hex. getObject reverses this through stringToBytes, and the
 * two hex helpers round-trip only that uppercase format.
 */
package cn.talrator.merchant.library;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.talrator.utils.app.SharedPreferencesUtils;
import cn.talrator.utils.app.VersionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * SharedPreferences处理类
 */

public class Preferences extends SharedPreferencesUtils {

    private Preferences(Application context) {
        super(context);
    }

    public static Preferences getPreferences() {
        return PreferencesHolder.INSTANCE;
    }

    private static class PreferencesHolder {
        private static final Preferences INSTANCE = new Preferences(MyApplication.getInstance());
    }

    public String getString(String key) {
        return (String) getValue(key, "");
    }

    public void setString(String key, String value) {
        putValue(key, value);
    }

    @Override
    public void setObject(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //创建字节对象输出流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            //然后通过writeObject方法将对象写入到输出流
            oos.writeObject(object);
            //最后，将读入到字节数组输出流中的对象转化为16进制字符
            editor.putString(key, bytesToHexString(baos.toByteArray()));
            // commit writes synchronously and its result is ignored. A non-Serializable object
            // fails with an IOException, which is printed, and nothing is saved.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("保存obj失败");
        }
    }

    public Object getObject(String key) {
        try {
            // Returns null when the key is absent, when the stored text is empty, or when decoding
            // or deserialization fails; callers must cast the result.
            if (sharedPreferences.contains(key)) {
                String cartItemBase64 = sharedPreferences.getString(key, "");
                if (TextUtils.isEmpty(cartItemBase64)) {
                    return null;
                }
                //将16进制字符还原为字节数组
                ByteArrayInputStream bais = new ByteArrayInputStream(stringToBytes(cartItemBase64));
                ObjectInputStream ois = new ObjectInputStream(bais);
                // 然后通过readObject将对象从字节中读出，并用Object类接收，具体使用还需类型转换
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF maps bytes to 0 to 255, so -1 becomes 255 and "FF". Single-digit
            // results get a leading 0, so 10 becomes "0A".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] stringToBytes(String data) {
        // Two characters make each byte and an odd trailing character is ignored, so "0A" gives
        // the single byte 10.
        int length = data.length() / 2;
        byte[] bytes = new byte[length];
        char[] hexChars = data.toCharArray();
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) (toByte(hexChars[pos]) << 4 | toByte(hexChars[pos + 1]));
        }
        return bytes;
    }

    private static byte toByte(char c) {
        // Only digits and uppercase A to F are recognised; any other character, lowercase
        // included, gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 是否是首次启动
     */
    public boolean getOpenTime() {
        // The key embeds the current version code, so each version code reads its own first-launch
        // flag, with true as the default given.
        return (boolean) getValue("openAppFirst" + VersionUtil.getVersionCode(MyApplication.getInstance()), true);
    }

    /**
     * 设置是否是首次启动
     *
     * @param value
     */
    public void setOpenTime(boolean value) {
        putValue("openAppFirst" + VersionUtil.getVersionCode(MyApplication.getInstance()), value);
    }

    /**
     * 获取登陆态
     *
     * @return
     */
    public boolean getIsLogin() {
        // This and the accessors below use a fixed key with a default given to getValue. The casts
        // require the stored value to have the matching type.
        return (boolean) getValue("isLogin", false);
    }

    /**
     * 设置登陆态
     *
     * @param value
     */
    public void setIsLogin(boolean value) {
        putValue("isLogin", value);
    }

    public String getAccountName() {
        return (String) getValue("name", "");
    }

    public void setAccountName(String value) {
        putValue("name", value);
    }

    public String getRoles() {
        return (String) getValue("roles", "");
    }

    public void setRoles(String value) {
        putValue("roles", value);
    }

    public String getAccessToken() {
        return (String) getValue("AccessToken", "");
    }

    public void setAccessToken(String value) {
        putValue("AccessToken", value);
    }

    public String getRefreshToken() {
        return (String) getValue("RefreshToken", "");
    }

    public void setRefreshToken(String value) {
        putValue("RefreshToken", value);
    }

    /**
     * 获取三合一收银状态
     *
     * @return
     */
    public boolean isThreeInOne() {
        return (boolean) getValue("isThreeInOne", false);
    }

    /**
     * 设置三合一收银状态
     *
     * @param value
     */
    public void setIsThreeInOne(boolean value) {
        putValue("isThreeInOne", value);
    }


}
