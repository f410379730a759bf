package app.feedback

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.taltato.support.feedback.SupportFeedbackActivity

/**
 * Applies the device picked on the device selection screen and reloads the
 * categories for it.
 */
class DeviceSelectResultHandler(
    private val activity: SupportFeedbackActivity,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled or failed selection leaves the current selection untouched.
        if (result.resultCode != Activity.RESULT_OK) return

        // A missing extra becomes an empty name, which deselects every item unless one has an
        // empty name.
        val selectedName = result.data?.getStringExtra("SELECT_RESULT_DEVICE").orEmpty()
        activity.viewModel.selectedName.set(selectedName)
        for (item in activity.viewModel.earItems) {
            item.selected = item.name == selectedName
            if (item.selected == true) {
                // If several items share the name, the last one's value wins here.
                activity.viewModel.selectedValue.set(item.value)
            }
        }

        // Load the categories of the first selected device
        for (item in activity.viewModel.earItems) {
            // Categories load for the first match, which may differ from the value set above.
            if (item.selected == true) {
                activity.viewModel.getCategoryList(item.modelId)
                break
            }
        }
    }
}
