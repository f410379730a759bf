package app.dialog

/**
 * An action that does nothing and returns [Unit].
 */
object UnitAction : () -> Unit {
    /**
     * A no-op for callbacks that require a () -> Unit, such as onNegative.
     */
    override fun invoke() {
    }
}
