package interruption

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.MediaVolumeObserver
import app.dialog.DialogHelper
import app.beltatro.AmbientMonitor
import app.beltatro.BeltaTroController
import app.beltatro.BeltaTroView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.feedback.getThemeColor
import app.ui.feedback.ViewHelper
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import testflow.InterruptionReason

/**
 * Manages interruptions for the test flow.
 *
 * Interruptions are things like disconnected headphones, lowered volume,
 * and loud ambient environments.
 */
internal class InterruptionManager(
    /**
     * Lifecycle owner that will outlive this InterruptionManager.
     */
    private val lifecycleOwner: LifecycleOwner,

    /**
     * A view that will generate and render all of the dialogs for the interruption manager.
     */
    private val view: BottomDialogManager,

    /**
     * An interface for the InterruptionManager to talk to the SDK.
     */
    private val ambientDeps: AmbientMonitor,

    /**
     * Configuration for the InterruptionManager.
     * This specifies which kinds of interruptions it should check for.
     */
    private val config: InterruptionManager.Config = InterruptionManager.Config(
        enableConnectivity = true,
        enableVolume = true
    ),

    /**
     * Data provided by the SDK to the InterruptionManager.
     */
    internal val interruptionData: InterruptionData = InterruptionData(),

    /**
     * Listener for state changes to the InterruptionManager.
     */
    private val listener: InterruptionManager.InterruptionListener? = null
) {
    /**
     * Generic listener for starting and finishing the interruptions flow. Implement it if
     * you need to perform actions before or after flow execution. For example, update
     * the UI before/after an interruption lifecycle's execution.
     */
    internal interface InterruptionListener {
        fun onStarted()
        fun onFinished()
    }

    /**
     * Configuration for the InterruptionManager.
     * This specifies which kinds of interruptions it should check for.
     */
    internal data class Config(
        val enableConnectivity: Boolean = false,
        val enableVolume: Boolean = false,
        val enableLoudness: Boolean = false
    ) {
        /**
         * Enables connectivity and volume interruptions; loudness is enabled as given.
         */
        constructor(
            enableLoudness: Boolean
        ) : this(
            enableConnectivity = true,
            enableVolume = true,
            enableLoudness = enableLoudness
        )
    }

    /**
     * initialVolume lives in the companion object, so every InterruptionManager in the process
     * shares it and only the first start sets it. Later managers compare against that same
     * baseline, and stop never resets it.
     */
    companion object {
        /**
         * Initial volume when starting the test.
         * This is set to impossible value to force it to get set from current volume.
         * Use [getCurrentVolume] to get real value.
         */
        internal var initialVolume = -1
    }

    /**
     * Represents dismissing of interruptions.
     */
    private var dismissJob: Job? = null

    /**
     * Keeps track of the interruptions that have not yet alerted the user.
     * Note that these are kept in the order they were received.
     */
    internal val interruptions = LinkedHashSet<AlertType>()

    /**
     * Keeps track of whether or not we're currently alerting the user.
     */
    private var inInterruption = false

    /**
     * Prevents any more actions related to interruptions from executing if true.
     */
    private var queuePaused = false

    /**
     * Begins monitoring for interruptions.
     */
    @JvmSynthetic
    internal fun start(context: Context) {
        if (initialVolume == -1) {
            initialVolume = getCurrentVolume(context)
        }
        // Unlike initialVolume, the maximum is read again on every start.
        maxVolume = getMaxVolume(context)

        if (config.enableVolume) startVolumeMonitor(context)
        if (config.enableConnectivity) startConnectivityMonitor(context)
        if (config.enableLoudness) startLoudnessMonitor(context)
    }

    /**
     * Pauses the InterruptionManager.
     */
    @JvmSynthetic
    internal fun pause() {
        log.v { "pause queuePaused=$queuePaused" }
        // Repeated pause calls do nothing. Cancelling the dismiss keeps the current UI up until
        // resume decides again.
        if (!queuePaused) {
            queuePaused = true
            loudnessMonitor?.stopMonitoring()
            cancelDismissJob()
        }
    }

    /**
     * Resumes the InterruptionManager.
     */
    @JvmSynthetic
    internal fun resume() {
        log.v { "resume queuePaused=$queuePaused inInterruption=$inInterruption" }
        if (queuePaused) {
            queuePaused = false
            // loudnessMonitor stays null unless loudness is enabled, so this does nothing then.
            refreshLoudnessMonitor()
            // This asks the observer to report the volume again, so a change made while paused
            // adds or clears the VOLUME alert.
            if (config.enableVolume) volumeObserver.notifyVolumeChanged()
            // This shows the latest queued alert. If the queue emptied while paused during an
            // active interruption, it schedules the dismiss instead.
            handleNextInterruptionOrFinish()
        }
    }

    /**
     * Stops monitoring for interruptions and dismisses the interruption dialog.
     */
    @JvmSynthetic
    internal fun stop(context: Context) {
        log.v {
            "stop queuePaused=$queuePaused " +
                "inInterruption=$inInterruption"
        }
        stopLoudnessMonitor()
        stopConnectivityMonitor(context)
        stopVolumeMonitor(context)
        // This clears all state without calling onFinished; initialVolume keeps its value for the
        // next start.
        view.getBottomSheet().dismiss()
        queuePaused = false
        inInterruption = false
        interruptions.clear()
    }

    /**
     * Adds an interruption and handles the latest one if it was not queued yet.
     *
     * @param type The type of interruption to add.
     */
    internal fun addInterruption(type: AlertType) {
        log.v { "addInterruption $type" }
        // LinkedHashSet.add returns false for a type that is already queued. A repeated alert is
        // then neither shown again nor moved to the end, and it keeps its original position.
        if (interruptions.add(type)) {
            handleLatestInterruption()
        }
    }

    /**
     * Removes an interruption.
     *
     * If it was the latest interruption, the next one is handled or the flow is finished.
     *
     * @param type The type of interruption to remove.
     */
    internal fun removeInterruption(type: AlertType) {
        log.v { "removeInterruption $type" }
        // This must be read before the removal, because afterwards lastOrNull returns the next
        // entry. Only removing the alert on screen moves the UI on; removing one that is still
        // waiting just drops it from the queue.
        val isLatest = interruptions.lastOrNull() == type
        interruptions.remove(type)
        if (isLatest) {
            handleNextInterruptionOrFinish()
        }
    }

    /**
     * Begins to display the latest interruption to the user.
     */
    private fun handleLatestInterruption() {
        log.v {
            "handleLatestInterruption queuePaused=$queuePaused " +
                "inInterruption=$inInterruption " +
                "|interruptions|=${interruptions.size}"
        }
        // While paused, alerts are still queued but not shown; resume displays the latest of them.
        if (queuePaused) return
        if (interruptions.isEmpty()) return
        // onStarted fires once per run of alerts and is paired with onFinished in the dismiss job.
        if (!inInterruption) {
            inInterruption = true
            listener?.onStarted()
        } else {
            // A newer alert that arrives while the UI is up cancels any pending success dismiss,
            // so that dismiss cannot close the dialog about to be shown.
            cancelDismissJob()
        }

        // The most recently added alert is the one shown. Older ones wait underneath and reappear
        // as newer ones are removed.
        val interruption = interruptions.last()
        log.v { "handleInterruption $interruption" }

        when (interruption) {
            AlertType.CONNECTIVITY -> {
                val wirelessConnectivity = interruptionData.wirelessConnectivity
                val binding = view.createBinding(true)
                binding.titleTv.text =
                    view.activity.getString(R.string.mimi_interruption_headphones_connection_title_disconnected)
                binding.titleTv.setTextColor(getThemeColor(view.activity, R.attr.mimiErrorColor))
                binding.descriptionTv.text =
                    view.activity.getString(R.string.mimi_interruption_headphones_connection_message_disconnected)
                // The Bluetooth troubleshoot button is offered only for wireless headphones.
                if (wirelessConnectivity) {
                    val button = binding.actionBtn
                    button.text = button.context
                        .getString(R.string.mimi_interruption_troubleshoot_bluetooth_connection_title)
                    button.visibility = View.VISIBLE
                    with(ViewHelper) { button.setThrottledClickAction(BluetoothTroubleshootAction(view)) }
                }
                view.showExitOption(binding, InterruptionReason.HEADPHONE_DISCONNECTION_INTERRUPTION)
                view.showDialog(view.getBottomSheet(), PanelType.CONNECTIVITY, binding)
            }
            AlertType.VOLUME -> {
                // This is the fraction of the full range the volume started at. For example,
                // initialVolume 6 with maxVolume 15 gives 0.4.
                val volumeLevel = initialVolume.toFloat() / maxVolume
                val binding = view.createBinding(false)
                binding.titleTv.text =
                    view.activity.getString(R.string.mimi_interruption_volume_adjust_title_changed)
                binding.titleTv.setTextColor(getThemeColor(view.activity, R.attr.mimiErrorColor))
                binding.descriptionTv.text =
                    view.activity.getString(R.string.mimi_interruption_volume_adjust_message_changed)
                binding.volumeSeekbar.progressDrawable = view.createSeekBarDrawable(volumeLevel)
                val button = binding.actionBtn
                // The action button is only shown together with the volume seekbar.
                button.visibility =
                    if (binding.volumeSeekbar.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                button.text = view.getLocalizedString(R.string.mimi_interruption_volume_adjust_action)
                with(ViewHelper) { button.setThrottledClickAction(SetHalfVolumeAction(binding)) }
                view.showDialog(view.getBottomSheet(), PanelType.VOLUME, binding)
            }
            AlertType.MIC_IN_USE -> {
                val onMicInUse = MicInUseAction(this)
                view.onStateChange?.invoke(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
                // Any previous alert dialog is dismissed first, so only one is on screen.
                view.alertDialog?.dismiss()
                val alertDialog = DialogHelper.showDialog(
                    view.activity,
                    R.string.mimi_interruption_microphone_in_use_title,
                    R.string.mimi_interruption_microphone_in_use_desc,
                    R.string.mimi_flow_complete_failure_action_exit,
                    AudioAvailabilityAction(view, onMicInUse),
                    AudioAvailabilityContinueAction(onMicInUse, view),
                    R.string.mimi_generic_action_retry
                )
                view.alertDialog = alertDialog
                alertDialog.show()
            }
            AlertType.LOUDNESS -> {
                // Below API 23, or without a monitor, no dialog is shown for this entry while it
                // stays queued as the latest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val monitor = loudnessMonitor
                    if (monitor != null) {
                        val meterView = BeltaTroView(
                            view.activity,
                            lifecycleOwner,
                            monitor,
                            interruptionData.loudnessLimit,
                            loudnessListener
                        )
                        meterView.controller.loudnessLive.observe(
                            meterView.lifecycleOwner,
                            meterView.loudnessObserver
                        )
                        meterView.controller.instantRating.observe(
                            meterView.lifecycleOwner,
                            meterView.ratingObserver
                        )
                        // averageRating may be null, in which case no average observer is
                        // attached.
                        meterView.controller.averageRating?.observe(
                            meterView.lifecycleOwner,
                            meterView.averageObserver
                        )
                        val dialog = view.successSheet.value
                        // The meter sheet opens fully expanded.
                        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
                        view.showDialog(
                            dialog,
                            PanelType.ENVIRONMENT_METER,
                            meterView.binding,
                            StopReference(meterView)
                        )
                    }
                }
            }
            AlertType.LOUDNESS_DISABLE -> {
                val onContinue = LoudnessDisableAction(this)
                view.onStateChange?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
                val binding = view.createBinding(true)
                binding.titleTv.text =
                    view.activity.getString(R.string.mimi_interruption_ambient_noise_title_loud)
                binding.descriptionTv.text =
                    view.activity.getString(R.string.mimi_flow_setup_environment_alert_level_loud_message)
                binding.connectivitySection.setImageResource(R.drawable.mimi_ic_circle_microphone)
                val exitButton = binding.actionBtn
                exitButton.text = exitButton.context
                    .getString(R.string.mimi_interruption_ambient_noise_troubleshoot_action_exit)
                exitButton.visibility = View.VISIBLE
                with(ViewHelper) { exitButton.setThrottledClickAction(AmbientNoiseExitAction(view)) }
                val continueButton = binding.secondaryActionBtn
                continueButton.text =
                    view.activity.getString(R.string.mimi_flow_setup_environment_alert_level_loud_action_continue)
                continueButton.setTextColor(
                    getThemeColor(view.activity, R.attr.mimiSecondaryTextColorNormal)
                )
                continueButton.visibility = View.VISIBLE
                with(ViewHelper) { continueButton.setThrottledClickAction(AmbientNoiseConfirmationAction(view, onContinue)) }
                view.showDialog(view.getBottomSheet(), PanelType.LOUDNESS, binding)
            }
            else -> {
                // Ignore all other alerts.
            }
        }
    }

    /**
     * Handles the next interruption in a queue. If there are no interruptions, the interruption UI is dismissed.
     */
    private fun handleNextInterruptionOrFinish() {
        log.v {
            "handleNextInterruptionOrFinish queuePaused=$queuePaused " +
                "inInterruption=$inInterruption |interruptions|=${interruptions.size}"
        }
        if (interruptions.isNotEmpty()) {
            handleLatestInterruption()
        } else {
            log.v {
                "finish queuePaused=$queuePaused " +
                    "inInterruption=$inInterruption " +
                    "|interruptions|=${interruptions.size}"
            }
            // Only finish when not paused, still in an interruption and nothing is queued.
            if (!queuePaused && inInterruption && interruptions.isEmpty()) {
                // inInterruption is cleared only at the end of this job. If the job is cancelled
                // before then, by pause or by a new alert, the run still counts as active and
                // onStarted is not called again.
                dismissJob = lifecycleOwner.lifecycleScope.launch {
                    view.dismissWithSuccess()
                    listener?.onFinished()
                    inInterruption = false
                    dismissJob = null
                }
            }
        }
    }

    /**
     * Cancels the pending job that dismisses the interruption UI.
     */
    private fun cancelDismissJob() {
        log.v { "cancelDismissWithSuccessJob: $dismissJob" }
        dismissJob?.cancel()
        dismissJob = null
    }

    private fun startConnectivityMonitor(context: Context) {
        // Wireless Connectivity monitor.
        headsetConnectivityObserver.start(
            context,
            wirelessListener,
            interruptionData.onWirelessConnected
        )
    }

    private fun stopConnectivityMonitor(context: Context) {
        headsetConnectivityObserver.stop(context)
    }

    private fun startVolumeMonitor(context: Context) {
        // Volume changes monitor.
        volumeObserver.start(context, ::onMediaVolumeChanged)
    }

    /**
     * Adds or removes the volume interruption depending on whether the volume differs from the initial one.
     */
    private fun onMediaVolumeChanged(currentVolume: Int, streamMaxVolume: Int) {
        // Volume changes are ignored while a connectivity alert is queued, so a VOLUME alert is
        // neither added nor cleared until that alert is removed.
        if (interruptions.contains(AlertType.CONNECTIVITY).not()) {
            // Any difference from the baseline, louder or quieter, raises the alert; only the
            // exact initial value clears it.
            if (currentVolume != initialVolume) {
                addInterruption(AlertType.VOLUME)
            } else {
                removeInterruption(AlertType.VOLUME)
            }
        }
    }

    private fun stopVolumeMonitor(context: Context) {
        context.contentResolver.unregisterContentObserver(volumeObserver.volumeObserver)
        volumeObserver.volumeCallback = null
    }

    private fun startLoudnessMonitor(context: Context) {
        loudnessMonitor = BeltaTroController(
            context,
            ambientMonitor = ambientDeps
        )

        // Only monitor if we are within the appropriate range to ask for loudness.
        if (interruptionData.loudnessLimit != AmbientLoudnessRating.LOUD &&
            interruptionData.loudnessEventCount <= 2
        ) {
            loudnessMonitor?.averageRating?.observe(
                lifecycleOwner,
                loudnessObserver
            )
        }

        refreshLoudnessMonitor()
    }

    internal fun refreshLoudnessMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            loudnessMonitor?.startMonitor()

            // An UnsupportedOperationException from startMonitoring is taken to mean the
            // microphone is busy. It queues MIC_IN_USE instead of failing start or resume.
            try {
                loudnessMonitor?.startMonitoring(refresh = true)
            } catch (e: UnsupportedOperationException) {
                log.d { e.message }
                addInterruption(AlertType.MIC_IN_USE)
            }
        }
    }

    private fun stopLoudnessMonitor() {
        val monitor = loudnessMonitor
        // Teardown runs only for a started monitor and clears the flag, so a second stop does
        // nothing.
        if (monitor?.monitorStarted == true) {
            monitor.stopMonitoring()
            monitor.ambientMonitor.stop()
            monitor.ambientMonitor.teardown()
            monitor.monitorStarted = false
        }
    }

    private val log by Log

    /**
     * Get the current volume of the device.
     */
    private fun getCurrentVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the media stream is tracked, and its value never exceeds getStreamMaxVolume.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Get the max volume of the device.
     */
    private fun getMaxVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * An object that monitors headphone connectivity.
     */
    private val headsetConnectivityObserver = HeadsetConnectivityObserver()

    /**
     * An object that monitors media volume changes.
     */
    private val volumeObserver = MediaVolumeObserver()

    /**
     * A mechanism to check if the device is monitoring ambient sound.
     */
    internal var loudnessMonitor: BeltaTroController? = null

    /**
     * Maximum allowed volume for the device.
     */
    private var maxVolume = -1

    /**
     * Listens to the environment meter to find out if user wants to continue with loud ambience or not.
     */
    private val loudnessListener: BeltaTroView.ViewListener =
        object : BeltaTroView.ViewListener {
            // LOUDNESS_DISABLE is added before LOUDNESS is removed so that it is already the
            // latest entry. The removal then no longer triggers handleNextInterruptionOrFinish, so
            // no dismiss starts between the two dialogs. Swapping the calls would start a finish
            // whenever LOUDNESS was the only queued alert.
            override fun onConfirm() {
                addInterruption(AlertType.LOUDNESS_DISABLE)
                removeInterruption(AlertType.LOUDNESS)
            }

            override fun onCancel() {
                removeInterruption(AlertType.LOUDNESS)
            }
        }

    /**
     * Listens to device connectivity changes.
     */
    private val wirelessListener = WirelessConnectionCallback(this)

    /**
     * Object is used to handle when ambient loudness changes.
     */
    internal val loudnessObserver: Observer<AmbientLoudnessRating> = Observer { rating ->
        // A null rating counts as 0. Only values strictly above the limit are loud; an equal value
        // clears the alert. While any interruption is pending, a loud reading neither raises the
        // count nor clears anything.
        val level = rating?.value ?: 0
        if (level > interruptionData.loudnessLimit.value && interruptions.isEmpty()) {
            interruptionData.loudnessEventCount++
            // Counts 1 and 2 show LOUDNESS and count 3 shows LOUDNESS_DISABLE. From 4 on no alert
            // is added and this observer stops listening.
            when {
                interruptionData.loudnessEventCount <= 2 -> addInterruption(AlertType.LOUDNESS)
                interruptionData.loudnessEventCount == 3 -> addInterruption(AlertType.LOUDNESS_DISABLE)
                else -> loudnessMonitor?.averageRating?.removeObserver(loudnessObserver)
            }
        } else if (level <= interruptionData.loudnessLimit.value) {
            removeInterruption(AlertType.LOUDNESS)
        }
    }
}
