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

    /** The SDK's service graph, set at the start; each controller is built on its first read. */
    internal lateinit var services: SdkControllers

    val configurationController: RemoteConfigRepository
        get() = services.configurationController

    lateinit var personalizationController: PersonalizationRepository

    lateinit var processingController: SessionRepository

    val testsController: DallaLinRepository
        get() = services.testsController

    val userController: AuthRepository
        get() = services.userController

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
        core.services = SdkControllers(context, ClientCredentials(clientKey, key), environment, debugFeatures)
    }
}

/**
 * The SDK's service graph: stores, API clients on the environment's server, and the controllers built on them,
 * each on its first read.
 */
internal class SdkControllers(
    context: Context,
    credentials: ClientCredentials,
    environment: Environment,
    debugFeatures: DebugFeatures,
) {
    private val storeModule = StoreModule(AppContextHolder(context.applicationContext))
    private val apiClientModule = ApiClientModule(credentials, environment, context, storeModule, ResultMapperHolder())

    private val loadLatestTestResults by lazy {
        TestResultsUseCaseImpl(
            apiClientModule.testsClient.value,
            storeModule.getGroupRepository(),
            DispatcherProvider(TestResultMapper()),
        )
    }

    val configurationController: RemoteConfigRepository by lazy {
        val controller = ConfigurationControllerImpl(
            storeModule.getRemoteConfigRepository(),
            apiClientModule.getRemoteConfigClient(),
        )
        if (debugFeatures.useDebugRemoteConfigurationController) {
            DebugConfigurationControllerImpl(controller)
        } else {
            controller
        }
    }

    val userController: AuthRepository by lazy {
        UserRepository(
            apiClientModule.usersClient.value,
            apiClientModule.authClient.value,
            environment.accountPortalUrl,
            storeModule.getUpDownPresetRepository(),
            loadLatestTestResults,
        )
    }

    val testsController: DallaLinRepository by lazy {
        HearingTestsService(
            apiClientModule.testsClient.value,
            storeModule.getGroupRepository(),
            loadLatestTestResults,
            AndroidPlatformInfo(),
        )
    }
}
