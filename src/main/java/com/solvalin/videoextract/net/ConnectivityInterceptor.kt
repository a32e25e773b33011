/*
 * Stops a request before it reaches the network when the device reports no active network that is
 * connected or connecting; otherwise the request passes down the chain unchanged.
 */
package com.solvalin.videoextract.net

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import com.solvalin.videoextract.base.BaseApplication
import java.io.IOException

class ConnectivityInterceptor : Interceptor {
    /// 检查网络连接
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val service = BaseApplication.instanceProvider.getContext()
        val activeNetwork = (service?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // A null activeNetworkInfo counts as offline, since only an exact true passes.
        if (!(activeNetwork?.isConnectedOrConnecting == true)) {
            // OkHttp reports this to the call as an IOException failure.
            throw IOException("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}
