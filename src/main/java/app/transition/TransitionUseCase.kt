/*
 * A suspending contract that maps a Start personalization state to its next state.
 */
package app.transition

import app.personalization2.PersonalizationState

interface TransitionUseCase {

    suspend fun execute(initialState: PersonalizationState.Start): PersonalizationState
}
