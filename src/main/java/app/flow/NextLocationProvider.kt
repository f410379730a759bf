/*
 * Yields Next every time, as the default footer action.
 */
package app.flow

import app.flow.FlowLocation.Next

object NextLocationProvider : () -> FlowLocation {
    override fun invoke() = Next
}
