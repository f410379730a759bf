/*
 * Binds one tab page of the list screen's view pager. It registers the five row layouts a problem
 * list can use, fills a fresh observable list with the tab's problems and attaches a new
 * ProblemListAdapter to the page's RecyclerView.
 */
package app.problem

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import adapter.InflatingAdapter
import adapter.ItemType
import adapter.MultiTypeAdapter
import com.taltato.feedback.R
import com.taltato.support.entity.TabItem
import com.taltato.support.problem.ProblemListActivity
import feedback.databinding.ProblemViewpagerListBinding

class ProblemListSetupLambda constructor(private val activity: ProblemListActivity) : Function3<InflatingAdapter<TabItem, ViewDataBinding>, InflatingAdapter.ItemViewHolder<ViewDataBinding>, TabItem, Unit> {
    override fun invoke(adapter: InflatingAdapter<TabItem, ViewDataBinding>, holder: InflatingAdapter.ItemViewHolder<ViewDataBinding>, data: TabItem) {
        // The cast holds only while the pager's page layout is the problem_viewpager_list binding.
        val binding = holder.binding as ProblemViewpagerListBinding

        val rv = binding.recyclerView

        val builder = MultiTypeAdapter.ItemBuilder()
        builder.addType(R.layout.problem_type_item)
        builder.addType(R.layout.problem_dividing_item)
        builder.addType(R.layout.problem_describe_item)
        builder.addType(R.layout.problem_send_feedback)
        builder.addType(R.layout.problem_head_view)

        // Each bind builds its own item list and adapter, replacing whatever the page showed
        // before.
        val items = ObservableArrayList<ItemType>()
        builder.items = items
        items.addAll(data.problems)

        val adapter = ProblemListAdapter(builder, activity, activity.viewModel)

        rv.setAdapter(adapter)
    }
}
