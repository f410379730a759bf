/*
 * Models the three outcomes of a network call: parsed business data, a reply that is not a 200
 * ApiResponse, or a thrown exception mapped to a numeric code.
 */
package app.base.repo

sealed class ApiResult<out T> {
    /**
     * 成功：返回解析后的业务数据
     */
    data class Success<out T : Any>(val data: T) : ApiResult<T>()

    /**
     * 失败：响应状态码非 200，或响应不是 ApiResponse
     * - code：服务端返回的 statusCode 或自定义错误码
     * - data：可选的业务数据
     * - reason：错误原因
     */
    data class Failure<T>(var code: Int, val data: T?, val reason: String? = "") : ApiResult<T>()

    /**
     * 异常：网络断开/超时/解析异常/服务端500 等“接口没拿到业务数据”的情况
     */
    data class Error<out T>(var code: Int, val exception: Exception ,val message:String?) : ApiResult<T>()

    /**
     * Shows only the data, reason or exception; the code and message fields are left out of the
     * string.
     */
    override fun toString(): String {
        return  when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Failure[reason=$reason]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
