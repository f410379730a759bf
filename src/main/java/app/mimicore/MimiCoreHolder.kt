package app.mimicore

import analytics.AnalyticsService
import android.content.Context
import app.config.MimiConfiguration
import app.debug.DebugFeatures
import app.repository.AuthRepository
import app.repository.DallaLinRepository
import app.repository.PersonalizationRepository
import app.repository.RemoteConfigRepository
import app.repository.SessionRepository
import io.mimi.sdk.core.Environment

/**
 * Holds the one SDK core for the whole app.
 */
object MimiCoreHolder {
    val mimiCore = MimiCore()
}

/**
 * The controllers and the analytics service are set when the SDK's service graph is built.
 */
class MimiCore {
    val client = MimiClient(this)

    lateinit var configuration: MimiConfiguration

    lateinit var configurationController: RemoteConfigRepository

    lateinit var personalizationController: PersonalizationRepository

    lateinit var processingController: SessionRepository

    lateinit var testsController: DallaLinRepository

    lateinit var userController: AuthRepository

    lateinit var analyticsService: AnalyticsService

    fun analyticsFor(key: String): AnalyticsService = analyticsService
}

class MimiClient(private val core: MimiCore) {
    var featureEnabled = false

    fun start(
        context: Context,
        clientKey: String,
        key: String,
        configuration: MimiConfiguration,
        environment: Environment,
        debugFeatures: DebugFeatures,
    ) {
        core.configuration = configuration
    }
}
