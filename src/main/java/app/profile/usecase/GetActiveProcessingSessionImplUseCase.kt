/*
 * Turns the session repository's status observer into a flow of settings events. Collecting the
 * result starts the channel flow, which registers an observer; the nested wrapper then maps each
 * session, or its absence, to an event.
 */
package app.profile.usecase

import app.processing.SettingsEvent
import app.repository.SessionRepository
import app.processing2.ProcessingSession
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

class GetActiveProcessingSessionImplUseCase(private val processingController: SessionRepository) {

    operator fun invoke(): Flow<SettingsEvent> {
        val flow = channelFlow<ProcessingSession?> {
            processingController.observeStatus().observe {
                // trySendBlocking blocks the callback's thread while the channel buffer is full
                // instead of dropping the status; its result is not checked.
                trySendBlocking(it)
            }
            // Suspends until the collector cancels, which keeps the channel open for later
            // callbacks.
            awaitClose()
        }
        return ActiveSessionFlow(flow)
    }

    class ActiveSessionFlow(
        private val upstream: Flow<ProcessingSession?>
    ) : Flow<SettingsEvent> {
        override suspend fun collect(collector: FlowCollector<SettingsEvent>) {
            upstream.collect(object : FlowCollector<ProcessingSession?> {
                override suspend fun emit(value: ProcessingSession?) {
                    // No session means processing is idle
                    val event = value?.let { SettingsEvent.SessionActivated(it) } ?: SettingsEvent.Idle
                    collector.emit(event)
                }
            })
        }
    }
}
