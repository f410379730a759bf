/*
 * Holds the merged trigger flow and the state machine factory; the state machine itself is
 * assigned after construction.
 */
package app.personalization2

import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.flow.Flow

internal class RecommendationEngine internal constructor(
    val triggers: Flow<ProcessingTrigger>,
    val recommendationStateMachineFactory: StateMachineFactory,
) {

    val log by Log

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before it is assigned, so
     * it must be set before any trigger is collected.
     */
    internal lateinit var recommendationStateMachine: TriggerProcessor
}
