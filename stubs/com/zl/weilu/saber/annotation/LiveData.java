// Stand-in for Saber (com.zl.weilu.saber), written from the app's callers.
package com.zl.weilu.saber.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a bean field that is held as LiveData in the bean's view model (see viewmodel.MessageNumViewModel). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface LiveData {
}
