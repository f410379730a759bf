package io.mimi.hte

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Stand-in for the hearing-test engine's native library binding (HTENativeWrapper over the
 * engine's JNI library, which is not available here). A plain engine: it keeps the state the app
 * sets and reads back and reports status changes to the registered listener. It plays no sound.
 * The tone scripts (MT, PTT and their practice runs) run a tracking staircase on the main looper:
 * every tick the tone's level falls while the user responds (holds the button) and rises while not;
 * each change of the response is a reversal, a response shorter than [MIN_RESPONSE_TICKS] is too
 * fast and no reversal; after [REVERSALS_PER_FREQUENCY] reversals the frequency's threshold is
 * the mean of its last four reversal levels and the next frequency starts; after the last one the
 * test is FINISHED and the thresholds are the measurements. No response change for
 * [SOFT_INACTIVITY_TICKS] ticks is soft inactivity, for [HARD_INACTIVITY_TICKS] hard inactivity
 * (the test stops). The adjustment scripts (volume, tone/noise) run until they are stopped and
 * measure nothing. While it monitors, the ambient monitor reads the microphone: the loudness level
 * is the RMS of a tenth of a second in dB, full scale at [FULL_SCALE_DB], rated quiet below
 * [QUIET_BELOW_DB], ok below [OK_BELOW_DB], else loud.
 */
class HTENativeWrapper {

    interface StatusChangedListener {
        fun onEngineStatusChanged(engineId: Int)
        fun onTestStatusChanged(testId: Int)
    }

    companion object {
        /** Progress before a test has started. */
        const val INITIAL_PROGRESS_VALUE = -1.0f
        const val TICK_MS = 250L
        const val START_LEVEL = 40.0
        const val LEVEL_STEP = 2.5
        const val MIN_LEVEL = -10.0
        const val MAX_LEVEL = 90.0
        const val REVERSALS_PER_FREQUENCY = 6
        const val PRACTICE_REVERSALS = 4
        const val MIN_RESPONSE_TICKS = 2
        const val SOFT_INACTIVITY_TICKS = 60
        const val HARD_INACTIVITY_TICKS = 120
        val TEST_FREQUENCIES = listOf(500, 1000, 2000, 4000, 8000)
        val PRACTICE_FREQUENCIES = listOf(1000)
        const val FULL_SCALE_DB = 100.0
        const val QUIET_BELOW_DB = 45.0f
        const val OK_BELOW_DB = 60.0f
    }

    var listener: StatusChangedListener? = null
    private var callbacksRegistered = false
    private var engineCreated = false
    private var monitorCreated = false
    private var interactionMode = 0
    private var responding = false
    private var recordingDeviceId: Int? = null

    var sampleRate: Double = 0.0
        private set
    var testStatus: Int = TestStatusType.UNKNOWN.value
        private set
    var progress: Float = INITIAL_PROGRESS_VALUE
        private set
    private var microphone: AudioRecord? = null
    private var monitorSampleRate = 0
    val loudnessLevel: Float
        get() {
            val samples = ShortArray(monitorSampleRate / 10)
            val read = microphone?.read(samples, 0, samples.size) ?: 0
            if (read <= 0) return 0.0f
            val rms = sqrt(samples.take(read).sumOf { it.toDouble() * it } / read)
            return (FULL_SCALE_DB + 20 * log10(rms / Short.MAX_VALUE)).coerceAtLeast(0.0).toFloat()
        }
    val loudnessRating: Int
        get() = loudnessLevel.let { if (it < QUIET_BELOW_DB) 0 else if (it < OK_BELOW_DB) 1 else 2 }
    var isMonitoring: Boolean = false
        private set
    var isRecording: Boolean = false
        private set
    var measurementsAsJsonString: String = "{}"
        private set
    var reports: String? = null
        private set
    val version: String = "stand-in"

    private var script: TestScriptType? = null
    private var ear: EarSideType = EarSideType.BOTH
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val tick = Runnable { onTick() }
    private var frequencyIndex = 0
    private var level = START_LEVEL
    private val reversals = ArrayList<Double>()
    private val thresholds = JSONArray()
    private var respondingTicks = 0
    private var ticksSinceResponse = 0

    private val frequencies: List<Int>
        get() = if (script == TestScriptType.MT_PRACTICE || script == TestScriptType.PTT_PRACTICE) PRACTICE_FREQUENCIES else TEST_FREQUENCIES
    private val reversalsNeeded: Int
        get() = if (frequencies === PRACTICE_FREQUENCIES) PRACTICE_REVERSALS else REVERSALS_PER_FREQUENCY
    private val isToneScript: Boolean
        get() = script != null && script != TestScriptType.VOLUME_ADJUST && script != TestScriptType.TONE_NOISE_ADJUST

    fun createEngine(sampleRate: Int, bufferFrameSize: Int) {
        this.sampleRate = sampleRate.toDouble()
        engineCreated = true
        setEngineStatus(EngineStatusType.READY)
    }

    fun registerCallbackAsStatusChangedListener() {
        callbacksRegistered = true
    }

