/*
 * A converter that returns any enum state unchanged.
 */
package interruption

internal object IdentityConverter : (Enum<*>) -> Enum<*> {
    override fun invoke(state: Enum<*>) = state
}
