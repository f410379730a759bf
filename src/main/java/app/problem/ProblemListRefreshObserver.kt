package app.problem

import com.taltato.support.problem.ProblemListActivity
import feedback.databinding.TabbedFeedbackBinding

class ProblemListRefreshObserver(private val activity: ProblemListActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // On true the pager re-binds its pages; false does nothing.
        if (it!!) {
            val pager = (activity.binding as TabbedFeedbackBinding).viewPager
            pager.adapter?.notifyDataSetChanged()
        }
    }
}
