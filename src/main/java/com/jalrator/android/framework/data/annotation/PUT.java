/*
 * Runtime method annotation with the same members as POST: a required uri, a contentType that
 * defaults to an empty string, and a required ResultEntity data type.
 */
package com.jalrator.android.framework.data.annotation;

import com.jalrator.android.framework.data.entity.ResultEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
                ElementType.METHOD
        })
public @interface PUT {
    String uri();

    String contentType() default "";

    Class<? extends ResultEntity> dataType();
}
