/*
 * Copies settings once from a ProcessingSession at construction. For example, an intensity of
 * 0.456 becomes an intensityPercent of 45 by truncation.
 */
package mimi

import app.processing2.ProcessingSession

class MimiSettingsSnapshot(val source: ProcessingSession) {
    var enabled: Boolean = source.enabledAlias.currentValue()
    var intensityPercent: Int = (source.intensityParameter.currentValue() * 100f).toInt()
    var mode: Int = 0
    var noPreset = source.presetParameter.currentValue() == null
    var locked = false
    var ready = false
    var presetActive = false
}
