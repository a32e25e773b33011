package com.huawei.hms.videoeditor.ui.misc

/**
 * Frames chain through callerFrame, and null ends the chain.
 */
interface StackFrame  {
    /** Returns the frame in the calling method, or null. */
    val callerFrame: StackFrame?
}
