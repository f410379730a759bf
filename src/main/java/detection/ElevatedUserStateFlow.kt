package detection

import app.personalization2.ProcessingTrigger
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a trigger for every user from upstream. This collector does _nothing_ with the user
 * instance itself.
 */
class ElevatedUserStateFlow(private val upstream: Flow<MimiUser>): Flow<ProcessingTrigger.SingletonTrigger> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ProcessingTrigger.SingletonTrigger>) {
        // Every user becomes the same SingletonTrigger object. Collectors can count triggers but
        // cannot tell which user caused one.
        upstream.collect { collector.emit(
            ProcessingTrigger.SingletonTrigger
        ) }
    }
}
