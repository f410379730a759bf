/*
 * An Int callback that discards its argument and does nothing.
 */
package profile.personalized

object IgnoreInt : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
