/*
 * Reassigns entityLive its current value so observers receive it again; nothing happens while the
 * value is null.
 */
package equalizer.advanced

import kotlin.jvm.internal.Lambda

class RepostEqEntityAction(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val entity = viewModel.entityLive.value
        if (entity != null) {
            fragment.viewModel.entityLive.value = entity
        }
    }
}
