/*
 * When given true, shows the fragment's EQ error text in a confirm dialog whose action does
 * nothing.
 */
package equalizer.advanced

import kotlin.jvm.internal.Lambda

class ShowOnTrueHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isForTrust: Boolean) {
        if (isForTrust) fragment.showConfirmDialog(fragment.eqErrorText, NoOpAction)
    }
}
