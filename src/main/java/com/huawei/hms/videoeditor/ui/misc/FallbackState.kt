/*
 * An open subclass of ChannelBase that adds no members of its own.
 */
package com.huawei.hms.videoeditor.ui.misc

open class FallbackState : ChannelBase()
