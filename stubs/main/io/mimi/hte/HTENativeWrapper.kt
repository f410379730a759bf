package io.mimi.hte

/**
 * Stand-in for the hearing-test engine's native library binding (HTENativeWrapper over the
 * engine's JNI library, which is not available here). A plain engine: it keeps the state the app
 * sets and reads back, reports status changes to the registered listener, plays no tones and
 * records nothing, so a started test runs until it is stopped and measures nothing.
 */
class HTENativeWrapper {

    interface StatusChangedListener {
        fun onEngineStatusChanged(engineId: Int)
        fun onTestStatusChanged(testId: Int)
    }

    companion object {
        /** Progress before a test has started. */
        const val INITIAL_PROGRESS_VALUE = -1.0f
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
    var loudnessLevel: Float = 0.0f
        private set
    var loudnessRating: Int = 0
        private set
    var isMonitoring: Boolean = false
        private set
    var isRecording: Boolean = false
        private set
    var measurementsAsJsonString: String = "{}"
        private set
    var reports: String? = null
        private set
    val version: String = "stand-in"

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
        progress = INITIAL_PROGRESS_VALUE
        measurementsAsJsonString = "{}"
        setTestStatus(TestStatusType.READY)
        return true
    }

    fun setInteractionMode(mode: Int) {
        interactionMode = mode
    }

    fun setIsResponding(isResponding: Boolean) {
        responding = isResponding
    }

    fun start(): Boolean {
        if (testStatus != TestStatusType.READY.value && testStatus != TestStatusType.STOPPED.value) return false
        progress = 0.0f
        setTestStatus(TestStatusType.RUNNING)
        return true
    }

    fun stop() {
        if (testStatus == TestStatusType.RUNNING.value) setTestStatus(TestStatusType.STOPPED)
    }

    fun reset() {
        progress = INITIAL_PROGRESS_VALUE
        measurementsAsJsonString = "{}"
        setTestStatus(TestStatusType.READY)
    }

    fun shutdownEngine() {
        engineCreated = false
        callbacksRegistered = false
        setEngineStatus(EngineStatusType.STOPPED)
    }

    fun createAmbientMonitor(sampleRate: Int, bufferFrameSize: Int): Boolean {
        monitorCreated = true
        return true
    }

    fun setRecordingDeviceId(deviceId: Int) {
        recordingDeviceId = deviceId
    }

    fun startMonitoring() {
        isMonitoring = monitorCreated
    }

    fun stopMonitoring() {
        isMonitoring = false
    }

    fun startRecording() {
        isRecording = monitorCreated
    }

    fun stopRecording() {
        isRecording = false
    }

    fun tearDownAmbientMonitor() {
        isMonitoring = false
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
