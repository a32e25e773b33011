/*
 * Has the same reply shape as ApiResponse, but here code 200 counts as success; the hot-list calls
 * in ApiService are parsed into it.
 */
package com.solvalin.videoextract.net

class ApiResponse_s<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null


    val isSuccess: Boolean
        get() = code == 200

    companion object {
        /**
         * Both builders return ApiResponse, not ApiResponse_s, so their results judge success by
         * code 0, not 200.
         */
        fun <T> success(data: T): ApiResponse<T> {
            val response = ApiResponse<T>()
            response.data = data
            return response
        }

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
                ", message='" + msg + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
