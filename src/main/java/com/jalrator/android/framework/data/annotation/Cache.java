/*
 * Method annotation, kept at runtime for reflection, holding two long limits that each have a
 * default.
 */
package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.METHOD
})
public @interface Cache {
    long maxAge() default 15000;

    // The default works out to 2,592,000,000, which is thirty days in milliseconds.
    long maxStale() default 1000L * 60 * 60 * 24 * 30;
}
