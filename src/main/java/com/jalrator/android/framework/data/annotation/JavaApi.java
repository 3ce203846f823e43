/*
 * Runtime method annotation that selects a JavaDomain constant, falling back to JavaDomain.Default
 * when no value is written.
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
public @interface JavaApi {
    JavaDomain value() default JavaDomain.Default;
}
