/*
 * Declares a marker interface that adds nothing to KAnnotatedElement.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.reflect.KAnnotatedElement

interface DispatchableCallback : KAnnotatedElement
