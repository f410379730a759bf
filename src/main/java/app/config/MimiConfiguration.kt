package app.config

/**
 * The flags default to false; nested configurations use their own defaults.
 */
data class MimiConfiguration(
    val allowRemoteDeviceAuthorization: Boolean = false,
    val allowAnonymousUserOnly: Boolean = false,
    val mimiPersonalizationConfiguration: MimiPersonalizationConfiguration = MimiPersonalizationConfiguration(),
    val mimiOnboardingConfiguration: MimiOnboardingConfiguration = MimiOnboardingConfiguration(),
    val signUpEnabled: Boolean = false,
    val anonymousLogin: MimiAnonymousLoginConfiguration = MimiAnonymousLoginConfiguration()
)
