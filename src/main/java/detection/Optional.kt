/*
 * Distinguishes unset (None) from a set value that may itself be null.
 */
package detection

sealed class Optional<out T> {
    object None: Optional<Nothing>() {
        override fun toString(): String = "None"
    }

    data class Some<T>(val value: T?): Optional<T>()
}
