/*
 * Holds two debug switches; each is off unless a caller passes true.
 */
package app.debug

data class DebugFeatures(
  val useDebugAnalyticsService: Boolean = false,
  val useDebugRemoteConfigurationController: Boolean = false,
)
