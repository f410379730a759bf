/*
 * Turns each nullable group from upstream into an ActiveGroupChanged trigger, Absent for null and
 * Present otherwise, emitting one trigger per upstream value.
 */
package detection

import app.personalization2.ProcessingTrigger
import io.mimi.sdk.core.model.group.MimiGroup
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every group to its presence and emits it as an active group change trigger.
 */
class ActiveGroupStateFlow(
    private val upstream: Flow<MimiGroup?>,
    private val holder: ActiveGroupHolder
): Flow<ProcessingTrigger.ActiveGroupChanged> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ProcessingTrigger.ActiveGroupChanged>) {
        // Repeats are not filtered here: two different groups in a row both map to Present and
        // yield two equal triggers.
        upstream.collect { group ->
            collector.emit(ProcessingTrigger.ActiveGroupChanged(
                if (group == null) GroupPresence.Absent else GroupPresence.Present
            ))
        }
    }
}
