/*
 * Callback that takes any Number and ignores it; instance is one shared copy of it.
 */
package app.equalizer.radar

class NoOpIntListener : (Number) -> Unit {

    override fun invoke(value: Number) {
        // 不执行任何操作
    }

    companion object {
        val instance = NoOpIntListener()
    }
}
