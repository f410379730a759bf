/*
 * Delays each block by 800 ms and cancels the job scheduled before it, so a burst of calls runs
 * only the last block.
 */
package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Throttler(private val scope: CoroutineScope) {
    private val intervalMs = 800
    private var job: Job? = null

    fun runThrottled(block: suspend () -> Unit): Job {
        val newJob = scope.launch {
            delay(intervalMs.toLong())
            block()

        }

        // Cancels the previous job even if its block has already begun.
        job?.cancel()
        job = newJob

        return newJob
    }
}
