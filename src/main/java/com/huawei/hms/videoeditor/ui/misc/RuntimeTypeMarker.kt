/*
 * Class-only annotation kept at runtime, so reflection can see it.
 */
package com.huawei.hms.videoeditor.ui.misc

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeTypeMarker
