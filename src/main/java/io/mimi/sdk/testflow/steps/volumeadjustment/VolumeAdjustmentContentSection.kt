/*
 * Builds the volume-adjustment screen's ResponseBinding by looking up four required views among
 * the section's children, then wires the help and primary buttons from SetupVolumeAdjustmentData.
 * binding is lateinit and assigned only in setupViews, so setupViews must run before anything
 * reads it. The primary button's behaviour depends on the test type. PTT clears its compound
 * drawables and uses a ShowVolumeControlsAction built from binding, data and onComplete. MT calls
 * onComplete directly, and other types get no click action here.
 */
package io.mimi.sdk.testflow.steps.volumeadjustment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ResponseBinding
import app.ui.feedback.ViewHelper
import app.volumeadjust.SetupVolumeAdjustmentData
import app.volumeadjust.ShowVolumeControlsAction
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.shared.VolumeAdjustmentSeekBar
import io.mimi.sdk.ux.flow.view.ContentSection

class VolumeAdjustmentContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_volume_adjustment
    lateinit var binding: ResponseBinding

    internal fun setupViews(
        data: SetupVolumeAdjustmentData, 
        onHelpClick: () -> Unit, 
        onComplete: () -> Unit,
        testType: TestType
    ) {
        // Inside this block, this refers to children, and each lookup returns null when no view
        // with that id exists.
        with(children) {
            val cantHearSoundButton = ViewBindings.findChildViewById<Button>(this, R.id.cantHearSoundButton)
            val volumeAdjustActionButton = ViewBindings.findChildViewById<Button>(this, R.id.volumeAdjustActionButton)
            val volumeAdjustActionFeedback = ViewBindings.findChildViewById<TextView>(this, R.id.volumeAdjustActionFeedback)
            val volumeSeekbar = ViewBindings.findChildViewById<VolumeAdjustmentSeekBar>(this, R.id.volumeSeekbar)

            // Report the first required view that is missing
            if (cantHearSoundButton == null ||
                volumeAdjustActionButton == null ||
                volumeAdjustActionFeedback == null ||
                volumeSeekbar == null
            ) {
                // The branches follow the null-check order, so only the first missing view is
                // reported. For example, if both the feedback view and the seekbar are missing,
                // the message names volumeAdjustActionFeedback.
                val missingId = when {
                    cantHearSoundButton == null -> R.id.cantHearSoundButton
                    volumeAdjustActionButton == null -> R.id.volumeAdjustActionButton
                    volumeAdjustActionFeedback == null -> R.id.volumeAdjustActionFeedback
                    else -> R.id.volumeSeekbar
                }
                // getResourceName returns the full package:type/entry name of the id, which makes
                // the exception message readable.
                val missingViewName: String = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingViewName")
            }

            // The cast requires children to be a ConstraintLayout; any other view type throws
            // ClassCastException here.
            binding = ResponseBinding(
                this as ConstraintLayout,
                cantHearSoundButton,
                volumeAdjustActionButton,
                volumeAdjustActionFeedback,
                volumeSeekbar,
                1
            )
        }

        with(binding) {
            button.apply {
                // setThrottledClickAction is declared inside ViewHelper, so with(ViewHelper)
                // brings it into scope for this button.
                with(ViewHelper) { setThrottledClickAction(onHelpClick) }

                // INVISIBLE rather than GONE keeps the help button's space in the layout when it
                // is hidden.
                this.visibility = if (data.isHelpButtonVisible) View.VISIBLE else View.INVISIBLE
            }

            (primaryView as Button).apply {
                // Whether the button is enabled comes from data, but its visibility is forced to
                // VISIBLE on every call.
                isEnabled = data.isVolumeAdjustActionButtonEnabled
                visibility = View.VISIBLE
                setText(data.volumeAdjustButtonText)

                when (testType) {
                    TestType.PTT -> {
                        // Passing four zeros removes any start, top, end and bottom drawables from
                        // the button.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        with(ViewHelper) { setThrottledClickAction(ShowVolumeControlsAction(binding, data, onComplete)) }
                    }
                    TestType.MT -> {
                        with(ViewHelper) { setThrottledClickAction(onComplete) }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
