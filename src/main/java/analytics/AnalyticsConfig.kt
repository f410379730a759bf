package analytics

import app.user2.UserSessionRepository

/**
 * The SDK's analytics service: tracks in the production environment, with the app's name and
 * package as super properties and the signed-in user's id as Mixpanel's distinct id.
 */
class AnalyticsConfig internal constructor(
    private val analyticsRunner: AnalyticsRunner,
    private val sessionRepository: UserSessionRepository,
    private val appInfo: HostAppInfo,
    private val loggingEnabled: Boolean,
) : AnalyticsService {

    override fun track(event: AnalyticsEvent) = run(event, null)

    override fun trackNamed(event: NamedAnalyticsEvent) = run(event, event.optionalName)

    private fun run(event: AnalyticsEvent, trackedName: String?) {
        val user = sessionRepository.userCache.currentValue().value
        analyticsRunner.run(AnalyticsEnvironment.PROD) {
            setEnableLogging(loggingEnabled)
            registerSuperPropertiesMap(mapOf("app_name" to appInfo.appName, "app_package" to appInfo.appPackage))
            identify(user?.id)
            trackedName?.let { timeEvent(it) }
            trackMap(event.eventName, event.properties)
        }
    }
}
