/*
 * Lists the kinds of alert used by the interruption code.
 */
package interruption

internal enum class AlertType {
    VOLUME,
    CONNECTIVITY,
    LOUDNESS,
    LOUDNESS_DISABLE,
    MIC_IN_USE
}
