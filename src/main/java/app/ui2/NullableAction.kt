/*
 * Function0 that yields null instead of Unit when no action is wrapped.
 */
package app.ui2

class NullableAction(val action: (() -> Unit)?) :
    Function0<Unit?> {
    override fun invoke(): Unit? = action?.invoke()
}
