/*
 * Declares a suspending visualization refresh that takes an optional tag.
 */
package app.session

interface PersonalizationRefresher {

    suspend fun refreshVisualization(tag: String?)
}
