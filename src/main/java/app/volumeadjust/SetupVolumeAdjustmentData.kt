package app.volumeadjust

/**
 * UI state for the volume step. The help button starts hidden and the seek bar starts at 0.
 */
internal data class SetupVolumeAdjustmentData(
    val isVolumeAdjustActionButtonEnabled: Boolean,
    val volumeAdjustButtonText: String,
    val isHelpButtonVisible: Boolean = false,
    val volumeSeekbarValue: Int = 0,
)
