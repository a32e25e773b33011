package com.huawei.hms.videoeditor.ui.misc

import java.lang.reflect.Method

/**
 * Holder for three reflectively resolved methods
 *
 */
class ReflectedMethods(
    @JvmField val addMethod: Method?,
    @JvmField val removeMethod: Method?,
    @JvmField val updateMethod: Method?
)
