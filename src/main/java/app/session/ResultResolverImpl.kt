/*
 * Chooses a preset source by fitting state, building it from one of two injected factories.
 */
package app.session

import app.personalization.PresetFetcher
import app.personalization.UpDownPresetSource
import app.processing2.Fitting
import app.processing2.FittingState
import app.processing2.PresetSource

/** Picks the preset source that matches the kind of fitting state. */
class ResultResolverImpl(
  private val successHandler: (Fitting?) -> PresetFetcher,
  private val errorHandler: (Fitting) -> UpDownPresetSource
) : ResultResolver {

  /**
   * DefaultState supplies no fitting, so successHandler gets null, while UpDownState hands its own
   * fitting to errorHandler.
   */
  override fun resolve(state: FittingState): PresetSource {
    return when (state) {
      is FittingState.DefaultState -> successHandler.invoke(null)
      is FittingState.UpDownState -> return errorHandler.invoke(state.fitting)
    }
  }
}
