/*
 * Personalization option: the profile's sample sound player is shown unless this is set to false.
 */
package app.config

data class MimiPersonalizationConfiguration(
    val showSampleSoundPlayerInProfile: Boolean = true
)
