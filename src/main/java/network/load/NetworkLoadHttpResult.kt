/*
 * Untyped holder carrying one download event: progress, failure or the finished value.
 */
package network.load

class NetworkLoadHttpResult<out T>(val value: Any?) {
    data class Progress(
        val currentLength: Long,
        val length: Long,
        val process: Int,
    )
    data class Failure(val exception: Throwable)
}
