/*
 * Runtime-retained annotation for types and fields that names a class and carries a nullSafe flag,
 * true by default.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeBinding {
    boolean nullSafe() default true;

    Class<?> value();
}
