/*
 * Lists four visibility levels; ordinals follow declaration order, from PUBLIC at 0 to PRIVATE at
 * 3.
 */
package com.huawei.hms.videoeditor.ui.misc

enum class Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
