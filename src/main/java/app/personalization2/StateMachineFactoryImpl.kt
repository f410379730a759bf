/*
 * Gives each session a new StateMachineImpl that starts in the shared initial state, with a
 * transition table that registryFactory builds for that session.
 */
package app.personalization2

import app.processing2.ProcessingSession

class StateMachineFactoryImpl(
    private val initialState: PersonalizationState,
    private val registryFactory: (ProcessingSession) -> TransitionTableBuilder
) : StateMachineFactory {

    override fun createStateMachine(processingSession: ProcessingSession): TriggerProcessor {
        return StateMachineImpl(initialState, registryFactory(processingSession))
    }
}
