/*
 * Resolves a personalization preset for a fitting and prefers a group's preset over the user's
 * own. fetchPreset first requires a user from the supplier, then reads the group provider's
 * current group. A non-null group goes to the group loader. Otherwise the user's sex and an age
 * derived from the year of birth build a profile route for the user loader. Both branches return
 * only the preset field of the loaded personalization.
 */
package app.personalization3

import app.processing2.Fitting
import app.session.GroupProvider
import app.session.GroupPersonalizationLoader
import app.session.PersonalizationLoader
import app.session.UserSupplier
import io.mimi.sdk.core.model.MimiPersonalizationRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.personalization.Personalization

internal class FetchPresetUseCaseImpl(
    private val userProvider: UserSupplier,
    private val groupProvider: GroupProvider,
    private val groupPresetFetcher: GroupPersonalizationLoader,
    private val userPresetFetcher: PersonalizationLoader,
    private val yearProvider: YearProvider
) : FetchPresetUseCase {
    override suspend fun fetchPreset(fitting: Fitting): Personalization.PersonalizationPreset {
        // Throws IllegalStateException when no user is supplied, even when a group would have been
        // used.
        val user =
            checkNotNull(userProvider.invoke()) {
                "A valid user is required to update the Preset"
            }
        val group = groupProvider.invoke().currentValue()
        return if (group != null) {
            fetchGroupPreset(group, fitting)
        } else {
            fetchUserPreset(user, fitting)
        }
    }

    suspend fun fetchGroupPreset(
        group: MimiGroup,
        fitting: Fitting
    ) = groupPresetFetcher.loadPersonalization(group, fitting).preset

    suspend fun fetchUserPreset(
        user: MimiUser,
        fitting: Fitting
    ): Personalization.PersonalizationPreset {
        // A year of birth of 1990 with a current year of 2030 gives age 40; a null year of birth
        // leaves the age null.
        val age = user.yearOfBirth?.toInt()?.let { yearProvider.getCurrentYear() - it }
        return userPresetFetcher
            .loadPersonalization(MimiPersonalizationRoute.Profile(user.sex, age), fitting)
            .preset
    }
}
