package band

import androidx.databinding.ObservableField

/**
 * One band of the advanced equalizer, bound to an EQGainDragBar: gain, frequency and quality of
 * the filter, and whether the bar is selected or being dragged.
 */
class BandViewModel {
    var index = 0
    var filterType = 0
    var frequency = 0f
    var minFrequency = 0f
    var maxFrequency = 0f
    var quality = 0f

    val gain = ObservableField<Float>(0f)

    /** The gain the bar animates to after the bands were read back. */
    var targetGain = 0f

    val selected = ObservableField<Boolean>(false)
    val focusSelected = selected
    val dragging = ObservableField<Boolean>(false)

    val mode: Int
        get() = filterType

    val q: Float
        get() = quality

    fun setGain(value: Float) {
        gain.set(value)
    }

    fun setGainValue(value: Float) {
        targetGain = value
        gain.set(value)
    }
}
