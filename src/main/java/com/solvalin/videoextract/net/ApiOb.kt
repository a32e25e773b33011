/*
 * Turns each Resource emitted by a cloud AI call into one callback: no error means success, even
 * when the body is null, while an error maps to its HTTP status or -1 with its message or, lacking
 * one, its string form.
 */
package com.solvalin.videoextract.net

import androidx.lifecycle.Observer
import com.github.leonardoxh.livedatacalladapter.Resource
import retrofit2.HttpException

/**
 * Observer of the cloud AI calls, which answer without an envelope: the parsed body goes to
 * onSuccess, a failed request to onFailure (with the HTTP code, or -1).
 */
abstract class ApiOb : Observer<Resource<*>> {
    abstract fun onSuccess(data: Any?)

    abstract fun onFailure(code: Int, msg: String)

    override fun onChanged(value: Resource<*>) {
        val error = value.error
        if (error == null) {
            onSuccess(value.resource)
        } else {
            onFailure((error as? HttpException)?.code() ?: -1, error.message ?: error.toString())
        }
    }
}
