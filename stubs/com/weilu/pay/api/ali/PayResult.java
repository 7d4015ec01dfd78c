// Stand-in for RxPay (com.weilu.pay.api.ali), written from the app's callers.
package com.weilu.pay.api.ali;

/** The outcome of an Alipay payment. The stand-in never makes one: payments end in an error. */
public class PayResult {
}
