/*
 * Marks an I/O failure as network-related, with no message or cause.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException

class NetworkIOException : IOException()
