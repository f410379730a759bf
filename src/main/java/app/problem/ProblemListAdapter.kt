/*
 * Binds the rows of one problem list page, adding click handling after the base binding. A
 * feedback row gets a linked "send feedback" span. With a network, the span logs an App_feedback
 * event and opens the feedback screen; without one, it writes 0 to selectedTabIndex. Article rows
 * open the detail screen through ArticleClickListener.
 */
package app.problem

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import adapter.MultiTypeAdapter
import app.network.NetworkAvailability
import app.text.setLinkedText
import app.bigdata.EventLogger
import app.ui3.ActionClickListener
import com.taltato.event.log.database.entity.EventParams
import com.taltato.feedback.R
import com.taltato.support.feedback.SupportFeedbackActivity
import feedback.databinding.ArticleBinding
import feedback.databinding.SendFeedbackBinding

class ProblemListAdapter constructor(
    itemBuilder: MultiTypeAdapter.ItemBuilder,
    val context: Context,
    val viewModel: ProblemListViewModel
) : MultiTypeAdapter(itemBuilder) {

    override fun bindHolder(holder: MultiTypeAdapter.MultiViewHolder<out ViewDataBinding>, position: Int) {
        super.bindHolder(holder, position)
        val binding = holder.binding
        if (binding is SendFeedbackBinding) {
            val tvSend = binding.tvSend
            tvSend.setLinkedText(
                R.string.feedback_text, intArrayOf(R.string.send_feedback)
            ) { _, _ ->
                if (NetworkAvailability.isNetworkAvailable(context)) {
                    EventLogger.instance.logEvent(
                        EventParams("enter", "support", "string"), "App_feedback"
                    )
                    context.startActivity(Intent(context, SupportFeedbackActivity::class.java))
                } else {
                    // 0 is the value on which NetworkErrorObserver shows its network error
                    // snackbar.
                    viewModel.selectedTabIndex.value = 0
                }
            }
            binding.layoutRoot.setOnClickListener(ActionClickListener(this, 12))
        }
        val binding2 = holder.binding
        if (binding2 is ArticleBinding) {
            // The listener keeps this bind-time position and reads the item from config.items at
            // that index when the row is tapped.
            binding2.rootLayout.setOnClickListener(ArticleClickListener(this, position))
        }
    }
}
