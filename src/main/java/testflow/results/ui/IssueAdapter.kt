/*
 * Binds a fixed list of issue entries to inflated card views in a RecyclerView, one card per item.
 * Each card gets a theme colour chosen by whether its issue is an error, plus the issue's icon and
 * description, and its width or margins depend on how many issues there are.
 */
package testflow.results.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.databinding.MimiViewTestIssueCardBinding
import io.mimi.sdk.ux.widget.adapter.SnappingCardLayoutManager
import io.mimi.sdk.testflow.results.model.TestResultIssueUiData as Issue
import app.ui.feedback.getThemeColor

internal class IssueAdapter(val issues: List<Issue>) : RecyclerView.Adapter<IssueAdapter.IssueViewHolder>() {

    inner class IssueViewHolder(val binding: MimiViewTestIssueCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder =
        IssueViewHolder(
            MimiViewTestIssueCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = issues.size

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        holder.itemView.run {
            val issue = issues[position]
            holder.binding.root.setCardBackgroundColor(getThemeColor(context, if (issue.isError) R.attr.mimiErrorColor else R.attr.mimiWarningColor))
            holder.binding.iconIv.setImageResource(issue.icon)
            holder.binding.descriptionTv.setText(issue.description)

            // itemCount is the adapter's own count, the size of issues; with two or more cards
            // SnappingCardLayoutManager sets margins from the position and total, while a lone
            // card is stretched to the parent's full width.
            if (itemCount > 1) SnappingCardLayoutManager.applyCardMargins(this, position, issues.size)
            else { layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT } }
        }
    }

}
