package app.text

/**
 * Tells the callback which key of a linked text was tapped: the key's text and its index.
 */
class SpanClickAction(
    private val callback: (String, Int) -> Unit,
    private val key: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback(key, index)
    }
}
