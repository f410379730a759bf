/*
 * Post-processes each state the flow resolves: during an interruption pause, any non-paused state
 * is stashed and replaced by USER_PAUSED; otherwise, with interruption enabled, responding states
 * become START_PROMPT.
 */
package app.testflow.interruption

internal class BeforeInterruptionConverter(private val flow: AbstractTestFlow) :
    Function1<HteStepState, HteStepState> {

    override fun invoke(incomingState: HteStepState): HteStepState {
        var convertedState = flow.resolveState(incomingState)

        // States already in pausedStates skip this branch, so stateBeforePaused keeps its earlier
        // value.
        if (flow.stateHolder.currentState == HteStepState.INTERRUPTION_PAUSED && convertedState !in flow.pausedStates) {
            //keep the resolved state in tmp location
            flow.stateBeforePaused = convertedState
            convertedState =
                HteStepState.USER_PAUSED //staying here until the user wants to continue
        } else if (AbstractTestFlow.interruptionEnabled && convertedState in flow.respondingStates) {
            convertedState = HteStepState.START_PROMPT
        }
        return convertedState
    }
}
