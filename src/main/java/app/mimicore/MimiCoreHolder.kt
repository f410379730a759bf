package app.mimicore

import analytics.AnalyticsService
import android.content.Context
import app.config.MimiConfiguration
import app.di.ApiClientModule
import app.di.CoreComponent
import app.di.StoreModule
import app.di.BaseSettingsFragment
import app.di.UseCaseModule
import app.util3.Logging
import app.dallalin.HearingTestsService
import app.personalization.PresetFetcher
import app.personalization.UpDownPresetSource
import app.personalization3.FetchPresetUseCaseImpl
import app.personalization3.YearProvider
import app.processing2.Fitting
import app.processing3.ProcessingSessionProvider
import app.session.GroupPersonalizationLoaderImpl
import app.session.GroupProvider
import app.session.LoadPersonalizationUpDownPresetUseCaseImpl
import app.session.PersonalizationLoaderImpl
import app.session.PersonalizationVisualizationStore
import app.session.ResultResolverImpl
import app.session.UpDownPresetsSource
import app.session.UserFlowProvider
import app.session.UserSupplierImpl
import app.remoteconfig.RemoteConfigRepository as ConfigurationControllerImpl
import app.session.RemoteConfigInitializer
import app.session.RemoteConfigInitializerImpl
import app.session.RemoteConfigProvider
import app.session.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.user2.UserRepository
import app.util3.AndroidPlatformInfo
import appcontext.AppContextHolder
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.internal.configuration.debug.DebugConfigurationControllerImpl
import java.util.Calendar
import mapping.ResultMapperHolder
import mapping.ResultWrapper
import parser.JsonParser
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

    val personalizationController: PersonalizationRepository
        get() = services.personalizationController

    val processingController: SessionRepository
        get() = services.processingController

    val testsController: DallaLinRepository
        get() = services.testsController

    val userController: AuthRepository
        get() = services.userController

    /** The SDK's analytics service, built with the service graph at the start. */
    val analyticsService: AnalyticsService
        get() = services.analyticsService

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
        // The scenarios that load and clear the user's data follow the user's session from the start on, on the main thread.
        core.services.resultListener.onResult(CoroutineScope(Dispatchers.Main))
        // The remote configuration (the test paradigms the backend offers) is fetched into its store once started.
        core.services.remoteConfigInitializer.initialize(CoroutineScope(Dispatchers.Main))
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
    private val storage = AppContextHolder(context.applicationContext)
    private val storeModule = StoreModule(storage)
    private val coreComponent = CoreComponent(storage, storeModule)
    private val apiClientModule = ApiClientModule(credentials, environment, context, storeModule, ResultMapperHolder())

    private val useCaseModule = UseCaseModule(storeModule, apiClientModule)

    private val loadLatestTestResults get() = useCaseModule.syncUseCase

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

    /** Tracks through the app's Mixpanel project, which its manifest names (no project: nothing is sent). */
    val analyticsService: AnalyticsService by lazy {
        app.di.ServiceModule(context, { true }, false, storeModule, app.config.DispatcherProvider()).analyticsConfig.value
    }

    val testsController: DallaLinRepository by lazy {
        HearingTestsService(
            apiClientModule.testsClient.value,
            storeModule.getGroupRepository(),
            loadLatestTestResults,
            AndroidPlatformInfo(),
        )
    }

    private val loadUpDownPreset by lazy {
        LoadPersonalizationUpDownPresetUseCaseImpl(
            apiClientModule.personalizationClient.value,
            storeModule.getPresetRepository(),
        )
    }

    /** The preset of the active group, or else of the user's own profile. */
    private val fetchPreset by lazy {
        FetchPresetUseCaseImpl(
            UserSupplierImpl(UserFlowProvider(storeModule.getUpDownPresetRepository())),
            object : GroupProvider {
                override fun invoke() = storeModule.getAuthRepository().activeGroup()
            },
            GroupPersonalizationLoaderImpl(apiClientModule.groupClient.value, ResultWrapper(JsonParser())),
            PersonalizationLoaderImpl(apiClientModule.personalizationClient.value),
            object : YearProvider {
                override fun getCurrentYear() = Calendar.getInstance().get(Calendar.YEAR)
            },
        )
    }

    /** A preset source fetching the personalized preset for the fitting. */
    private val remoteFittingFactory: (Fitting) -> PresetFetcher = { fitting -> PresetFetcher(fitting, fetchPreset) }

    val personalizationController: PersonalizationRepository by lazy {
        app.personalization4.PersonalizationRepository(
            PersonalizationLoaderImpl(apiClientModule.personalizationClient.value),
            loadUpDownPreset,
            ResultResolverImpl(
                // The default state names no fitting: its preset is fetched for the default tech level.
                { fitting -> remoteFittingFactory(fitting ?: Fitting(DEFAULT_TECH_LEVEL)) },
                { fitting -> UpDownPresetSource(fitting, loadUpDownPreset) },
            ),
            PersonalizationVisualizationStore(storeModule.getSettingsRepository()),
            UpDownPresetsSource(storeModule.getPresetRepository()),
        )
    }

    /** Starts the scenarios that keep the stores in step with the user's session. */
    val resultListener: ResultListener by lazy {
        BaseSettingsFragment(Logging.log, Triple(storeModule, useCaseModule, null))()
    }

    val remoteConfigInitializer: RemoteConfigInitializer by lazy {
        RemoteConfigInitializerImpl(RemoteConfigProvider(apiClientModule.getRemoteConfigClient(), storeModule.getRemoteConfigRepository()))
    }

    val processingController: SessionRepository by lazy {
        ProcessingSessionProvider(coreComponent.mainStore, remoteFittingFactory)
    }

    private companion object {
        const val DEFAULT_TECH_LEVEL = 4
    }
}
