/*
 * Holds one ContentKey and its ContentValue as plain fields readable from Java.
 */
package com.huawei.hms.videoeditor.ui.misc

class ContentPair(@JvmField val key: ContentKey, @JvmField val value: ContentValue)
