/*
 * Runtime-retained method annotation with one long value, 500 when omitted, which reflection can
 * read per method.
 */
package cn.talrator.base.utils.clickUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
  long value() default 500;
}
