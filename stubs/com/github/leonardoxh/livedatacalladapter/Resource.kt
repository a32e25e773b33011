// Replacement for the LiveData call adapter library (not served): the outcome of one Retrofit call,
// holding either the parsed body or the error that ended the call.
package com.github.leonardoxh.livedatacalladapter

class Resource<T> private constructor(val resource: T?, val error: Throwable?) {
    val isSuccess: Boolean
        get() = error == null

    companion object {
        fun <T> success(resource: T?): Resource<T> = Resource(resource, null)

        fun <T> error(error: Throwable): Resource<T> = Resource(null, error)
    }
}
