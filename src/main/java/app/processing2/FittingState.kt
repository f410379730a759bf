/*
 * Closed set of fitting states: a default state whose fitting may be absent, and an up-down state
 * that always carries one; both print with short names.
 */
package app.processing2

sealed class FittingState {

    data class DefaultState(val fitting: Fitting? = null) : FittingState() {
        override fun toString(): String = "Default(fitting=$fitting)"
    }

    data class UpDownState(val fitting: Fitting) : FittingState() {
        override fun toString(): String = "UpDown(fitting=$fitting)"
    }
}
