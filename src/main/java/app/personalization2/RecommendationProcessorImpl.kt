/*
 * Queues processing results on a channel that one launched coroutine drains, resolving each result
 * to a RecommendationAction and running it under actionLock. A Success result supersedes pending
 * work: handle cancels the consumer job with ProcessingRecommendationSupersededException, replaces
 * the channel and launches a new consumer before sending. Other results join the current queue.
 * queueLock serializes these swaps across concurrent handle calls.
 */
package app.personalization2

import io.mimi.sdk.core.controller.processing.ProcessingRecommendationSupersededException
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import processing.recommendation.action.RecommendationAction

class RecommendationProcessorImpl(
    private val actionResolver: ResultProcessorFactory,
    private val dispatcher: CoroutineDispatcher
) : ProcessingResultHandler {

    private val log by Log

    private var processingJob: Job? = null

    private val queueLock = Mutex()
    private val actionLock = Mutex()

    /**
     * This is a rendezvous channel, so send in handle suspends until the consumer takes the item.
     */
    private var recommendationChannel = Channel<ProcessingResult>()

    init {
        initializeRecommendationProcessor()
    }

    override suspend fun handle(result: ProcessingResult) {
        log.d { "Processing Recommendation requested: $result" }

        queueLock.withLock {
            if (result is ProcessingResult.Success) {
                cancelExisting(result)
                initializeRecommendationProcessor()
            }
        }

        log.d { "Processing Recommendation queued: $result" }
        recommendationChannel.send(result)
    }

    private fun cancelExisting(result: ProcessingResult) {
        processingJob?.let {
            it.cancel(ProcessingRecommendationSupersededException("Processing recommendation(s) superseded by: $result"))
            log.d { "Processing of existing Recommendations cancelled due to $result" }
        }
        // Any send still suspended on the old channel is resumed with a cancellation exception, so
        // that result is dropped.
        recommendationChannel.cancel()

        recommendationChannel = Channel()
    }

    private suspend fun applyRecommendation(result: ProcessingResult) {
        val action = actionResolver.createProcessor(result)

        log.d { "Processing recommendation: $result by performing action: $action" }

        runRecommendationAction(result, action)
    }

    private suspend fun runRecommendationAction(
        result: ProcessingResult,
        action: RecommendationAction
    ) {
        try {
            val actionStart = System.currentTimeMillis()
            action.invoke()
            val actionDuration = System.currentTimeMillis() - actionStart
            log.d { "Successfully applied recommendation: $result, took: ${actionDuration}ms" }
        } catch (exception: ProcessingRecommendationFailedException) {
            log.info("Unable to apply recommendation: $result", exception)
        } catch (exception: ProcessingRecommendationSupersededException) {
            log.info("Recommendation(s): $result was superseded. ${exception.message}", null)
        } catch (exception: Exception) {
            log.error("FATAL: Unable to apply recommendation: $result", exception)
        }
    }

    // Consumes the channel that is current at launch time, one recommendation at a time
    private fun initializeRecommendationProcessor() {
        // Each launch uses a fresh scope, so this job is reached only through processingJob and is
        // cancelled only by cancelExisting.
        processingJob = CoroutineScope(dispatcher).launch {
            for (recommendation in recommendationChannel) {
                // actionLock is shared by old and new consumers, so a fresh consumer cannot start
                // an action until the superseded one has released the lock.
                actionLock.withLock {
                    applyRecommendation(recommendation)
                }
            }
        }
    }

}
