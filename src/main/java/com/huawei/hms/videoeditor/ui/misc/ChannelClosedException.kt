/*
 * A NoSuchElementException whose message is always "Channel was closed"; it has no other state.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.NoSuchElementException

class ChannelClosedException : NoSuchElementException("Channel was closed")
