package cn.talrator.utils.app;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for values kept on the device (the saved password): the key is the first 16 bytes of the
 * SHA-256 of the key text, the cipher text is Base64.
 */
public class CryptKit {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @return the plain text, or "" when the text cannot be decrypted with this key
     */
    public String decrypt(String cipherText, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(digest, 0, 16, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
