/*
 * Hashes text with MD5 and writes the digest out as hex.
 */
package cn.talrator.utils.app;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // 16 digest bytes need 32 characters, hence the capacity.
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each nibble is masked so sign extension of the signed byte adds nothing, e.g.
                // byte -1 (0xFF) gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
