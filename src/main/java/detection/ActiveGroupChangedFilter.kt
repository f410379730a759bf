package detection

import io.mimi.sdk.core.model.group.MimiGroup
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through the first group and afterwards only groups that differ from the previously
 * seen one (null included).
 */
class ActiveGroupChangedFilter(
    private val upstream: Flow<MimiGroup?>,
    private val holder: ActiveGroupHolder
): Flow<MimiGroup?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MimiGroup?>) {
        // holder.changed starts true, so the first group always passes, even a null one.
        // Afterwards only a group unlike the stored one passes.
        upstream.collect { group ->
            val suppress = !holder.changed && group == holder.group

            // Stored even when suppressed, so each group is compared with the one just before it.
            holder.changed = false
            holder.group = group

            if (!suppress) {
                collector.emit(group)
            }
        }
    }
}
