/*
 * A zero-argument callback that does nothing when invoked.
 */
package equalizer.advanced

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
