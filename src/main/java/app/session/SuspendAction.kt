/*
 * Declares a single suspending run() that callers invoke from a coroutine.
 */
package app.session

interface SuspendAction {
    suspend fun run()
}
