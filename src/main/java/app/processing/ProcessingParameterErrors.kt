/*
 * Latest failure per parameter; null when its last state wasn't Failed.
 */
package app.processing

data class ProcessingParameterErrors(
    val isEnabledFailure: Exception? = null,
    val intensityFailure: Exception? = null,
    val presetFailure: Exception? = null,
)
