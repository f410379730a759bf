/*
 * The three fine-tuning presets, one of which is selected at a time.
 */
package app.processing

enum class PresetSelection {
    SOFTER,
    RECOMMENDED,
    RICHER,
}
