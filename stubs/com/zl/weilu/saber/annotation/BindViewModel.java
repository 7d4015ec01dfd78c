// Stand-in for Saber (com.zl.weilu.saber), written from the app's callers.
package com.zl.weilu.saber.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a ViewModel field that the class's *_Providers binder fills; isShare takes the model of
 * the host activity instead of the fragment's own.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindViewModel {
    boolean isShare() default false;
}
