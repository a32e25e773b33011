/*
 * Open subclass of EmptyStateRoot that adds no members.
 */
package com.huawei.hms.videoeditor.ui.misc

open class EmptyStateBase : EmptyStateRoot()
