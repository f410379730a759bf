/*
 * Drives the volume adjustment setup screen in two test modes. In MT the user presses play, drags
 * the seek bar above zero and can open a troubleshooting sheet. In PTT the seek bar must sit
 * exactly on half of the device's music-stream maximum. A state machine holds the screen state,
 * and every transition passes through onTransition, which re-renders via showStateContent and
 * starts or stops sound, jobs and dialogs. A ramp-up stopwatch adds up playing time across
 * interruptions, and rampUpDuration turns what is left into the delay before the help button
 * appears or a delayed Next update lands; attachFooter, then onChildFragmentAttached, must run
 * before the pause, resume and cleanup hooks, which read the lateinit sections, timer and
 * managers.
 */
package app.volumeadjust

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.Button
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.audio.SeekBarListener
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.hte.HteController
import app.ui.feedback.getThemeColor
import app.ui.feedback.ViewHelper
import interruption.AudioAvailabilityDismissAction
import interruption.AudioAvailabilityRetryAction
import interruption.IdentityConverter
import interruption.BottomDialogManager
import interruption.InterruptionManager
import interruption.InterruptionResumer
import interruption.PanelType
import interruption.StateMachine
import interruption.Transition
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.shared.VolumeAdjustmentSeekBar
import io.mimi.sdk.testflow.steps.volumeadjustment.VolumeAdjustmentContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.beltatro.HteAmbientMonitor
import app.content.StepContent
import app.step.BaseStep
import io.mimi.sdk.core.util.Log
import stepui.StepSectionKind
import stepui.StepSection
import testflow.FailureReasonReporter
import testflow.InterruptionReason
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter

/**
 * Takes the sound controller and seven analytics senders; the base step receives the initial texts
 * from stepData, chosen by whether testType is PTT.
 */
