/*
 * Holds the app's repositories as lazily created single instances and hands them out through
 * getters typed by interface. Four of them read their backing store from the AppContextHolder when
 * first created; two are built without it. Getter names do not match the fields they return.
 * Callers such as BaseSettingsFragment, CoreComponent and UseCaseModule therefore depend on the
 * pairing below, not on the names.
 */
package app.di

import appcontext.AppContextHolder
import group.manager.GroupRepository
import group.manager.GroupRepositoryImpl
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDtoMapper
import app.util3.Logging
import app.remoteconfig.RemoteConfigLocalSource
import app.remoteconfig.RemoteConfigSource
import app.user2.UserSessionRepository
import app.user2.UserSessionRepositoryImpl
import app.dallalin.InMemoryTestResultsRepository
import app.dallalin.TestResultsRepository
import personalization.updown.UpDownPresetRepository
import personalization.updown.UpDownPresetSource
import app.personalization4.DefaultVisualizationSource
import app.personalization4.VisualizationSource

/**
 * storage is a plain constructor parameter that is captured by the lazy lambdas, which read its
 * stores later.
 */
internal class StoreModule(storage: AppContextHolder) {
    // Each repository is created on first use; every creation is logged with its hash code.
    private val authRepository by Logging.log.let { logger ->
        lazy {
            // storage.authStore.value is read here, on the first call to
            // getUpDownPresetRepository, not when StoreModule is built.
            UserSessionRepositoryImpl(
                authStore = storage.authStore.value,
            )
                .also {
                    logger.debug("Instance created: ${UserSessionRepositoryImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    private val settingsRepository by Logging.log.let { logger ->
        lazy {
            // Needs nothing from storage; it is handed out by getGroupRepository as a
            // TestResultsRepository.
            InMemoryTestResultsRepository()
                .also {
                    logger.debug("Instance created: ${InMemoryTestResultsRepository::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    private val remoteConfigRepository by Logging.log.let { logger ->
        lazy {
            RemoteConfigLocalSource(
                remoteConfigStore = storage.remoteConfigStore.value,
            )
                .also {
                    logger.debug("Instance created: ${RemoteConfigLocalSource::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    private val groupRepository by Logging.log.let { logger ->
        lazy {
            GroupRepositoryImpl(
                groupStore = storage.groupStore.value,
            )
                .also {
                    logger.debug("Instance created: ${GroupRepositoryImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    private val presetRepository by Logging.log.let { logger ->
        lazy {
            // Also built without storage; getSettingsRepository returns it as a
            // VisualizationSource.
            DefaultVisualizationSource()
                .also {
                    logger.debug("Instance created: ${DefaultVisualizationSource::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
    private val upDownPresetRepository by Logging.log.let { logger ->
        lazy {
            UpDownPresetRepository(
                upDownPresetStore = storage.upDownPresetStore.value,
                mapper = UpDownPresetPersistentDtoMapper(),
            )
                .also {
                    logger.debug("Instance created: ${UpDownPresetRepository::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }

    /**
     * Returns groupRepository, the GroupRepositoryImpl, despite the getter's name; UseCaseModule's
     * group use cases and the group-related scenarios use it as their group repository.
     */
    fun getAuthRepository(): GroupRepository {
        return groupRepository
    }

    /**
     * Returns presetRepository, the DefaultVisualizationSource; the personalization refresher and
     * the visualization logout scenario both receive it.
     */
    fun getSettingsRepository(): VisualizationSource {
        return presetRepository
    }

    fun getRemoteConfigRepository(): RemoteConfigSource {
        return remoteConfigRepository
    }

    /**
     * Returns settingsRepository, the InMemoryTestResultsRepository, typed as
     * TestResultsRepository.
     */
    fun getGroupRepository(): TestResultsRepository {
        return settingsRepository
    }

    /**
     * Returns upDownPresetRepository, the UpDownPresetRepository backed by
     * storage.upDownPresetStore.
     */
    fun getPresetRepository(): UpDownPresetSource {
        return upDownPresetRepository
    }

    /**
     * Returns authRepository, exposed as UserSessionRepository. BaseSettingsFragment uses this as the
     * session repository for most scenarios.
     */
    fun getUpDownPresetRepository(): UserSessionRepository {
        return authRepository
    }
}
