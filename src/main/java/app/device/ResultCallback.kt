/*
 * Callback that receives an integer code with an optional string payload.
 */
package app.device

interface ResultCallback {
    fun onResult(code: Int, data: String?)
}
