/*
 * Wraps a server reply as a numeric code, an optional message and an optional typed payload, where
 * code 0 counts as success. The companion builds replies locally, with no network call.
 */
package com.solvalin.videoextract.net

class ApiResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null


    val isSuccess: Boolean
        get() = code == 0

    companion object {
        /**
         * code keeps its default 0, so isSuccess is true and msg stays null.
         */
        fun <T> success(data: T): ApiResponse<T> {
            val response = ApiResponse<T>()
            response.data = data
            return response
        }

        /**
         * Passing code 0 here still yields isSuccess true.
         */
        fun <T> error(code: Int, errorMsg: String): ApiResponse<T> {
            val response = ApiResponse<T>()
            response.code = code
            response.msg = errorMsg
            return response
        }
    }


    override fun toString(): String {
        return "ApiResponse{" +
                "code=" + code +
                ", msg='" + msg + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
