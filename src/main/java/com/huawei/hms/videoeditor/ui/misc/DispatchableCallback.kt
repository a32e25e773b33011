package com.huawei.hms.videoeditor.ui.misc

/**
 * Marker type that adds no members to BaseCallback.
 */
interface DispatchableCallback : BaseCallback
