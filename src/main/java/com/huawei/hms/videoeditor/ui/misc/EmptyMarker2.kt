/*
 * Declares an empty class with no state or behavior of its own.
 */
package com.huawei.hms.videoeditor.ui.misc

class EmptyMarker2
