/*
 * Single access point to the core held by MimiCoreHolder. Each property getter reads sdk.mimiCore
 * again on every access, so nothing is cached here. The values therefore follow whatever core the
 * holder has at that moment.
 */
package app.config

import analytics.AnalyticsService
import app.mimicore.MimiCoreHolder
import app.repository.AuthRepository
import app.repository.DallaLinRepository
import app.repository.PersonalizationRepository
import app.repository.RemoteConfigRepository
import app.repository.SessionRepository

object MimiSdkHolder {
    val sdk: MimiCoreHolder = MimiCoreHolder

    /**
     * This holder itself, for callers that reach it through instance.
     */
    val instance: MimiSdkHolder
        get() = this

    val configuration: MimiConfiguration
        get() = sdk.mimiCore.configuration

    /**
     * Like the getters below, the store's name differs from the controller it exposes: here the
     * configuration controller is returned as a RemoteConfigRepository.
     */
    val preferencesStore: RemoteConfigRepository
        get() = sdk.mimiCore.configurationController

    val localeStore: PersonalizationRepository
        get() = sdk.mimiCore.personalizationController

    val loggingStore: SessionRepository
        get() = sdk.mimiCore.processingController

    val analyticsStore: DallaLinRepository
        get() = sdk.mimiCore.testsController

    val networkStore: AuthRepository
        get() = sdk.mimiCore.userController

    // The parameter is ignored; a fixed value is always passed.
    fun getService(identifier: String): AnalyticsService {
        return sdk.mimiCore.analyticsFor("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    }

}
