/*
 * Maps each preset selection to the short label used in tracking properties.
 */
package app.analytics

import app.processing.PresetSelection

internal fun PresetSelection.toTrackingName(): String = when (this) {
    PresetSelection.SOFTER -> "soft"
    PresetSelection.RECOMMENDED -> "rec"
    PresetSelection.RICHER -> "rich"
}
