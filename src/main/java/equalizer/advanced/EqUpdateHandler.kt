/*
 * Null resets the bands; otherwise the entity's bands load and the band at the pair's position is
 * selected without animation, then the frequency response is recomputed.
 */
package equalizer.advanced

import com.taltato.core.entity.EQEntity
import kotlin.jvm.internal.Lambda

class EqUpdateHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<kotlin.Pair<Int, EQEntity>?, Unit> {
    override fun invoke(pair: kotlin.Pair<Int, EQEntity>?) {
        if (pair == null) {
            fragment.resetBands()
        } else {
            fragment.updateBands(pair.second)
            // An out-of-range position passes null instead of throwing.
            fragment.selectBand(fragment.viewModel.bandList.getOrNull(pair.first), animate = false)
        }
        val viewModel = fragment.viewModel
        viewModel.updateFrequencyResponse()
    }
}
