package analytics

/**
 * The host app's name and package, sent with every event.
 */
data class HostAppInfo(val appName: String, val appPackage: String)
