/*
 * Listener for progress values, start and stop, and loading-state changes.
 */
package app.listener

interface ProgressListener {
    fun onProgressChanged(progress: Int)
    fun onStart()
    fun onStop()
    fun onLoadingChanged(isLoading: Boolean)
}
