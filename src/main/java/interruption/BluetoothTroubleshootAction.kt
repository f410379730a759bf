/*
 * Swaps the current interruption panel for a Bluetooth troubleshooting panel. It detaches the
 * sheet's dismiss listener and dismisses the sheet. It then inflates the troubleshooting layout
 * only to check that five required views exist, and throws a NullPointerException naming the first
 * one missing. The text, icon and button are written into the controller's current binding, not
 * the inflated root, and shown through controller.showDialog as a connectivity panel with an exit
 * option.
 */
package interruption

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.feedback.getThemeColor
import app.ui.feedback.ViewHelper
import databinding.InterruptionDialogViews
import io.mimi.sdk.testflow.R
import testflow.InterruptionReason

internal class BluetoothTroubleshootAction(private val controller: BottomDialogManager) :
    () -> Unit {
    override fun invoke() {
        // Clearing the listener first keeps this dismissal from reaching the sheet's existing
        // dismiss listener, since the same sheet is shown again below.
        controller.getBottomSheet().setOnDismissListener(null)
        controller.getBottomSheet().dismiss()
        val root = controller.getInflater().inflate(R.layout.mimi_dialog_bluetooth_troubleshoot, null, false)
        // Binds the required views in order; the id that failed to bind is reported below
        var viewId = R.id.actionBtn
        if (ViewBindings.findChildViewById<Button>(root, viewId) != null) {
            viewId = R.id.connectivitySection
            val connectivitySection = ViewBindings.findChildViewById<ImageView>(root, viewId)
            if (connectivitySection != null) {
                viewId = R.id.descriptionTv
                val descriptionTv = ViewBindings.findChildViewById<TextView>(root, viewId)
                if (descriptionTv != null) {
                    // The layout root must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    val group = root as LinearLayout
                    viewId = R.id.secondaryActionBtn
                    if (ViewBindings.findChildViewById<Button>(root, viewId) != null) {
                        viewId = R.id.titleTv
                        val titleTv = ViewBindings.findChildViewById<TextView>(root, viewId)
                        if (titleTv != null) {
                            // If the controller's current binding is not InterruptionDialogViews,
                            // this cast throws ClassCastException.
                            val view = controller.currViewBinding as InterruptionDialogViews
                            view.descriptionTv.setLines(3)
                            group.getLayoutTransition().enableTransitionType(4)
                            view.titleTv.setText(controller.activity.getString(R.string.mimi_interruption_troubleshoot_bluetooth_connection_title))
                            view.titleTv.setTextColor(getThemeColor(controller.activity, R.attr.mimiErrorColor))
                            view.descriptionTv.setText(controller.activity.getString(R.string.mimi_interruption_troubleshoot_bluetooth_connection_description))
                            view.connectivitySection.setImageResource(R.drawable.mimi_ic_bluetooth)
                            val actionBtn = view.actionBtn
                            actionBtn.setText(controller.activity.getString(R.string.mimi_interruption_troubleshoot_bluetooth_connection_open_setting))
                            actionBtn.setVisibility(View.VISIBLE)
                            with(ViewHelper) { actionBtn.setThrottledClickAction(BluetoothSettingsOpener(controller)) }
                            // The exit option is tagged as a headphone disconnection, not an
                            // ambient-noise or audio-availability reason.
                            controller.showExitOption(view, InterruptionReason.HEADPHONE_DISCONNECTION_INTERRUPTION)
                            controller.showDialog(controller.getBottomSheet(), PanelType.CONNECTIVITY, view, null)
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails, and viewId then holds that view's id; for
        // example, a missing titleTv is named in the message.
        val resourceName = root.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
