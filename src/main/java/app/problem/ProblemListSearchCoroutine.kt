/*
 * Collects the article rows of tabs 0 and 1 and opens the search screen with them and the pending
 * query. run does the collecting on the caller's thread (ProblemListSearchObserver runs it on IO).
 * It switches to Main only to build and start the intent.
 */
package app.problem

import android.content.Intent
import android.os.Bundle
import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.EventParams
import com.taltato.feedback.R
import com.taltato.support.entity.ArticleItem
import com.taltato.support.problem.ProblemListActivity
import com.taltato.support.search.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProblemListSearchCoroutine(private val activity: ProblemListActivity) {
    suspend fun run() {
        EventLogger.instance.logEvent(EventParams("Search", activity.viewModel.pendingQuery, "string"), "App_support")
        val searchData: ArrayList<ArticleItem> = ArrayList()
        // Rows are picked by their problem_describe_item view type and then cast; a missing tab or
        // problem list adds nothing.
        val searchList1: List<ArticleItem>? = activity.viewModel.tabs[0]?.problems?.filter { data ->
            data.getItemViewType() == R.layout.problem_describe_item
        }?.map {
            it as ArticleItem
        }

        val searchList2: List<ArticleItem>? = activity.viewModel.tabs[1]?.problems?.filter { data ->
            data.getItemViewType() == R.layout.problem_describe_item
        }?.map {
            it as ArticleItem
        }
        searchList1?.let { searchData.addAll(it) }
        searchList2?.let { searchData.addAll(it) }

        withContext(Dispatchers.Main) {
            val intent = Intent(activity, SearchActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList("SEARCH_DATA", searchData)
            bundle.putString("SEARCH_KEY", activity.viewModel.pendingQuery)
            // With no device, isNothing counts as true, so IS_CMF is false.
            val isNothing = activity.device?.isNothing ?: true
            bundle.putBoolean("IS_CMF", !isNothing)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
