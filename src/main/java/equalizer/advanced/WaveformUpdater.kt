/*
 * Copies new curve data into the fragment's waveform view and sets the selected band's index
 * there, or -1 when no band is selected. When the fragment's eqSyncPending flag is set, the
 * current data is kept as the previous curve and the change animation starts. Otherwise the view
 * is simply redrawn. The flag is cleared after every update, so only the first update after it is
 * set animates.
 */
package equalizer.advanced

import app.equalizer.EqualizerState
import kotlin.jvm.internal.Lambda

class WaveformUpdater(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<EqualizerState, Unit> {
    override fun invoke(state: EqualizerState) {
        val binding = fragment.getBinding()
        val newLeft = state.leftPoints
        val newRight = state.rightPoints
        val viewModel = fragment.viewModel
        val index = viewModel.selectedBand?.index ?: -1
        val firstTime = fragment.eqSyncPending
        val waveformView = binding.waveformView
        if (firstTime == true) {
            // Keep the previous curve so the view can animate towards the new one.
            waveformView.lastCurveData.clear()
            waveformView.lastPointList.clear()
            waveformView.lastPointList.addAll(waveformView.pointList)
            waveformView.lastCurveData.addAll(waveformView.curveData)
            waveformView.curveData.clear()
            waveformView.pointList.clear()
            // In both branches, leftPoints go to curveData and rightPoints go to pointList.
            waveformView.curveData.addAll(newLeft)
            waveformView.pointList.addAll(newRight)
            waveformView.isAnimating = true
            waveformView.selectedIndex = index
            waveformView.startAnimation(waveformView.changeAnimation)
        } else {
            waveformView.isAnimating = false
            waveformView.curveData.clear()
            waveformView.pointList.clear()
            waveformView.curveData.addAll(newLeft)
            waveformView.pointList.addAll(newRight)
            waveformView.selectedIndex = index
            waveformView.invalidate()
        }
        fragment.eqSyncPending = false
    }
}
