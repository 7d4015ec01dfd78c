// Stand-in for RxPay (com.weilu.pay.api.ali), written from the app's callers.
package com.weilu.pay.api.ali;

/** Base64 decoding, as android.util.Base64 does it. */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
