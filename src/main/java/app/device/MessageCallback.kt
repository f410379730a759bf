/*
 * Callback that receives a single message string, which may be null.
 */
package app.device

interface MessageCallback {
    fun onMessage(message: String?)
}
