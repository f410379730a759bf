package text

object StringBuilders {
    /**
     * A new builder that starts with prefix.
     */
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
}
