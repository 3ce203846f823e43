/*
 * Runtime method annotation that gives a request uri and the ResultEntity subclass used as its
 * data type; neither member has a default, so every use must set both.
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
public @interface DELETE {
    String uri();

    Class<? extends ResultEntity> dataType();
}
