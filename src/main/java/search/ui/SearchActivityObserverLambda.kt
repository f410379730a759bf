/*
 * Observes the search-finished flag. On true it refreshes the results list, marks a layout as
 * pending and launches the delayed bottom-layout refresh.
 */
package search.ui

import androidx.lifecycle.viewModelScope
import com.taltato.support.search.SearchActivity
import feedback.databinding.SearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchActivityObserverLambda(private val activity: SearchActivity) :
    (Boolean) -> Unit {

    override fun invoke(searchFinished: Boolean) {
        // A false value triggers nothing.
        if (!searchFinished) {
            return
        }
        (activity.binding as SearchBinding).rvResults.adapter?.notifyDataSetChanged()
        activity.layoutPending = true
        // Tied to viewModelScope, the delayed refresh is cancelled if the view model is cleared
        // first.
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            SearchActivityObserverCoroutine(activity).run()
        }
    }
}
