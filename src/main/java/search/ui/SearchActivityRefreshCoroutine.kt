/*
 * Delegates to SearchActivity.adjustBottomLayout for the given activity, which
 * SearchActivityObserverCoroutine calls on the main dispatcher.
 */
package search.ui

import com.taltato.support.search.SearchActivity

internal class SearchActivityRefreshCoroutine(private val activity: SearchActivity) {
    fun run() {
        SearchActivity.adjustBottomLayout(activity)
    }
}
