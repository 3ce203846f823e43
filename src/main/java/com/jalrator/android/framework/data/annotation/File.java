/*
 * Runtime parameter annotation whose single required string value can be read through reflection
 * for each method parameter.
 */
package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER
})
public @interface File {
    String value();
}