class SetUpVolumeAdjustmentStep(
    override val context: Context,
    private val testType: TestType,
    private val soundPlayer: HteController,
    private val trackAppearUseCase: TestEventReporter,
    private val trackStartUseCase: UserFlowEventReporter,
    private val trackTroubleshootUseCase: TestEventSender,
    internal val trackSetUseCase: TestEventLogger,
    private val trackInterruptionStartUseCase: FailureReasonReporter,
    private val trackInterruptionFinishUseCase: StopReasonReporter
) : BaseStep(
    stepData(context, testType == TestType.PTT)
) {

    /**
     * The states of step in which this fragment can be in.
     */
    enum class State {
        /**
         * This state is set when the step is initially loaded and the button to play the
         * sound is shown.
         */
        INITIAL,

        /**
         * This state is set when the sound is started.
         */
        PLAYING_SOUND,

        /**
         * This state is set after some time from when the sound started.
         * In MT, the help button should be now visible.
         */
        SHOW_HELP_BUTTON,

        /**
         * This state is set when the button to troubleshoot the sound issues is clicked.
         */
        TROUBLESHOOT_DIALOG,

        /**
         * This state is set when there is an interruption such as audio device disconnection
         * or other blockers.
         */
        INTERRUPTION,

        /**
         * This state is set when the button to set the volume to 50% is clicked.
         */
        VOLUME_SET_50_PERCENT
    }

    /**
     * rampMeasureSkipped lives here, so every instance shares it; when true, rampUpDuration
     * returns 0, and the help button and delayed footer updates arrive with no wait.
     */
    companion object {

        /**
         * Whether ramp up time measurement is skipped.
         */
        var rampMeasureSkipped = false

        /**
         * The initial step's data: The title, the description, and next button label
         *
         * @param context [Context]
         * @param isPtt whether the current [TestType] is PTT
         * @return the [StepContent] of the step
         */
        private fun stepData(context: Context, isPtt: Boolean): StepContent {
            // PTT shows no section text; MT shows the description.
            val description = if (isPtt) "" else context.getString(R.string.mimi_flow_setup_volumeadjustment_description)
            val toolbarData = ToolbarData(
                title = context.getString(R.string.mimi_flow_setup_title),
                isUpButtonVisible = true
            )
            // The header text differs per mode, while the footer always carries the generic next
            // label.
            val header = SimpleStepData(
                toolbarData = toolbarData,
                headerText = context.getString(if (isPtt) R.string.mimi_flow_setup_volumeadjustment_ptt_header else R.string.mimi_flow_setup_volumeadjustment_mt_header),
                footerText = context.getString(R.string.mimi_generic_action_next)
            )
            return StepContent(header, sectionText = description)
        }
    }

    private val log: Log by Log

    private val isPtt = (testType == TestType.PTT)

    // The max volume is defined by the device
    private val maxVolume = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(
        AudioManager.STREAM_MUSIC
    )

    // The 50% volume value is basically the volume value which is rounded up to the nearest integer
    //
    // Say the max volume value is 15, its 50% value will be 8. As you can see, given that the max
    // volume is an odd number, we won't be able to get the exact value equal to 50 of 15
    // (which is 7.5)
    //
    // Say the max volume value is 16, its 50% value will be 8, and this time its exactly equal to
    // 16's 50% value
    private val fiftyPercentVolume = (maxVolume + 1) / 2

    override val contentSectionClass = VolumeAdjustmentContentSection::class

    /**
     * The finite state machine used to manage the current state of the step.
     */
    internal val stateMachine = StateMachine(State.INITIAL)

    /**
     * The interruption handler bound to the step's state machine.
     */
    private val interruptionStateLazy = lazy { InterruptionResumer(State.INTERRUPTION, stateMachine) { IdentityConverter(it) as State } }

    /**
     * The manager for displaying bottom sheet dialogs for the troubleshooting UI.
     */
    private lateinit var bottomDialogManager: BottomDialogManager

    /**
     * The manager for interruption state, events (like resume and pause), and supervision.
     */
    private lateinit var interruptionManager: InterruptionManager

    /**
     * Waits out the remaining ramp and then moves to SHOW_HELP_BUTTON; launched on each entry into
     * PLAYING_SOUND and cancelled on INTERRUPTION and in clearDisposables.
     */
    private var playSoundJob: Job? = null
    /**
     * A pending delayed footer update from setEnableNextButton; while it is active the seek bar
     * listener leaves the footer alone. Cancelled by each new setEnableNextButton call, by
     * INTERRUPTION, TROUBLESHOOT_DIALOG and cleanup.
     */
    private var enableNextButtonJob: Job? = null

    /**
     * The state the step was in when it was last paused.
     */
    private var stateBeforePause: State = State.INITIAL

    /**
     * The step's content. This serves as the UI where user will interact.
     */
    private lateinit var contentSection: VolumeAdjustmentContentSection

    /**
     * The step's footer. This serves as the entry point to the step's interaction with user.
     */
    private lateinit var footerSection: ButtonFooterSection

    /**
     * Ramp-up stopwatch: lastTickMillis is non-null only while a segment is being timed,
     * elapsedMillis holds banked time, and delayMillis is the total to wait. It is created near
     * the end of attachFooter, so nothing before that may read it.
     */
    private lateinit var volumeRampUpTimeMeasurer: ButtonDelayTimer

    override fun attachFooter(
        contextActivity: Activity,
        headerSection: StepSection,
        contentSection: StepSection,
        footerSection: StepSection
    ) {
        super.attachFooter(contextActivity, headerSection, contentSection, footerSection)
        // These casts throw ClassCastException if the base step passes sections of other types.
        this.contentSection = contentSection as VolumeAdjustmentContentSection
        this.footerSection = footerSection as ButtonFooterSection
        // Add sound resources.
        soundPlayer.initialize(
            contextActivity, TestScriptType.VOLUME_ADJUST, EarSideType.BOTH
        )

        // Allowed moves: INITIAL to PLAYING_SOUND, PLAYING_SOUND and SHOW_HELP_BUTTON both ways,
        // SHOW_HELP_BUTTON to TROUBLESHOOT_DIALOG, and TROUBLESHOOT_DIALOG to INITIAL.
        listOf(
            Transition.Spec(from = State.INITIAL, to = State.PLAYING_SOUND, bidirectional = false),
            Transition.Spec(from = State.PLAYING_SOUND, to = State.SHOW_HELP_BUTTON, bidirectional = true),
            Transition.Spec(from = State.SHOW_HELP_BUTTON, to = State.TROUBLESHOOT_DIALOG, bidirectional = false),
            Transition.Spec(from = State.TROUBLESHOOT_DIALOG, to = State.INITIAL, bidirectional = false)
        ).forEach {
            stateMachine.addTransition(it)
        }

        // Each of these four states may enter INTERRUPTION and may return to it from there.
        listOf(State.INITIAL, State.PLAYING_SOUND, State.SHOW_HELP_BUTTON, State.TROUBLESHOOT_DIALOG).forEach {
            stateMachine.addTransition(Transition.Spec(from = it, to = State.INTERRUPTION, bidirectional = true))
        }

        stateMachine.onTransition = ::onTransition
        // The first render is done directly, without a transition. It runs before the timer
        // exists, which works only because in INITIAL setupSeekBar requests no delayed footer
        // update, the one path here that would read the timer.
        showStateContent(stateMachine.currentState)
        volumeRampUpTimeMeasurer = ButtonDelayTimer(object : TimeSource {
            override val currentTimeMillis: Long get() = System.currentTimeMillis()
        })
        this.footerSection.setOnNextClickListener(SaveVolumeAdjustmentAction(this@SetUpVolumeAdjustmentStep))
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Requires onChildFragmentAttached to have run, since interruptionManager is lateinit.
        interruptionManager.stop(context)
        soundPlayer.shutdown()
        // Zeroing the stopwatch makes a later run wait the full delayMillis again.
        volumeRampUpTimeMeasurer.lastTickMillis = null
        volumeRampUpTimeMeasurer.elapsedMillis = 0L
        playSoundJob?.cancel()
        enableNextButtonJob?.cancel()
        stateMachine.reset()
    }

    override fun onChildFragmentAttached(fragment: Fragment) {
        super.onChildFragmentAttached(fragment)
        // Init the interruption manager
        bottomDialogManager = BottomDialogManager(fragment.requireActivity())
        // Sheet state changes are sent as failure reasons and dismissals as stop reasons.
        bottomDialogManager.onStateChange = { trackInterruptionStartUseCase.sendFailureReason(it) }
        bottomDialogManager.onDismissed = { trackInterruptionFinishUseCase.sendStopReason(it) }
        // Connectivity is supervised but volume is not; reading interruptionStateLazy.value here
        // builds the resumer on first access and makes it the manager's listener.
        interruptionManager = InterruptionManager(
            fragment.viewLifecycleOwner, bottomDialogManager, HteAmbientMonitor(),
            InterruptionManager.Config(
                enableConnectivity = true,
                enableVolume = false
            ),
            listener = interruptionStateLazy.value
        ).apply {
            // Monitoring starts at once, tied to the child fragment's view lifecycle.
            start(context)
        }
    }

    // StepFragment calls onStepShown when it pauses.
    override fun onStepShown() {
        super.onStepShown()
        interruptionManager.pause()
        // The state is saved before the move so onFlowClosed can decide whether to restart sound;
        // the transition itself stops sound, cancels both jobs and banks the ramp time.
        stateBeforePause = stateMachine.currentState
        stateMachine.transitionTo(State.INTERRUPTION)
    }

    // StepFragment calls onFlowClosed when it resumes.
    override fun onFlowClosed() {
        super.onFlowClosed()
        val currentState = stateBeforePause
        // Re-enabled on every resume; in PTT, updateButtonVisibility still decides whether it is
        // shown.
        val nextButton = contentSection.binding.primaryView as Button
        nextButton.isEnabled = true
        interruptionManager.resume()
        // Sound restarts only in MT, only if the step was paused while playing or showing help,
        // and only if no bottom sheet is open. Example: paused in SHOW_HELP_BUTTON with no sheet,
        // it moves from INTERRUPTION to PLAYING_SOUND, and help returns after the remaining ramp.
        val isAllowPlaySound = !isPtt && currentState !in setOf(State.TROUBLESHOOT_DIALOG, State.INITIAL) && !bottomDialogManager.getBottomSheet().isShowing
        if (isAllowPlaySound) {
            stateMachine.transitionTo(State.PLAYING_SOUND)
        }
        // MT sends its start event on entering PLAYING_SOUND, so only PTT sends it here.
        trackAppearUseCase.sendEvent()
        // ptt analytics events
        if (isPtt) {
            trackStartUseCase.sendEvent()
        }
    }

    private fun onTransition(transition: Transition<State>) {
        // Views are re-rendered first, so they already match transition.to when the side effects
        // below run.
        showStateContent(transition.to)
        when (transition.to) {
            State.PLAYING_SOUND -> {
                soundPlayer.start()
                // start measuring the ramp up time unless it already elapsed or is running
                val timer = volumeRampUpTimeMeasurer
                // Timing starts only when the ramp is unfinished and not already running, so
                // re-entering PLAYING_SOUND does not reset the clock.
                if (!timer.isDelayElapsed && timer.lastTickMillis == null) {
                    timer.lastTickMillis = timer.clock.currentTimeMillis
                }
                // The wait uses banked time only, because the segment just started counts from
                // zero. Example: with delayMillis 5000 and 2000 banked before an interruption, the
                // help button appears 3000 ms after sound resumes.
                playSoundJob = launch {
                    showHelpButtonAfterDelay()
                }
                if (!isPtt) {
                    trackStartUseCase.sendEvent()
                }
            }

            State.INTERRUPTION -> {
                soundPlayer.stop()
                playSoundJob?.cancel()
                enableNextButtonJob?.cancel()
                // add the time measured so far to the elapsed time and stop measuring
                val timer = volumeRampUpTimeMeasurer
                // Banks the running segment. Example: started at 1000, now 2500, 500 already
                // banked, so elapsedMillis becomes 2000, and timing stops until PLAYING_SOUND
                // restarts it. check throws IllegalStateException if the clock reads earlier than
                // the start.
                if (!timer.isDelayElapsed && timer.lastTickMillis != null) {
                    val elapsed = timer.elapsedMillis
                    val now = timer.clock.currentTimeMillis
                    val start = checkNotNull(timer.lastTickMillis)
                    check(now >= start)
                    timer.elapsedMillis = now - start + elapsed
                    timer.lastTickMillis = null
                }
            }

            State.SHOW_HELP_BUTTON -> {
                // Returning from INTERRUPTION straight into SHOW_HELP_BUTTON bounces to
                // PLAYING_SOUND, so sound and the ramp timer restart. The help button then comes
                // back after the remaining ramp.
                if (transition.from == State.INTERRUPTION) {
                    stateMachine.transitionTo(State.PLAYING_SOUND)
                }
            }

            State.TROUBLESHOOT_DIALOG -> {
                // Troubleshooting discards all ramp progress, so the next play waits the full
                // delayMillis.
                soundPlayer.reset()
                enableNextButtonJob?.cancel()
                volumeRampUpTimeMeasurer.lastTickMillis = null
                volumeRampUpTimeMeasurer.elapsedMillis = 0L
                // Invoked directly so the troubleshooting sheet reports a failure reason through
                // the same callback set in onChildFragmentAttached.
                bottomDialogManager.onStateChange?.invoke(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
                // The sheet shows the connectivity area with troubleshooting texts. Its action
                // button dismisses through a throttled click, and a null result from the dismiss
                // action is turned into Unit.
                val binding = bottomDialogManager.createBinding(showConnectivity = true)
                binding.also {
                    it.titleTv.text = bottomDialogManager.activity.getString(R.string.mimi_interruption_troubleshoot_sound_title)
                    it.descriptionTv.text = bottomDialogManager.activity.getString(R.string.mimi_interruption_troubleshoot_sound_message)
                    it.actionBtn.apply {
                        text = context.getString(R.string.mimi_interruption_troubleshoot_sound_action)
                        visibility = View.VISIBLE
                        val dismissAction = AudioAvailabilityDismissAction(bottomDialogManager)
                        with(ViewHelper) {
                            setThrottledClickAction { dismissAction() ?: Unit }
                        }
                    }
                }

                // Dismissing the sheet runs the retry action, which is handed a ResetStateAction
                // built for this step.
                bottomDialogManager.showDialog(
                    dialog = bottomDialogManager.getBottomSheet(),
                    state = PanelType.TROUBLESHOOT,
                    binding = binding,
                    onDismiss = AudioAvailabilityRetryAction(bottomDialogManager, ResetStateAction(this))
                )
                trackTroubleshootUseCase.sendDefaultEvent()
            }
            else -> {
            }
        }
    }

    private suspend fun showHelpButtonAfterDelay() {
        // Runs inside playSoundJob, so cancelling the job during this delay keeps the state from
        // moving.
        delay(rampUpDuration())
        stateMachine.transitionTo(State.SHOW_HELP_BUTTON)
    }

    private suspend fun awaitRampAndUpdateFooter(nextEnabled: Boolean) {
        // After the remaining ramp, shows Header when Next should be enabled and Content when it
        // should not.
        delay(rampUpDuration())
        footerSection.showState(
            if (nextEnabled)
                StepSectionKind.Header
            else
                StepSectionKind.Content
        )
    }

    // <editor-fold desc="Seek bar-related functions">
    fun isVolumeValid(progress: Int): Boolean {
        // Side effect: every validity check stores the checked progress as
        // InterruptionManager.initialVolume, including checks made only for colouring, so the last
        // value checked wins.
        InterruptionManager.initialVolume = progress
        // PTT accepts only the exact half value, for example 8 when the max is 15; MT accepts
        // anything above 0.
        if (isPtt) return progress == fiftyPercentVolume
        return progress > 0
    }

    /**
     * Get the duration to execute the callback.
     */
    fun rampUpDuration() = if (rampMeasureSkipped) {
        0L
    } else {
        val timer = volumeRampUpTimeMeasurer
        // The remaining wait is delayMillis minus banked time, or 0 once the timer reports the
        // delay elapsed; time in a still-running segment is not subtracted.
        if (!timer.isDelayElapsed) timer.delayMillis - timer.elapsedMillis else 0L
    }

    fun setEnableNextButton(isEnabled: Boolean, delayRequired: Boolean) {
        // A newer call always replaces a pending delayed update.
        enableNextButtonJob?.cancel()
        if (delayRequired) {
            // only require the delay on certain triggers
            footerSection.showState(StepSectionKind.Footer)
            enableNextButtonJob = launch {
                // Uses isEnabled as it was at launch. Progress changes during the wait cannot
                // alter it, because the listener skips updates while this job is active.
                awaitRampAndUpdateFooter(isEnabled)
                // Marks the whole ramp as done, so later rampUpDuration calls return 0 and any
                // further help-button or footer wait is immediate.
                volumeRampUpTimeMeasurer.elapsedMillis = volumeRampUpTimeMeasurer.delayMillis
            }
        } else {
            // update immediately
            footerSection.showState(
                if (isEnabled)
                    StepSectionKind.Header
                else
                    StepSectionKind.Content
            )
        }
    }

    fun updateSeekBarColor(seekBar: VolumeAdjustmentSeekBar, isValidValue: Boolean, isSeekBarEnabled: Boolean) {
        val defaultColor = getThemeColor(seekBar.context, R.attr.mimiSecondaryTintColorNormal)
        val disabledColor = getThemeColor(seekBar.context, R.attr.mimiTertiaryTintColorHighlighted)
        val errorColor = getThemeColor(seekBar.context, R.attr.mimiErrorColor)

        // Disabled wins over invalid: a disabled bar at an invalid value shows the disabled
        // colour, not the error colour.
        val newColor = when {
            !isSeekBarEnabled -> disabledColor
            !isValidValue -> errorColor
            else -> defaultColor
        }

        (seekBar.progressDrawable as SegmentedLevelDrawable).activeColor = newColor
    }

    fun setupSeekBar(fragmentState: State, isEnabled: Boolean) {
        // Called from every showStateContent, so the drawable and listener are replaced on each
        // transition.
        val seekBar = contentSection.binding.tertiaryView as VolumeAdjustmentSeekBar
        seekBar.isEnabled = isEnabled

        // For PTT the first value is the half value as a fraction of the maximum (8 / 15 ≈ 0.533
        // when the max is 15, exactly 0.5 when it is 16), and the second is the
        // mimi_original_position_circle_size dimension; MT passes zeros for both.
        val (labels, tickIndexInPercentage) = if (isPtt) {
            val percentage = (fiftyPercentVolume.toFloat() / maxVolume)
            val thumbSize = seekBar.context.resources.getDimension(R.dimen.mimi_original_position_circle_size)
            log.d { "maxVolume $maxVolume" }
            log.d { "fiftyPercentVolume $fiftyPercentVolume" }
            log.d { "fiftyPercentVolume float ${fiftyPercentVolume.toFloat()}" }
            Pair(percentage, thumbSize)
        } else {
            Pair(0f, 0f)
        }

        val mainColor = getThemeColor(seekBar.context, R.attr.mimiSecondaryTintColorNormal)
        val secondaryColor = getThemeColor(seekBar.context, R.attr.mimiTertiaryTintColorNormal)
        val dashThickness = seekBar.context.resources.getDimension(R.dimen.mimi_dash_thickness)
        val seekBarHeight = seekBar.context.resources.getDimension(R.dimen.mimi_seekbar_height)
        val seekBarThumbSize = seekBar.context.resources.getDimension(R.dimen.mimi_seekbar_thumb_size)
        // 0x80 sets alpha to 128 of 255, about half opacity.
        val seekBarPrimaryTintColor = ColorUtils.setAlphaComponent(getThemeColor(seekBar.context, R.attr.mimiPrimaryTintColorNormal), 0x80)

        val segmentedLevelDrawable = SegmentedLevelDrawable(
            mainColor, secondaryColor, dashThickness,
            seekBarHeight, seekBarThumbSize, labels, seekBarPrimaryTintColor, tickIndexInPercentage
        )

        seekBar.progressDrawable = segmentedLevelDrawable
        updateSeekBarColor(seekBar, isVolumeValid(seekBar.progress), seekBar.isEnabled)
        seekBar.applyThemeThumbColors(isVolumeValid(seekBar.progress))

        updateButtonVisibility(seekBar.progress)
        // A delayed update is requested only in MT while in PLAYING_SOUND, the state in which the
        // ramp is being timed.
        setEnableNextButton(isNextEnabled(fragmentState, seekBar.progress), delayRequired = (testType == TestType.MT && fragmentState == State.PLAYING_SOUND))

        seekBar.setOnSeekBarChangeListener(
            SeekBarListener { progress, _ ->
                enableNextButtonJob.run {
                    // Updates immediately only when no delayed update is pending, meaning the job
                    // is null or no longer active; otherwise the pending job decides the footer.
                    if (this?.isActive != true) {
                        setEnableNextButton(isNextEnabled(fragmentState, progress), false)
                    }
                }

                updateSeekBarColor(seekBar, isVolumeValid(progress), seekBar.isEnabled)
                seekBar.applyThemeThumbColors(isVolumeValid(progress))
                updateButtonVisibility(progress)
            }
        )
    }

    fun isNextEnabled(fragmentState: State, progress: Int): Boolean {
        val isValid = isVolumeValid(progress)
        return when (testType) {
            // MT also requires the sound to have been played: progress 10 gives false in INITIAL
            // and true in PLAYING_SOUND.
            TestType.MT -> (fragmentState == State.PLAYING_SOUND || fragmentState == State.SHOW_HELP_BUTTON) && isValid
            else -> isValid
        }
    }

    fun updateButtonVisibility(progress: Int) {
        if (testType == TestType.PTT) {
            // A one-value range is equality with the half value. At exactly half, the secondary
            // view replaces the primary one; anywhere else the primary view returns. MT leaves
            // both untouched.
            if (progress in fiftyPercentVolume..fiftyPercentVolume) {
                contentSection.binding.primaryView.visibility = View.INVISIBLE
                contentSection.binding.secondaryView.visibility = View.VISIBLE
            } else {
                contentSection.binding.primaryView.visibility = View.VISIBLE
                contentSection.binding.secondaryView.visibility = View.INVISIBLE
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Step/UI-related functions">
    fun showStateContent(
        fragmentState: State
    ) {

        // Other test types render nothing.
        when (testType) {
            TestType.MT -> {
                // Play is enabled only before sound starts, and help is visible only in
                // SHOW_HELP_BUTTON.
                val isIdle = fragmentState == State.INITIAL
                val shouldShowHelpButton = fragmentState == State.SHOW_HELP_BUTTON
                val setupVolumeAdjustmentData = SetupVolumeAdjustmentData(
                    isVolumeAdjustActionButtonEnabled = isIdle,
                    volumeAdjustButtonText = context.getString(R.string.mimi_flow_setup_volumeadjustment_action_play),
                    isHelpButtonVisible = shouldShowHelpButton
                )
                contentSection.setupViews(
                    setupVolumeAdjustmentData,
                    this::showTroubleShootingDialogClicked,
                    this::playSoundButtonClicked,
                    testType = testType
                )
                // isPtt is false in this branch, so the bar is enabled in every state except
                // INITIAL.
                setupSeekBar(fragmentState, isEnabled = isPtt || fragmentState != State.INITIAL)
            }

            TestType.PTT -> {
                // The set-volume button is enabled only in INITIAL, and the bar is given the half
                // value; isPtt keeps the bar enabled in every state.
                val isSetVolumeByButtonEnabled = fragmentState == State.INITIAL
                val setupVolumeAdjustmentData = SetupVolumeAdjustmentData(
                    isVolumeAdjustActionButtonEnabled = isSetVolumeByButtonEnabled,
                    volumeAdjustButtonText = context.getString(R.string.mimi_flow_setup_volume_adjustment_button_label),
                    volumeSeekbarValue = fiftyPercentVolume
                )
                contentSection.setupViews(
                    setupVolumeAdjustmentData,
                    this::showTroubleShootingDialogClicked,
                    this::setVolumeButtonClicked,
                    testType = testType
                )
                setupSeekBar(fragmentState, isEnabled = isPtt || fragmentState != State.INITIAL)
            }

            else -> {}
        }
    }

    private fun showTroubleShootingDialogClicked() {
        // The transitions declared in attachFooter allow this move from SHOW_HELP_BUTTON and from
        // INTERRUPTION.
        stateMachine.transitionTo(State.TROUBLESHOOT_DIALOG)
    }

    private fun playSoundButtonClicked() {
        // The transitions declared in attachFooter allow this move from INITIAL, SHOW_HELP_BUTTON
        // and INTERRUPTION.
        stateMachine.transitionTo(State.PLAYING_SOUND)
    }

    private fun setVolumeButtonClicked() {
        stateMachine.transitionTo(State.VOLUME_SET_50_PERCENT)
    }
    // </editor-fold>
}
