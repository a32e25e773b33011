/*
 * An entry at a given tree level, with a title, that can build a NodeTree from a list of child
 * entries.
 */
package com.huawei.hms.videoeditor.ui.misc

interface NodeItem {
    fun buildTree(children: List<NodeItem>): NodeTree

    val level: Int

    val title: String
}
