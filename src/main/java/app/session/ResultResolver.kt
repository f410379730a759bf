/*
 * Contract for mapping a fitting state to a preset source.
 */
package app.session

import app.processing2.FittingState
import app.processing2.PresetSource

interface ResultResolver {
  fun resolve(state: FittingState): PresetSource
}
