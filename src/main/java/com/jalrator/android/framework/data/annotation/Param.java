/*
 * Runtime parameter annotation that attaches one required string value to a method parameter for
 * lookup through reflection.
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
public @interface Param {
    String value();
}
