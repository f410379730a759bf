package app.observable

/**
 * State of an asynchronous process(e.g: network request involved).
 *
 */
sealed class LoadingState {
    object Idle : LoadingState()
    object Loading : LoadingState()
    /**
     * Failure keeps the exception. Idle and Loading are singletons, so they compare by identity.
     */
    data class Failure(val cause: Exception) :
        LoadingState()
}
