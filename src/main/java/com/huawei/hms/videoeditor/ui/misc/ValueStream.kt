package com.huawei.hms.videoeditor.ui.misc

/**
 * Declares no members beyond those of SharedStream.
 */
public interface ValueStream<T> : SharedStream<T> {
}
