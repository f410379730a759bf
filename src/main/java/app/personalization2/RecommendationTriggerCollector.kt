/*
 * Flow collector that passes each value to the engine's state machine as a ProcessingTrigger and
 * logs how long that took. Because emit suspends until processTrigger returns, the next value is
 * not handled until the current one is done.
 */
package app.personalization2

import kotlinx.coroutines.flow.FlowCollector

// 负责将 ProcessingTrigger 交给内部状态机执行
// 实现负责到
// 1. 收集上游处理触发
// 2. 转发给到内部状态机
// 3. 等待状态机完成处理
internal class RecommendationTriggerCollector<T>(
    private val engine: RecommendationEngine
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so any value that is not a ProcessingTrigger fails here with
        // ClassCastException.
        emitTrigger(value as ProcessingTrigger)
    }

    private suspend fun emitTrigger(trigger: ProcessingTrigger) {
        with(engine) {
            with(log) {
                debug("----> Processing Recommendation Trigger: $trigger")
                // Wall-clock timing around the suspending call; for example, a processTrigger that
                // takes 120 ms logs "took: 120ms".
                val now = System.currentTimeMillis()
                recommendationStateMachine.processTrigger(trigger)
                val past = System.currentTimeMillis() - now
                debug("<---- Processed Recommendation Trigger: $trigger, took: ${past}ms ")
            }
        }
    }
}
