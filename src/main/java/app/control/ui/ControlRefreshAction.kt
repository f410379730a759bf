/*
 * Pair callback that, when the first value is 1, refreshes the activity's items for the current
 * left/right selection, then posts an EarBasePostedAction with code 24 on rvControl after one
 * second.
 */
package app.control.ui

import androidx.activity.EarBasePostedAction
import app.databinding2.ControlActivityBaseBinding
import com.taltato.ear.one.control.ControlActivity

class ControlRefreshAction(private val activity: ControlActivity) : (Pair<*, *>?) -> Unit {
    override fun invoke(pair: Pair<*, *>?) {
        if (pair != null && (pair.first as Number).toInt() == 1) {
            activity.updateItems(activity.viewModel, activity.isLeftSelected)
            // The cast throws if the activity's binding is not a ControlActivityBaseBinding.
            val nThemeStyleView = (activity.binding as ControlActivityBaseBinding).rvControl
            nThemeStyleView.postDelayed(EarBasePostedAction(activity, 24), 1000L)
        }
    }
}
