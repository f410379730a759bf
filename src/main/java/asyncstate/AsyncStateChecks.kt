/*
 * Treats an AsyncState as at rest for every loading state except Loading.
 */
package asyncstate

import app.observable.AsyncState
import app.observable.LoadingState

object AsyncStateChecks {

    /**
     * At rest: not loading.
     */
    fun isAtRest(state: AsyncState<*>): Boolean = state.loadingState != LoadingState.Loading
}
