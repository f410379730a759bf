/*
 * Drives the interruption bottom sheets for one activity. Callers build a binding (createBinding
 * for the interruption layout) and pass it to showDialog, which records the panel type and
 * binding. dismissWithSuccess later reads that record to show a per-panel success message, waits,
 * then closes the main sheet, the success sheet and the helper dialog. Exit paths open a
 * confirmation dialog that reports the interruption reason through the optional listener
 * callbacks. The inflater and sheets are created lazily, on first access.
 */
package interruption

import androidx.viewbinding.ViewBinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import app.dialog.DialogHelper
import app.ui.feedback.getThemeColor
import app.ui.feedback.ViewHelper
import app.volumeadjust.SegmentedLevelDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.BeltaTroDialogBinding as BeltaTroViews
import databinding.InterruptionDialogViews
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.shared.VolumeAdjustmentSeekBar
import kotlinx.coroutines.delay
import testflow.InterruptionReason

internal class BottomDialogManager(val activity: Activity) {
    /**
     * Built on the first getInflater call from the activity context, so inflated views take the
     * activity's theme.
     */
    private val inflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(activity) }
    /**
     * Main sheet, built on the first getBottomSheet call; the success and exit sheets below are
     * separate instances.
     */
    private val bottomSheet: Lazy<BottomSheetDialog> = lazy { BottomSheetDialog(activity) }

    /**
     * Optional callbacks that each receive the interruption reason; a null callback is simply
     * skipped.
     */
    var onInterruption: ((InterruptionReason) -> Unit)? = null
    var onStateChange: ((InterruptionReason) -> Unit)? = null
    var onDismissed: ((InterruptionReason) -> Unit)? = null
    var onResume: ((InterruptionReason) -> Unit)? = null

    var alertDialog: AlertDialog? = null

    /**
     * Panel type from the last showDialog call. dismissWithSuccess picks its success message and
     * delay from it; NONE or any unlisted type closes at once.
     */
    private var state = PanelType.NONE
    /**
     * Set only by showDialog; reading it before the first showDialog call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var currViewBinding: ViewBinding

    /**
     * Reading value creates the sheet, so dismissWithSuccess builds the success sheet even when it
     * was never shown.
     */
    internal val successSheet: Lazy<BottomSheetDialog> = lazy { BottomSheetDialog(activity) }
    internal val exitSheet: Lazy<BottomSheetDialog> = lazy { BottomSheetDialog(activity) }

    /**
     * Fires onInterruption and then onDismissed. Used when the user chooses to exit, just before
     * the activity finishes.
     */
    internal fun notifyListeners(reason: InterruptionReason) {
        onInterruption?.invoke(reason)
        onDismissed?.invoke(reason)
    }

    /**
     * Suspends, so it must run in a coroutine, and it touches views, so it runs on the main
     * thread. VOLUME, CONNECTIVITY and ENVIRONMENT_METER rewrite the current binding into a
     * success message before the shared 1000 ms wait.
     */
    internal suspend fun dismissWithSuccess() {
        val delayMs = when (state) {
            PanelType.VOLUME -> {
                // Cast with as?: if the stored binding is another type, the view updates are
                // skipped, but the 1000 ms wait still happens.
                val binding = currViewBinding as? InterruptionDialogViews
                if (binding != null) {
                    binding.titleTv.setText(
                        getLocalizedString(R.string.mimi_interruption_volume_adjust_title_reset)
                    )

                    ViewHelper.animateColorPulse(binding.titleTv)

                    binding.descriptionTv.setText(
                        getLocalizedString(R.string.mimi_interruption_volume_adjust_message_reset)
                    )
                    // A null peak gives the secondary tint as active color and no thumb position.
                    // The seekbar is disabled so the reset level cannot be dragged.
                    binding.volumeSeekbar.progressDrawable = createSeekBarDrawable(null)
                    binding.volumeSeekbar.setEnabled(false)
                    binding.volumeSeekbar.setThumb(
                        AppCompatResources.getDrawable(
                            activity, R.drawable.mimi_volume_adjustment_seekbar_thumb
                        )
                    )
                    binding.actionBtn.setEnabled(false)
                }
                1000L
            }

            PanelType.CONNECTIVITY -> {
                // The listener fires before the binding cast, so it runs even when the view
                // updates are skipped.
                onDismissed?.invoke(InterruptionReason.HEADPHONE_DISCONNECTION_INTERRUPTION)
                val binding = currViewBinding as? InterruptionDialogViews
                if (binding != null) {
                    binding.titleTv.setText(
                        activity.getString(R.string.mimi_interruption_headphones_connection_title_connected)
                    )

                    ViewHelper.animateColorPulse(binding.titleTv)

                    binding.descriptionTv.setText(
                        activity.getString(R.string.mimi_interruption_headphones_connection_message_connected)
                    )
                    binding.connectivitySection.setImageResource(R.drawable.mimi_ic_headset_connected)
                    binding.actionBtn.setEnabled(false)
                    // This pause sits inside the branch. With a matching binding, CONNECTIVITY
                    // waits about 2000 ms before dismissing: 1000 ms here, then 1000 ms of
                    // delayMs.
                    delay(1000L)
                    binding.connectivitySection.setImageResource(R.drawable.mimi_ic_headset_check)
                }
                1000L
            }

            PanelType.ENVIRONMENT_METER -> {
                onDismissed?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
                // This panel expects the BeltaTroViews binding, not the interruption layout that
                // createBinding produces.
                val binding = currViewBinding as? BeltaTroViews
                if (binding != null) {
                    binding.titleTv.setText(activity.getString(R.string.mimi_interruption_ambient_noise_title_quiet))
                    binding.titleTv.setTextColor(
                        getThemeColor(activity, R.attr.mimiPrimaryTintColorNormal)
                    )
                    binding.descriptionTv.setText(
                        activity.getString(R.string.mimi_interruption_headphones_connection_message_connected)
                    )
                    // The success state hides the meter and the action button and shows the
                    // success image, rather than only changing text.
                    binding.beltaTroInc.root.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE
                    binding.successImage.visibility = View.VISIBLE
                }
                1000L
            }

            else -> 0L
        }

        // Zero for every other panel type, which skips the wait.
        if (delayMs > 0L) {
            delay(delayMs)
        }

        // DialogHelper.dialog is skipped when it is null.
        getBottomSheet().dismiss()
        successSheet.value.dismiss()
        DialogHelper.dialog?.dismiss()
    }

    internal fun getLocalizedString(resId: Int): String = activity.getString(resId)

    /**
     * A null peakLevel draws the secondary tint with no thumb position. A non-null peakLevel draws
     * the error color with the thumb at that level. Sizes come from dimension resources, in
     * pixels.
     */
    internal fun createSeekBarDrawable(peakLevel: Float?): SegmentedLevelDrawable {
        return SegmentedLevelDrawable(
            activeColor = if (peakLevel == null) {
                getThemeColor(activity, R.attr.mimiSecondaryTintColorNormal)
            } else {
                getThemeColor(activity, R.attr.mimiErrorColor)
            },
            inactiveColor = getThemeColor(activity, R.attr.mimiTertiaryTintColorNormal),
            segmentGap = activity.resources.getDimension(R.dimen.mimi_dash_thickness),
            segmentHeight = activity.resources.getDimension(R.dimen.mimi_seekbar_height),
            trackHeight = activity.resources.getDimension(R.dimen.mimi_seekbar_thumb_size),
            thumbPosition = peakLevel,
            thumbColor = getThemeColor(activity, R.attr.mimiPrimaryTintColorNormal),
            thumbRadius = activity.resources.getDimension(R.dimen.mimi_original_position_circle_size)
        )
    }

    /**
     * Same confirmation flow, passing NoOpAction as the action run on cancel.
     */
    internal fun exitWithDefaultConfirmation(reason: InterruptionReason) {
        exitWithConfirmation(NoOpAction, reason)
    }

    /**
     * onTryAgainClicked notifies both listeners and finishes the activity. onCancelClicked runs
     * onConfirm and then onDismissed, leaving the activity open.
     */
    internal fun exitWithConfirmation(onConfirm: () -> Unit, reason: InterruptionReason) {
        DialogHelper.showDialogWithCancel(
            context = activity,
            title = R.string.mimi_interruption_pause_option_exit_confirmation_title,
            message = R.string.mimi_interruption_pause_option_all_confirmation_message_all,
            positiveText = R.string.mimi_interruption_pause_option_exit,
            onTryAgainClicked = {
                notifyListeners(reason)
                activity.finish()
            },
            onCancelClicked = {
                onConfirm()
                onDismissed?.invoke(reason)
            }
        ).show()
    }

    /**
     * onStateChange fires on every call, before the secondary button is turned into an
     * error-colored exit button. The click goes through ViewHelper's throttled click extension,
     * brought into scope by with(ViewHelper).
     */
    internal fun showExitOption(binding: InterruptionDialogViews, reason: InterruptionReason) {
        onStateChange?.invoke(reason)
        binding.secondaryActionBtn.run {
            text = activity.getString(R.string.mimi_interruption_pause_option_exit)
            setTextColor(getThemeColor(activity, R.attr.mimiErrorColor))
            visibility = View.VISIBLE
            with(ViewHelper) {
                setThrottledClickAction {
                    exitWithDefaultConfirmation(reason)
                }
            }
        }
    }

    /**
     * A sheet can be cancelled by back press or an outside tap only when onCancel is given.
     * Listeners are replaced on each call, so a reused sheet keeps only the latest callbacks.
     */
    fun showDialog(
        dialog: BottomSheetDialog,
        state: PanelType,
        binding: ViewBinding,
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // Recorded before show, because dismissWithSuccess depends on this state and binding.
        // this. is required because the parameter shadows the field.
        this.state = state
        this.currViewBinding = binding
        dialog.setCancelable(onCancel != null)
        dialog.setContentView(binding.root)
        dialog.setOnCancelListener { onCancel?.invoke() }
        dialog.setOnDismissListener { onDismiss?.invoke() }
        dialog.show()
    }

    fun getBottomSheet(): BottomSheetDialog = bottomSheet.value
    fun getInflater(): LayoutInflater = inflater.value

    /**
     * Inflates the interruption layout without a parent and binds its views by hand.
     * showConnectivity makes either the headset image or the volume seekbar visible and sets the
     * other to GONE.
     */
    internal fun createBinding(showConnectivity: Boolean): InterruptionDialogViews {
        val root = getInflater().inflate(R.layout.mimi_dialog_interruption, null, false)

        // Fails on the first missing child view, naming its resource
        fun <T : View> requireView(id: Int): T {
            // The cast to T is unchecked here; a view of the wrong class surfaces as a
            // ClassCastException at the typed assignment below.
            val view: View? = ViewBindings.findChildViewById<View>(root, id)
            @Suppress("UNCHECKED_CAST")
            return view as T? ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        val actionBtn: Button = requireView(R.id.actionBtn)
        val connectivitySection: ImageView = requireView(R.id.connectivitySection)
        val descriptionTv: TextView = requireView(R.id.descriptionTv)
        // The layout's root must be a LinearLayout, or this cast throws; it fills both the root
        // and the container slots of the binding.
        val dialogContainer: LinearLayout = root as LinearLayout
        val secondaryActionBtn: Button = requireView(R.id.secondaryActionBtn)
        val titleTv: TextView = requireView(R.id.titleTv)
        val volumeSeekbar: VolumeAdjustmentSeekBar = requireView(R.id.volumeSeekbar)
        val binding = InterruptionDialogViews(
            dialogContainer,
            actionBtn,
            connectivitySection,
            descriptionTv,
            dialogContainer,
            secondaryActionBtn,
            titleTv,
            volumeSeekbar
        )
        // Keeps the description two lines tall whatever text is set later.
        descriptionTv.setLines(2)
        dialogContainer.layoutTransition.enableTransitionType(4)
        connectivitySection.visibility = if (showConnectivity) View.VISIBLE else View.GONE
        volumeSeekbar.visibility = if (showConnectivity) View.GONE else View.VISIBLE
        return binding
    }
}
