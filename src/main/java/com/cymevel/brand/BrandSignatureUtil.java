/*
 * Builds a mobile request signature: a fixed suffix is appended to the joined string, MD5 is
 * applied twice, and the hex result is upper-cased.
 */
package com.cymevel.brand;

import java.security.MessageDigest;

public class BrandSignatureUtil {
    /**
     * 移动端签名规则
     */

    public static String generateMobileSignature(String joinStr) {
        String str = joinStr + "YOUR_SIGNATURE_SALT";
        String sign = "";

        try {
            sign = MD5(MD5(str));
            sign = sign.toUpperCase();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // If hashing throws, the empty string is returned.
        return sign;
    }

    private static String MD5(String strSrc) throws Exception {
        byte[] byteArray = MessageDigest.getInstance("MD5").digest(strSrc.getBytes("UTF-8"));
        StringBuilder stringBuilder = new StringBuilder();

        for (byte byteSTemp : byteArray) {
            // OR with 0x100 forces three hex digits and substring(1, 3) keeps the low two, so byte
            // 0x0A gives "10a" and then "0a".
            stringBuilder.append(Integer.toHexString(byteSTemp & 0xFF | 0x100).substring(1, 3));
        }
        return stringBuilder.toString();
    }
}
