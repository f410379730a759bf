/*
 * Declares the contract for fetching a personalization for a route and a fitting.
 */
package app.session

import app.processing2.Fitting
import io.mimi.sdk.core.model.MimiPersonalizationRoute
import io.mimi.sdk.core.model.personalization.Personalization

internal interface PersonalizationLoader {
    suspend fun loadPersonalization(
        route: MimiPersonalizationRoute,
        fitting: Fitting,
    ): Personalization
}
