package channel

/**
 * Channel whose buffer is always reported as both empty and full.
 */
internal class UnlimitedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * All four flags are fixed to true, whatever is sent.
     */
    override val isBufferAlwaysEmpty: Boolean get() = true
    override val isBufferEmpty: Boolean get() = true
    override val isBufferAlwaysFull: Boolean get() = true
    override val isBufferFull: Boolean get() = true
}
