/*
 * Builds a TriggerProcessor bound to one ProcessingSession.
 */
package app.personalization2

import app.processing2.ProcessingSession

interface StateMachineFactory {

    fun createStateMachine(processingSession: ProcessingSession): TriggerProcessor
}
