/*
 * Callback that copies the color of the first selected light option in the activity's view model
 * into one light item. It then redraws the battery list.
 */
package com.taltato.ear.one.light

import androidx.recyclerview.widget.RecyclerView
import com.taltato.ear.one.core.protocol.entity.ItemAlveRia

class LightColorApplier(
    private val activity: SetAlveRiaActivity,
    private val light: ItemAlveRia,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val selected = viewModel.lightOptions.find { it.isSelected }
        if (selected != null) {
            light.setColor(recyclerView.context, selected.color)
        }
        // The list is refreshed even when no option is selected and no color changed.
        activity.binding.batteryList.adapter?.notifyDataSetChanged()
    }
}
