/*
 * A Boolean callback that discards its argument and does nothing.
 */
package profile.personalized

object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
