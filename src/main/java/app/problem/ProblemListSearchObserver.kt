/*
 * On true, runs the search hand-off in the view model's scope on the IO dispatcher, so it is
 * cancelled when the view model is cleared; false does nothing.
 */
package app.problem

import androidx.lifecycle.viewModelScope
import com.taltato.support.problem.ProblemListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemListSearchObserver(private val activity: ProblemListActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it!!) {
            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                ProblemListSearchCoroutine(activity).run()
            }
        }
    }
}
