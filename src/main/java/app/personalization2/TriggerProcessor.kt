/*
 * Accepts triggers. Processing may suspend while the state advances.
 */
package app.personalization2

interface TriggerProcessor {
    suspend fun processTrigger(trigger: ProcessingTrigger)
}
