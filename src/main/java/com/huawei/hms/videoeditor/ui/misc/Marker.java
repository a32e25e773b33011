/*
 * Declares a member-less marker annotation for types, kept at runtime so its presence can be
 * checked by reflection.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
