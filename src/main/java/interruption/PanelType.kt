/*
 * Lists the kinds of panel a bottom dialog can show, including NONE.
 */
package interruption

internal enum class PanelType {
    NONE,

    TROUBLESHOOT,

    PAUSE,

    VOLUME,

    CONNECTIVITY,

    LOUDNESS,

    ENVIRONMENT_METER
}
