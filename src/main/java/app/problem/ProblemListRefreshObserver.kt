/*
 * On true, makes the view pager's adapter rebind its pages; false does nothing.
 */
package app.problem

import com.taltato.support.problem.ProblemListActivity

class ProblemListRefreshObserver(private val activity: ProblemListActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it!!) {
            val pager = activity.binding.viewPager
            pager.adapter?.notifyDataSetChanged()
        }
    }
}
