// Replacement for the LiveData call adapter library (not served): a Retrofit call adapter for
// service methods returning LiveData<Resource<T>>. The call is sent once, when the LiveData first
// gets an active observer, and its body (or its error, an HTTP error as retrofit2.HttpException)
// is posted as a Resource.
package com.github.leonardoxh.livedatacalladapter

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class LiveDataCallAdapterFactory private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        require(returnType is ParameterizedType) { "LiveData must be parameterized as LiveData<Resource<T>>" }
        val resourceType = getParameterUpperBound(0, returnType)
        require(getRawType(resourceType) == Resource::class.java && resourceType is ParameterizedType) {
            "LiveData must be parameterized as LiveData<Resource<T>>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType))
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<Resource<T>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): LiveData<Resource<T>> = object : LiveData<Resource<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        postValue(
                            if (response.isSuccessful) Resource.success(response.body())
                            else Resource.error(HttpException(response))
                        )
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(Resource.error(t))
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): LiveDataCallAdapterFactory = LiveDataCallAdapterFactory()
    }
}
