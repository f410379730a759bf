/*
 * Opens the problem detail screen for the row at the position captured at bind time, passing the
 * item under "ARTICLE_ITEM" and logging an App_support event for it.
 */
package app.problem

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.EventParams
import com.taltato.support.entity.ArticleItem
import com.taltato.support.problem.ProblemDetailActivity

class ArticleClickListener constructor(private val adapter: ProblemListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(adapter.context, ProblemDetailActivity::class.java)
        val bundle = Bundle()
        val data = adapter.config.items.get(position)
        // A row that is not an ArticleItem still opens the detail screen, but with an empty bundle
        // and no event.
        if (data is ArticleItem) {
            bundle.putParcelable("ARTICLE_ITEM", data)
            // Only the exact label "Product Feature" logs as feature; any other label, null
            // included, logs as troubleshooting.
            if ("Product Feature" == data.problem_label) {
                EventLogger.instance.logEvent(EventParams("feature", data.id, "string"), "App_support")
            } else {
                EventLogger.instance.logEvent(EventParams("troubleshooting", data.id, "string"), "App_support")
            }
        }
        intent.putExtras(bundle)
        adapter.context.startActivity(intent)
    }
}
