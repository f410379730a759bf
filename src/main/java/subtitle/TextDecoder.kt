package subtitle

/**
 * Decodes subtitle samples into a fixed pool of output buffers. A used buffer comes back through
 * DelegatingCallbacks.releaseBuffer, which puts it in freeOutputs under lock.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
open class TextDecoder(outputCount: Int) {
    @JvmField
    val lock = java.lang.Object()

    @JvmField
    val freeOutputs = arrayOfNulls<TextOutputBuffer>(outputCount)

    @JvmField
    var freeOutputCount = 0

    /**
     * Wakes a decode loop waiting on lock for a free output; the caller holds lock.
     */
    fun signalWaiting() {
        lock.notify()
    }
}
