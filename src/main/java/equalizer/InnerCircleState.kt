package equalizer

import androidx.databinding.ObservableField

/**
 * State of the equalizer radar panel (eq_radar_seek_layout): the three band labels, the value
 * label, whether the controls are enabled, and the scales of the outer and inner circle.
 */
class InnerCircleState {

    @JvmField
    val firstLabelText = ObservableField<String>()

    @JvmField
    val secondLabelText = ObservableField<String>()

    @JvmField
    val thirdLabelText = ObservableField<String>()

    @JvmField
    val firstLabelVisible = ObservableField<Boolean>(true)

    @JvmField
    val secondLabelVisible = ObservableField<Boolean>(true)

    @JvmField
    val thirdLabelVisible = ObservableField<Boolean>(true)

    @JvmField
    val valueText = ObservableField<String>()

    @JvmField
    val valueHighlighted = ObservableField<Boolean>(false)

    @JvmField
    val controlsEnabled = ObservableField<Boolean>(true)

    /** Plain values, read only when the state is bound or the panel is fully rebound. */
    @JvmField
    var outerScale = 1f

    @JvmField
    var innerScale = 1f
}
