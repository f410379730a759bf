/*
 * Feeds the test-type selection list, where each TestType becomes a card whose title, subtitle and
 * icon come from a TestTypeSpec chosen by type. onCreateViewHolder inflates the item layout and
 * checks that its views exist, and onBindViewHolder fills them. The nullable onSelected callback
 * decides both whether cards respond to taps and whether they are drawn at full or dimmed opacity.
 * SnappingCardLayoutManager sets each card's margins from its position in the list.
 */
package setup.testtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollContentBinding
import app.ui.feedback.ViewHelper.setThrottledClickAction
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.ux.widget.adapter.SnappingCardLayoutManager

internal class TestTypeAdapter(
    private val testTypes: List<TestType>,
    private val onSelected: ((TestType) -> Unit)?
) : RecyclerView.Adapter<TestTypeAdapter.TestTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestTypeViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mimi_layout_test_type_item, parent, false)

        // Resolves every required view of the item; yields the id of the first one that is missing
        val missingId: Int = run {
            val iconIv = ViewBindings.findChildViewById<ImageView>(view, R.id.iconIv) ?: return@run R.id.iconIv
            val subtitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleTv) ?: return@run R.id.subtitleTv
            val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.titleTv) ?: return@run R.id.titleTv
            // Because run is inline, this return leaves onCreateViewHolder entirely, so the throw
            // below is reached only after a return@run with a missing id.
            return TestTypeViewHolder(
                ScrollContentBinding(view as FrameLayout, iconIv, subtitleTv, titleTv)
            )
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view the layout lacks.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = testTypes.size

    override fun onBindViewHolder(holder: TestTypeViewHolder, position: Int) {
        val type = testTypes[position]

        // Each TestType maps to its own strings and icon; for example PTT gets the ptt title and
        // subtitle with the signal icon.
        val spec = when (type) {
            TestType.MT -> TestTypeSpec(
                title = R.string.mimi_flow_test_selection_item_mt_title,
                subtitle = R.string.mimi_flow_test_selection_item_mt_subtitle,
                icon = R.drawable.mimi_ic_bubble_selected
            )
            TestType.PTT -> TestTypeSpec(
                title = R.string.mimi_flow_test_selection_item_ptt_title,
                subtitle = R.string.mimi_flow_test_selection_item_ptt_subtitle,
                icon = R.drawable.mimi_ic_signal_selected
            )
        }

        val title = spec.title
        val subtitle = spec.subtitle
        val icon = spec.icon

        holder.binding.apply {
            (accessoryView as ImageView).setImageResource(icon)
            secondaryTextView.setText(title)
            primaryTextView.setText(subtitle)
            // Without a callback the list is read-only: every direct child of the item gets alpha
            // 0.3 instead of 1, and no click action is installed below.
            val alpha = if (onSelected != null) 1f else 0.3f
            val itemGroup = holder.itemView as ViewGroup
            val applyAlpha: (View) -> Unit = { it.alpha = alpha }
            (0 until itemGroup.childCount).map { itemGroup.getChildAt(it) }.forEach(applyAlpha)
            // The handler passes the type bound at this position, so tapping the card at position
            // 1 reports testTypes[1].
            onSelected?.also { selected ->
                root.setThrottledClickAction { selected.invoke(type) }
            }
        }

        // Margins are computed from position and total count, so they are reapplied on every bind
        // as recycled views move.
        SnappingCardLayoutManager.applyCardMargins(holder.itemView, position, itemCount)
    }

    /**
     * Wraps the item binding so onBindViewHolder can reach the card's views; itemView is the
     * binding root.
     */
    inner class TestTypeViewHolder(val binding: ScrollContentBinding) : RecyclerView.ViewHolder(binding.root)
}
