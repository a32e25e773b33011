/*
 * Splits each hot-list answer by its isSuccess flag: the whole answer goes to onSuccess, otherwise
 * its code and possibly null message go to onFailure.
 */
package com.solvalin.videoextract.net

import androidx.lifecycle.Observer

/**
 * Observer of the hot-list calls, whose answers succeed with code 200.
 */
abstract class ApiObserver_s : Observer<ApiResponse_s<*>> {
    abstract fun onSuccess(response: ApiResponse_s<*>?)

    abstract fun onFailure(code: Int, msg: String?)

    override fun onChanged(value: ApiResponse_s<*>) {
        if (value.isSuccess) {
            onSuccess(value)
        } else {
            onFailure(value.code, value.msg)
        }
    }
}
