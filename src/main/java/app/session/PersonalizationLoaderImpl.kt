/*
 * Loads a personalization by forwarding to the personalization API client. The mode is always
 * PROFILE, the fitting is passed through unchanged, and only the sex and age are read from the
 * route.
 */
package app.session

import app.processing2.Fitting
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.model.MimiPersonalizationRoute
import io.mimi.sdk.core.model.personalization.Personalization

internal class PersonalizationLoaderImpl(
    private val personalizationApiClient: PersonalizationApiClient
) : PersonalizationLoader {
    override suspend fun loadPersonalization(
        route: MimiPersonalizationRoute,
        fitting: Fitting,
    ): Personalization {
        // Any exception from the client propagates to the caller uncaught.
        return personalizationApiClient.load(
            mode = Personalization.Mode.PROFILE,
            fitting = fitting,
            sex = route.sex,
            age = route.age,
        )
    }
}
