/*
 * Applies a position and entity pair to the fragment. Null resets the bands; otherwise the
 * entity's bands load and the band at that position is selected without animation. The frequency
 * response is always recomputed.
 */
package equalizer.advanced

import com.taltato.core.entity.EQEntity
import kotlin.jvm.internal.Lambda

class EqRefreshHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<kotlin.Pair<Int, EQEntity>?, Unit> {
    override fun invoke(pair: kotlin.Pair<Int, EQEntity>?) {
        if (pair == null) {
            fragment.resetBands()
        } else {
            fragment.updateBands(pair.second)
            val viewModel = fragment.viewModel
            // An out-of-range position passes null instead of throwing.
            fragment.selectBand(viewModel.bandList.getOrNull(pair.first), animate = false)
        }
        val viewModel = fragment.viewModel
        viewModel.updateFrequencyResponse()
    }
}
