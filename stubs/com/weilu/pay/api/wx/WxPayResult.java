// Stand-in for RxPay (com.weilu.pay.api.wx), written from the app's callers.
package com.weilu.pay.api.wx;

/** The outcome of a WeChat payment. The stand-in never makes one: payments end in an error. */
public class WxPayResult {
}
