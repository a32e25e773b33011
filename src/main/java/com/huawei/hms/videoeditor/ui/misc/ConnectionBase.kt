/*
 * Joins NodeBase and ClosableHandle into one type and adds no members.
 */
package com.huawei.hms.videoeditor.ui.misc

interface ConnectionBase : NodeBase, ClosableHandle
