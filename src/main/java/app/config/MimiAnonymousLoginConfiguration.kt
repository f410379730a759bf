package app.config

/**
 * Anonymous login is off unless enabled is set to true.
 */
data class MimiAnonymousLoginConfiguration(val enabled: Boolean = false)
