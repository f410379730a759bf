/*
 * Holds one process-wide mutable String setting, defaultValue.
 */
package app.ota.helper

object DownloadConfig {
    var defaultValue: String = ""
}
