/*
 * Contract for loading a group's personalization for a given fitting.
 */
package app.session

import app.processing2.Fitting
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.personalization.Personalization

interface GroupPersonalizationLoader {
  suspend fun loadPersonalization(group: MimiGroup, fitting: Fitting): Personalization
}
