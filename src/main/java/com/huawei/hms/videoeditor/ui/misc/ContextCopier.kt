/*
 * Used as a fold operation: adds each element to the accumulated context, giving
 * CopyableThreadContextElement its copyForChild() result instead of itself.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object ContextCopier : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
	
	override fun invoke(context: CoroutineContext, element: CoroutineContext.Element) =
		if (element !is CopyableThreadContextElement<*>)
			context + element
		else
			context + element.copyForChild()
}
