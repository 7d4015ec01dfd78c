package cn.talrator.sign;

import cn.talrator.utils.app.MD5;

/**
 * Signs an account name for the currency request: the MD5 of the MD5 of the name between the
 * signing salt, as the order page computes it when no signer answers.
 */
public class MD5Utils {

    private static final String SALT = "YOUR_SIGN_SALT";

    public static String sign(String accountName) {
        return MD5.encode(MD5.encode(SALT + accountName + SALT));
    }
}
