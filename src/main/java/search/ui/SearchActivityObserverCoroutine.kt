/*
 * Suspends for 50 ms in the caller's context, then switches to the main dispatcher to run the
 * activity's bottom-layout refresh.
 */
package search.ui

import com.taltato.support.search.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SearchActivityObserverCoroutine(private val activity: SearchActivity) {
    suspend fun run() {
        delay(50)
        withContext(Dispatchers.Main) {
            SearchActivityRefreshCoroutine(activity).run()
        }
    }
}