    fun init(earSide: Int, maxDurationSeconds: Int, testScript: Int, sampleRate: Int): Boolean {
        if (!engineCreated) return false
        this.sampleRate = sampleRate.toDouble()
        script = TestScriptType.values().firstOrNull { it.value == testScript }
        ear = EarSideType.values().firstOrNull { it.value == earSide } ?: EarSideType.BOTH
        reset()
        return true
    }

    fun setInteractionMode(mode: Int) {
        interactionMode = mode
    }

    fun setIsResponding(isResponding: Boolean) {
        if (isResponding == responding) return
        val running = testStatus == TestStatusType.RUNNING.value || testStatus == TestStatusType.INACTIVE_SOFT.value
        val shortResponse = !isResponding && respondingTicks < MIN_RESPONSE_TICKS
        responding = isResponding
        if (!running || !isToneScript) return
        ticksSinceResponse = 0
        respondingTicks = 0
        if (shortResponse) {
            setTestStatus(TestStatusType.TOO_FAST)
        } else {
            reversals.add(level)
        }
        // A response after a prompt or a too fast one goes on running.
        if (testStatus != TestStatusType.RUNNING.value) setTestStatus(TestStatusType.RUNNING)
        if (reversals.size >= reversalsNeeded) nextFrequency()
    }

    fun start(): Boolean {
        if (testStatus != TestStatusType.READY.value && testStatus != TestStatusType.STOPPED.value) return false
        if (progress == INITIAL_PROGRESS_VALUE) progress = 0.0f
        ticksSinceResponse = 0
        setTestStatus(TestStatusType.RUNNING)
        if (isToneScript) handler.postDelayed(tick, TICK_MS)
        return true
    }

    fun stop() {
        handler.removeCallbacks(tick)
        if (testStatus == TestStatusType.RUNNING.value || testStatus == TestStatusType.INACTIVE_SOFT.value) {
            setTestStatus(TestStatusType.STOPPED)
        }
    }

    fun reset() {
        handler.removeCallbacks(tick)
        progress = INITIAL_PROGRESS_VALUE
        measurementsAsJsonString = "{}"
        frequencyIndex = 0
        level = START_LEVEL
        reversals.clear()
        for (i in thresholds.length() - 1 downTo 0) thresholds.remove(i)
        responding = false
        respondingTicks = 0
        ticksSinceResponse = 0
        setTestStatus(TestStatusType.READY)
    }

    private fun onTick() {
        if (testStatus != TestStatusType.RUNNING.value && testStatus != TestStatusType.INACTIVE_SOFT.value) return
        // Heard tones get softer, unheard ones louder.
        level = (if (responding) level - LEVEL_STEP else level + LEVEL_STEP).coerceIn(MIN_LEVEL, MAX_LEVEL)
        if (responding) respondingTicks++
        ticksSinceResponse++
        when (ticksSinceResponse) {
            SOFT_INACTIVITY_TICKS -> setTestStatus(TestStatusType.INACTIVE_SOFT)
            HARD_INACTIVITY_TICKS -> {
                setTestStatus(TestStatusType.INACTIVE_HARD)
                return
            }
        }
        handler.postDelayed(tick, TICK_MS)
    }

    private fun nextFrequency() {
        val last = reversals.takeLast(4)
        thresholds.put(JSONObject().put("frequency", frequencies[frequencyIndex]).put("level", last.sum() / last.size))
        reversals.clear()
        level = START_LEVEL
        frequencyIndex++
        progress = frequencyIndex.toFloat() / frequencies.size
        if (frequencyIndex < frequencies.size) return
        handler.removeCallbacks(tick)
        val type = if (script == TestScriptType.PTT || script == TestScriptType.PTT_PRACTICE) "ptt" else "mt"
        measurementsAsJsonString = JSONObject()
            .put("type", type)
            .put("ear", ear.name.lowercase())
            .put("thresholds", thresholds)
            .toString()
        setTestStatus(TestStatusType.FINISHED)
    }

    fun shutdownEngine() {
        engineCreated = false
        callbacksRegistered = false
        setEngineStatus(EngineStatusType.STOPPED)
    }

    fun createAmbientMonitor(sampleRate: Int, bufferFrameSize: Int): Boolean {
        monitorSampleRate = sampleRate
        monitorCreated = true
        return true
    }

    fun setRecordingDeviceId(deviceId: Int) {
        recordingDeviceId = deviceId
    }

    fun startMonitoring() {
        isMonitoring = monitorCreated
        if (isMonitoring && microphone == null) {
            microphone = AudioRecord(MediaRecorder.AudioSource.MIC, monitorSampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, monitorSampleRate / 5).also { it.startRecording() }
        }
    }

    fun stopMonitoring() {
        isMonitoring = false
        microphone?.release()
        microphone = null
    }

    fun startRecording() {
        isRecording = monitorCreated
    }

    fun stopRecording() {
        isRecording = false
    }

    fun tearDownAmbientMonitor() {
        stopMonitoring()
        isRecording = false
        monitorCreated = false
    }

    fun clearReports() {
        reports = null
    }

    private fun setTestStatus(status: TestStatusType) {
        testStatus = status.value
        if (callbacksRegistered) listener?.onTestStatusChanged(status.value)
    }

    private fun setEngineStatus(status: EngineStatusType) {
        if (callbacksRegistered) listener?.onEngineStatusChanged(status.value)
    }
}
