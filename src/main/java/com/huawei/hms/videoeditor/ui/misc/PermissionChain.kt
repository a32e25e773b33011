/*
 * Builds a singly linked chain of permission request tasks, linking each added task after the
 * current tail. showDialog hands the tail to the builder held in head, so it needs the
 * two-argument constructor.
 */
package com.huawei.hms.videoeditor.ui.misc

class PermissionChain {
    // holds the first task of the chain, or the PermissionBuilder when created with one
    var head: Any? = null
    var tail: ChainTask? = null

    constructor(pb: PermissionBuilder, chainTask: ChainTask) {
        head = pb
        tail = chainTask
    }

    constructor()
    fun addTask(task: PermissionRequestTask) {
        if ((head as PermissionRequestTask?) == null) {
            head = task
        }
        val last = tail as PermissionRequestTask?
        if (last != null) {
            last.next = task
        }
        tail = task
    }

    fun showDialog(message: String?, requestedPermissions: List<String?>) {
        (head as PermissionBuilder).showRequestDialog(tail, true, requestedPermissions, message)
    }
}
