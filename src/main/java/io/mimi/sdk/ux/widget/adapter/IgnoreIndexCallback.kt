package io.mimi.sdk.ux.widget.adapter

/**
 * A no-op callback function that ignores the input value.
 */
internal val IgnoreIndexCallback = object : (Int) -> Unit {
    // Any index, including an out-of-range one, is accepted and dropped.
    override fun invoke(index: Int) {
        // Do nothing!
    }
}
