package app.mimicore

import analytics.AnalyticsService
import android.content.Context
import app.config.MimiConfiguration
import app.di.ApiClientModule
import app.di.StoreModule
import app.dallalin.HearingTestsService
import app.dispatchers.DispatcherProvider
import app.remoteconfig.RemoteConfigRepository as ConfigurationControllerImpl
import app.session.TestResultsUseCaseImpl
import app.user2.UserRepository
import app.util3.AndroidPlatformInfo
import appcontext.AppContextHolder
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.internal.configuration.debug.DebugConfigurationControllerImpl
import mapping.ResultMapperHolder
import mapping.TestResultMapper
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
        // The SDK's service graph: stores, API clients on the environment's server, and the controllers
        // built on them.
        val storeModule = StoreModule(AppContextHolder(context.applicationContext))
        val apiClientModule = ApiClientModule(ClientCredentials(clientKey, key), environment, context, storeModule, ResultMapperHolder())
        val loadLatestTestResults = TestResultsUseCaseImpl(
            apiClientModule.testsClient.value,
            storeModule.getGroupRepository(),
            DispatcherProvider(TestResultMapper()),
        )
        val configurationController = ConfigurationControllerImpl(
            storeModule.getRemoteConfigRepository(),
            apiClientModule.getRemoteConfigClient(),
        )
        core.configurationController = if (debugFeatures.useDebugRemoteConfigurationController) {
            DebugConfigurationControllerImpl(configurationController)
        } else {
            configurationController
        }
        core.userController = UserRepository(
            apiClientModule.usersClient.value,
            apiClientModule.authClient.value,
            environment.accountPortalUrl,
            storeModule.getUpDownPresetRepository(),
            loadLatestTestResults,
        )
        core.testsController = HearingTestsService(
            apiClientModule.testsClient.value,
            storeModule.getGroupRepository(),
            loadLatestTestResults,
            AndroidPlatformInfo(),
        )
    }
}
