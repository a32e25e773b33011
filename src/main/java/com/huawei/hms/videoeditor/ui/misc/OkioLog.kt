/*
 * Shared logger named "okio.Okio"; @JvmField exposes it as a plain static field.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.logging.Logger

@JvmField
val LOGGER: Logger = Logger.getLogger("okio.Okio")
