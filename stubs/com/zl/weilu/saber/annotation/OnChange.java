// Stand-in for Saber (com.zl.weilu.saber), written from the app's callers.
package com.zl.weilu.saber.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method the *_Providers binder calls when the LiveData of the named view model field changes. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnChange {
    String model() default "";
}
