// Stand-in for RxPay (com.weilu.pay), written from the app's callers.
package com.weilu.pay.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity that starts WeChat payments; value is the package of the app that pays. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface WXPay {
    String value();
}
