package mimi

import app.processing2.ProcessingSession

internal class MimiSettingsSnapshot(val source: ProcessingSession) {
    var enabled: Boolean = source.enabledAlias.value
    /**
     * The fraction is scaled and truncated to percent, so 0.755 becomes 75.
     */
    var intensityPercent: Int = (source.intensityParameter.value * 100f).toInt()
    var mode: Int = 0
    var noPreset = source.presetParameter.value == null
    var locked = false
    var ready = false
    var presetActive = false
}
