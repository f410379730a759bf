/*
 * Suspending callback that receives one ProcessingResult to act on.
 */
package app.personalization2

interface ProcessingResultHandler {
    suspend fun handle(result: ProcessingResult)
}
