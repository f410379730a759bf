package app.bigdata

/**
 * A single shared instance is created the first time Holder is accessed.
 */
class BigDataHolders {
    // Singleton instance created by the holder object
    object Holder {
        val holder = BigDataHolders()
    }

    companion object {
        val instance = Holder.holder
    }
}
