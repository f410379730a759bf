/*
 * Onboarding option: the profile introduction is shown unless this is set to false.
 */
package app.config

data class MimiOnboardingConfiguration(val showProfileOnboardingIntroduction: Boolean = true)
