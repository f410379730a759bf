/*
 * Sending side: suspending send, non-suspending offer, close with optional cause.
 */
package channel

interface SendChannel<in E> {
    suspend fun sendSuspend(element: E)
    fun close(cause: Throwable? = null): Boolean
    fun offer(element: E): Any?
}
