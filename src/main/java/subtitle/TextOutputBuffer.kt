package subtitle

/**
 * An output buffer of a subtitle decoder; holds the decoded text until it is handed back.
 */
open class TextOutputBuffer {
    var text: CharSequence? = null

    /**
     * Empties the buffer so the decoder can fill it again.
     */
    fun reset() {
        text = null
    }
}
