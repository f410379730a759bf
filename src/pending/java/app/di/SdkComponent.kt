/*
 * Holds the SDK's controllers as Lazy properties, each built on first read from the modules, core
 * component, SdkContext and SdkHolder passed to the constructor. The logger is read once per
 * property while the component is constructed, but each controller and its collaborators are
 * created only when its value is first read, and the same object is then returned on later reads.
 * The personalization and processing controllers both draw on SdkContext's fitting factories. The
 * configuration controller is the only one that changes shape with debugMode.
 */
package app.di

import configuration.ConfigurationControllerImpl
import controller.ConfigurationController
import controller.GroupController
import controller.PersonalizationController
import controller.ProcessingController
import controller.TestsController
import controller.UserController
import data.FittingSourceFactory
import data.PersonalizationLocalSource
import data.PersonalizationRemoteSource
import data.PresetLocalSource
import group.GroupControllerImpl
import dallalin.TestsControllerImpl
import io.mimi.sdk.core.Environment
import io.mimi.sdk.core.internal.configuration.debug.DebugConfigurationControllerImpl
import personalization.PersonalizationControllerImpl
import processing.ProcessingControllerImpl
import sdk.SdkHolder
import users.UserControllerImpl
import app.util3.Logging
import util.TimeProvider

/**
 * Only debugMode and dependencies are kept as properties; the other parameters stay reachable only
 * through the lazy lambdas that capture them.
 */
internal class SdkComponent(
    environment: Environment,
    val debugMode: Boolean,
    useCaseModule: UseCaseModule,
    apiClientModule: ApiClientModule,
    storeModule: StoreModule,
    coreComponent: CoreComponent,
    sdkContext: SdkContext,
    val dependencies: SdkHolder,
) {

    /**
     * Combines remote, cached, local and preset personalization sources from the SdkHolder with a
     * FittingSourceFactory built from SdkContext's remote and local fitting factories.
     */
    val personalizationService: Lazy<PersonalizationController> = Logging.log.let { logger ->
        lazy {
            val holder = dependencies
            PersonalizationControllerImpl(
                PersonalizationRemoteSource(holder.apiClients.personalizationApiClient()),
                holder.personalizationCache(),
                PersonalizationLocalSource(holder.stores.personalizationStore()),
                PresetLocalSource(holder.stores.presetStore()),
                FittingSourceFactory(sdkContext.remoteFittingFactory(), sdkContext.localFittingFactory()),
            ).also { repository ->
                logger.debug("Instance created: ${PersonalizationControllerImpl::class.java.simpleName} (tag=${repository.hashCode()})")
            }
        }
    }

    /**
     * Reading this value forces the module's users and auth API client lazies and passes the
     * environment's account portal URL, the user store and a sync use case.
     */
    val usersService: Lazy<UserController> = Logging.log.let { logger ->
        lazy {
            UserControllerImpl(
                apiClientModule.usersApiClient.value,
                apiClientModule.authApiClient.value,
                environment.accountPortalUrl,
                storeModule.userStore(),
                useCaseModule.syncUseCase(),
            ).also { repository ->
                logger.debug("Instance created: ${UserControllerImpl::class.java.simpleName} (tag=${repository.hashCode()})")
            }
        }
    }

    /**
     * Gets a fresh TimeProvider alongside the tests API client, the test results store and a sync
     * use case.
     */
    val testsService: Lazy<TestsController> = Logging.log.let { logger ->
        lazy {
            TestsControllerImpl(
                apiClientModule.testsApiClient.value,
                storeModule.testResultsStore(),
                useCaseModule.syncUseCase(),
                TimeProvider(),
            ).also { service ->
                logger.debug("Instance created: ${TestsControllerImpl::class.java.simpleName} (tag=${service.hashCode()})")
            }
        }
    }

    /**
     * Resolves the core component's processing repository and pairs it with the same kind of
     * remote fitting factory that the personalization controller receives.
     */
    val processingService: Lazy<ProcessingController> = Logging.log.let { logger ->
        lazy {
            ProcessingControllerImpl(
                coreComponent.processingRepository.value,
                sdkContext.remoteFittingFactory(),
            ).also { provider ->
                logger.debug("Instance created: ${ProcessingControllerImpl::class.java.simpleName} (tag=${provider.hashCode()})")
            }
        }
    }

    /**
     * The logged name is the interface's simple name, and the tag is the hash code of whichever
     * object is returned, decorated or not.
     */
    val configService: Lazy<ConfigurationController> = Logging.log.let { logger ->
        lazy {
            val manager: ConfigurationController = ConfigurationControllerImpl(
                storeModule.configurationStore(),
                apiClientModule.remoteConfigApiClient(),
            )
            // With debugMode true the real controller is wrapped in
            // DebugConfigurationControllerImpl, which is what callers then receive; with false the
            // plain ConfigurationControllerImpl is returned.
            val decorated: ConfigurationController = if (debugMode) {
                DebugConfigurationControllerImpl(manager)
            } else {
                manager
            }
            logger.debug("Instance created: ${ConfigurationController::class.java.simpleName} (tag=${decorated.hashCode()})")
            decorated
        }
    }

    /**
     * Despite its name this yields a GroupController; building it forces five use-case lazies from
     * useCaseModule besides fetching the group API client and data store.
     */
    val fittingService: Lazy<GroupController> = Logging.log.let { logger ->
        lazy {
            GroupControllerImpl(
                useCaseModule.groupsUseCase.value,
                useCaseModule.groupMembershipUseCase.value,
                apiClientModule.groupApiClient(),
                storeModule.groupDataStore(),
                useCaseModule.groupSyncUseCase.value,
                useCaseModule.groupUpdateUseCase.value,
                useCaseModule.groupCleanupUseCase.value,
            ).also { group ->
                logger.debug("Instance created: ${GroupControllerImpl::class.java.simpleName} (tag=${group.hashCode()})")
            }
        }
    }

}
