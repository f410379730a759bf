/*
 * Drives an AmbientMonitor and publishes its readings as LiveData for a UI to observe.
 * startMonitor looks up the built-in microphone id and records whether initialize succeeded.
 * startMonitoring first checks with a throwaway AudioRecord that the mic can actually record. It
 * then launches two polling coroutines on the Main dispatcher: one posts loudness and the instant
 * rating every 100 ms, and the other posts the most frequent rating out of ten samples.
 * stopMonitoring stops and releases the monitor only if startMonitor succeeded, and it cancels
 * those coroutines.
 */
package app.beltatro

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.mimi.hte.AmbientLoudnessRating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class BeltaTroController(
    private val context: Context,
    internal val ambientMonitor: AmbientMonitor
) : CoroutineScope {

    /**
     * A SupervisorJob parent means a failure in one polling loop does not cancel the other loop or
     * the scope itself.
     */
    private val mainJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + mainJob
    /**
     * This is set only by startMonitor, and it decides whether stopMonitoring calls stop and
     * release on the monitor.
     */
    internal var monitorStarted = false
    val loudnessLive = MutableLiveData<Float>()
    val instantRating = MutableLiveData<AmbientLoudnessRating>()
    val averageRating = MutableLiveData<AmbientLoudnessRating>()

    fun startMonitor() {
        val id = getBuildInMicIdCompat()
        monitorStarted = ambientMonitor.initialize(context, id)
    }

    /**
     * [refresh] - refresh the ambient monitor once the readings are started
     */
    fun startMonitoring(refresh: Boolean) {
        // Returning early while the monitor is recording keeps a second pair of polling loops from
        // being launched.
        if (ambientMonitor.isRecording) return

        val isMicAvailable = checkMicAvailability()
        if (!isMicAvailable) {
            throw UnsupportedOperationException("Mic is used by another app, could not start the AmbientMonitor")
        }

        // If the monitor is not enabled, nothing is launched and refresh is skipped, without any
        // error.
        if (ambientMonitor.isEnabled()) {
            launch {
                // These loops never end on their own; stopMonitoring cancels them, and each delay
                // is where that cancellation takes effect.
                while (true) {
                    loudnessLive.postValue(ambientMonitor.getLoudnessLevel())
                    instantRating.postValue(ambientMonitor.getRating())
                    delay(100)
                }
            }
            launch {
                while (true) {
                    val average = withContext(this@BeltaTroController.coroutineContext) {
                        val ratings = ArrayList<AmbientLoudnessRating>()
                        repeat(10) {
                            ratings.add(ambientMonitor.getRating())
                            delay(100)
                        }
                        // This takes the mode of the ten samples, so 6 QUIET and 4 LOUD gives
                        // QUIET. On a 5–5 tie, maxByOrNull keeps the first maximum, which is the
                        // rating that appeared first. Each average covers about one second of
                        // samples plus a 100 ms pause.
                        ratings.groupingBy{ it }.eachCount().maxByOrNull { it.value }?.key ?: AmbientLoudnessRating.QUIET
                    }
                    averageRating.postValue(average)
                    delay(100)
                }
            }
            if (refresh) {
                ambientMonitor.refresh()
            }
        }
    }

    /**
     * The mic counts as available only if a 44100 Hz mono recorder initializes, is in the stopped
     * state, and really reaches RECORDSTATE_RECORDING after startRecording.
     */
    private fun checkMicAvailability(): Boolean {
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT, 44100
            )
        } catch (e: IllegalArgumentException) {
            Log.d("HTE", "Could not initialize Audio Record to check for mic availability")
            null
        }
        var isMicAvailable = false
        recorder?.run {
            try {
                if (state == AudioRecord.STATE_INITIALIZED) {
                    isMicAvailable = recordingState == AudioRecord.RECORDSTATE_STOPPED
                    startRecording()

                    // If startRecording returns without entering the recording state, the mic is
                    // reported as unavailable.
                    if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                        stop()
                        isMicAvailable = false
                    }

                    stop()
                    isMicAvailable
                } else {
                    Log.d("HTE", "Could not initialize Audio Record to check for mic availability ")
                }
            } catch (e: IllegalArgumentException) {
                isMicAvailable = false
                Log.d("HTE", "Could not initialize Audio Record to check for mic availability")
            } finally {
                // Releasing in finally frees the probe recorder on every path, so the probe does
                // not keep holding the mic.
                release()
            }
        }
        return isMicAvailable
    }

    fun stopMonitoring() {
        if (monitorStarted) {
            ambientMonitor.stop()
            ambientMonitor.release()
        }
        // Only the children are cancelled, not mainJob, so the scope stays active and
        // startMonitoring can launch new loops later.
        coroutineContext[Job]?.children?.forEach { it.cancel() }
    }

    private fun getBuildInMicIdCompat(): Int? {
        // AudioManager.getDevices needs API 23, so on older versions the monitor is given a null
        // id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val inputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            // A null id is passed if no built-in mic is reported.
            inputDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }?.id
        } else {
            null
        }
    }
}
