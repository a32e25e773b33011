/*
 * Exposes a read-only list of annotations that implementing types supply.
 */
package com.huawei.hms.videoeditor.ui.misc

interface Annotatable {
    val annotations: List<Annotation>
}
