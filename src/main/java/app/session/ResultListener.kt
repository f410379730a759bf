package app.session

import kotlinx.coroutines.CoroutineScope

interface ResultListener {
    /**
     * Implementations receive the result as a CoroutineScope named scope.
     */
    fun onResult(scope: CoroutineScope)
}
