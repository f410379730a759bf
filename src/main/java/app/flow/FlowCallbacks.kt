package app.flow

/**
 * Told by [FlowCoordinator] when its flow ends: finished after the last step, cancelled on back
 * from the first step.
 */
interface FlowCallbacks {
    fun onFlowFinished()

    fun onFlowCancelled()
}
