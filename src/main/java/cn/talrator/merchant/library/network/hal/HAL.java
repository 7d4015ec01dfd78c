/*
 * Runtime annotation for Retrofit service methods that lists the embedded relations
 * HALResponseBodyConverter should parse and the class for each one.
 */
package cn.talrator.merchant.library.network.hal;

import de.otto.edison.hal.HalRepresentation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HAL方式解析
 */
@Documented
@Target({
        ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface HAL {
    // Prefix marking a rel as nested inside the rel before it; the converter strips it before use.
    String INCLUDE = "include::";

    // Relation names, matched by index to embeddedType, so embeddedType needs at least as many
    // entries.
    String[] rel() default {};

    // Classes for each rel; the default has a single HalRepresentation entry.
    Class<? extends HalRepresentation>[] embeddedType() default {HalRepresentation.class};
}
