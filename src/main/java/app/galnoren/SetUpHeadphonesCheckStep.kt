/*
 * Setup step that asks the user to connect headphones and reacts as the connection changes.
 * attachFooter wraps the content views in a StatusImageBinding, puts the footer in its Content
 * state and hooks the Next button to NextButtonAction. startObservingHeadset starts a
 * HeadsetConnectivityObserver, and each focus callback switches the footer state and updates the
 * headset icon and status text. On focus-in it also launches a coroutine that polls AudioManager
 * until audio is routed to a headset, then moves the footer to its Header state. attachFooter must
 * run before any focus callback, because the callback reads the lateinit sections.
 */
package app.galnoren

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import app.audio.FocusChangeCallback
import app.audio.InterruptionCallback
import app.binding.StatusImageBinding
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.content.StepContent
import app.step.BaseStep

import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.testflow.steps.setup.headphones.SetUpHeadphonesCheckContentSection
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import io.mimi.sdk.ux.flow.ButtonFooterSection

import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import stepui.StepSection
import stepui.StepSectionKind

import testflow.TestEventLogger
import testflow.TestEventReporter

/**
 * All toolbar, header, footer and description texts are read from ctx once, when the step is
 * constructed.
 */
class SetUpHeadphonesCheckStep(
    ctx: Context,
    private val onWirelessConnected: InterruptionCallback,
    private val trackTestSetupHeadphonesCheckAppearsUseCase: TestEventReporter,
    val trackTestSetupHeadphonesCheckSetUseCase: TestEventLogger
) : BaseStep(
    content = StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(
                title = ctx.getString(R.string.mimi_flow_setup_title),
                isUpButtonVisible = true
            ),
            headerText = ctx.getString(R.string.mimi_flow_setup_galnoren_header),
            footerText = ctx.getString(R.string.mimi_generic_action_next)
        ),
        sectionText = ctx.getString(R.string.mimi_flow_setup_galnoren_description)
    )
) {
    /**
     * Both sections are assigned only in attachFooter, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: SetUpHeadphonesCheckContentSection
    private lateinit var footerSection: ButtonFooterSection
    /**
     * This holds at most one pending routing wait, which every focus change either replaces or
     * clears.
     */
    private var audioJob: Job? = null
    private val headsetObserver = HeadsetConnectivityObserver()

    override val contentSectionClass: KClass<SetUpHeadphonesCheckContentSection> =
        SetUpHeadphonesCheckContentSection::class

    override fun attachFooter(
        activity: Activity,
        headerSection: StepSection,
        contentSection: StepSection,
        footerSection: StepSection
    ) {
        super.attachFooter(activity, headerSection, contentSection, footerSection)
        val stepHeaderSection = headerSection as? TitleSubtitleHeaderSection
        // This is a hard cast, so any other section type throws ClassCastException.
        this.contentSection = contentSection as SetUpHeadphonesCheckContentSection

        // Look up the content's child views; the last id tried names the missing one
        val contentView = this.contentSection.view
        var missingId = R.id.setUpEnvironmentImage
        val environmentImage = ViewBindings.findChildViewById<View>(contentView, missingId) as ImageView?
        if (environmentImage != null) {
            missingId = R.id.setUpEnvironmentStatusText
            val environmentStatusText = ViewBindings.findChildViewById<View>(contentView, missingId) as TextView?
            if (environmentStatusText != null) {
                this.contentSection.binding =
                    StatusImageBinding(this.contentSection.children as LinearLayout, environmentImage, environmentStatusText, 0)
                this.footerSection = footerSection as ButtonFooterSection

                // The footer stays in its Content state until the first headset focus callback
                // arrives.
                this.footerSection.showState(StepSectionKind.Content)

                this.footerSection.setOnNextClickListener(NextButtonAction(this))
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(contentView.resources.getResourceName(missingId))
        )
    }

    /**
     * The loop checks the routing every 250 ms and has no timeout, so it ends only when routing
     * succeeds or the coroutine is cancelled. For example, with the speakerphone off and A2DP on
     * it returns at the first check, but with the speakerphone on it keeps waiting even when a
     * wired headset is plugged in.
     */
    private suspend fun awaitHeadsetRouting() {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        while (true) {
            val hasHeadsetRouting = !am.isSpeakerphoneOn && (
                am.isWiredHeadsetOn ||
                am.isBluetoothA2dpOn ||
                am.isBluetoothScoOn
            )
            if (hasHeadsetRouting) break
            delay(250)
        }
    }

    override fun startObservingHeadset() {
        headsetObserver.start(
            context,
            object : FocusChangeCallback {
                override fun onFocusChanged(focusIn: Boolean) {
                    if (focusIn) {
                        // The footer enters its Footer state at once on focus-in and moves to its
                        // Header state only after routing is confirmed.
                        footerSection.showState(StepSectionKind.Footer)
                        // Replace any pending wait for headset audio routing with a new one.
                        audioJob?.cancel()
                        audioJob = launch {
                            awaitHeadsetRouting()
                            footerSection.showState(StepSectionKind.Header)
                        }
                    } else {
                        // Drop the pending wait and reset the footer state.
                        audioJob?.cancel()
                        audioJob = null
                        footerSection.showState(StepSectionKind.Content)
                    }

                    // The status text is made INVISIBLE rather than GONE, so it keeps its layout
                    // space while the headset is disconnected.
                    contentSection.binding.let { binding ->
                        val icon = if (focusIn) R.drawable.mimi_ic_headset_connected else R.drawable.mimi_ic_headset_disconnect
                        (binding.environmentImage as ImageView).setImageResource(icon)
                        binding.environmentStatusText.visibility = if (focusIn) View.VISIBLE else View.INVISIBLE
                    }
                }
            },
            onWirelessConnected
        )

        // The appears event is sent each time observing starts.
        trackTestSetupHeadphonesCheckAppearsUseCase.sendEvent()
    }

    override fun stopObservingHeadset() {
        headsetObserver.stop(context)
    }

}
