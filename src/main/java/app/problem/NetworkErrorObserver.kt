/*
 * Acts only on 0: it shows the network error snackbar on the list screen and sets selectedTabIndex
 * to -1. Null and other values are ignored.
 */
package app.problem

import com.taltato.feedback.R
import com.taltato.support.problem.ProblemListActivity

class NetworkErrorObserver(private val activity: ProblemListActivity) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        if (it == 0) {
            val message = activity.getString(R.string.user_network_error_message)
            activity.showErrorSnackbar(message)
            activity.viewModel.selectedTabIndex.value = -1
        }
    }
}
