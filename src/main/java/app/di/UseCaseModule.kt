/*
 * Holds use cases as lazily created single instances built on StoreModule's repositories and
 * ApiClientModule's clients. The two getters expose syncUseCase and configUseCase through their
 * interfaces. BaseSettingsFragment reads getSyncUseCase, getConfigUseCase and apiUseCase, so one
 * loader and one refresher serve every starter it builds.
 */
package app.di

import app.dispatchers.DispatcherProvider
import app.util3.Logging
import mapping.MemberMapper
import mapping.TestResultMapper
import app.session.EmptyMarkerImpl
import app.scenario.GroupRepositoryHolder
import app.session.GroupRepositoryUseCase
import app.session.GroupSyncUseCaseImpl
import app.session.GroupUseCaseImpl
import app.session.PersonalizationRefresher
import app.session.PersonalizationRefresherImpl
import app.session.PersonalizationVisualizationMapper
import app.session.TestResultsLoader
import app.session.TestResultsUseCaseImpl

/**
 * Both constructor parameters are captured by the lazy lambdas. An API client is read through
 * value only when the use case that needs it is first created.
 */
internal class UseCaseModule(
    storeModule: StoreModule,
    apiClientModule: ApiClientModule,
) {
    // Each use case is created on first use; every creation is logged with its hash code.
    val serviceUseCase by Logging.log.let { logger ->
        lazy {
            // serviceUseCase, repositoryUseCase and localUseCase each wrap the GroupRepositoryImpl
            // from getAuthRepository, so they share one group repository instance.
            GroupRepositoryUseCase(storeModule.getAuthRepository())
                .also {
                    logger.debug("Instance created: ${GroupRepositoryUseCase::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val repositoryUseCase by Logging.log.let { logger ->
        lazy {
            GroupUseCaseImpl(storeModule.getAuthRepository())
                .also {
                    logger.debug("Instance created: ${GroupUseCaseImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val syncUseCase by Logging.log.let { logger ->
        lazy {
            // Takes its test results repository from getGroupRepository, and uses as its mapper a
            // TestResultMapper wrapped in DispatcherProvider.
            TestResultsUseCaseImpl(
                testsClient = apiClientModule.testsClient.value,
                groupRepository = storeModule.getGroupRepository(),
                mapper = DispatcherProvider(TestResultMapper()),
            )
                .also {
                    logger.debug("Instance created: ${TestResultsUseCaseImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val localUseCase by Logging.log.let { logger ->
        lazy {
            // This holder is separate from the ones BaseSettingsFragment builds on every invoke;
            // the only thing they share is the repository instance.
            GroupRepositoryHolder(
                groupRepository = storeModule.getAuthRepository(),
            )
                .also {
                    logger.debug("Instance created: ${GroupRepositoryHolder::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val apiUseCase by Logging.log.let { logger ->
        lazy {
            // The group client is read through value here. The mapper is built fresh for this use
            // case alone.
            GroupSyncUseCaseImpl(
                groupApiClient = apiClientModule.groupClient.value,
                repository = storeModule.getAuthRepository(),
                memberMapper = MemberMapper(),
            )
                .also {
                    logger.debug("Instance created: ${GroupSyncUseCaseImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val simpleUseCase by Logging.log.let { logger ->
        lazy {
            EmptyMarkerImpl()
                .also {
                    logger.debug("Instance created: ${EmptyMarkerImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    val configUseCase by Logging.log.let { logger ->
        lazy {
            // The personalization client is read through value. The mapper is a new instance.
            PersonalizationRefresherImpl(
                personalizationApiClient = apiClientModule.personalizationClient.value,
                personalizationRepository = storeModule.getSettingsRepository(),
                appUtils = PersonalizationVisualizationMapper(),
            )
                .also {
                    logger.debug("Instance created: ${PersonalizationRefresherImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }

    fun getSyncUseCase(): TestResultsLoader {
        // Exposes syncUseCase as a TestResultsLoader; BaseSettingsFragment passes it as the
        // messageProvider of LazyValue.
        return syncUseCase
    }

    fun getConfigUseCase(): PersonalizationRefresher {
        // Every call, from any starter, gets this same PersonalizationRefresherImpl instance.
        return configUseCase
    }
}
