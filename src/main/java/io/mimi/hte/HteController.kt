/*
 * A singleton front over HTENativeWrapper that converts raw native integers and strings into enums
 * and JSON. It reads the device's output sample rate and frames per buffer from AudioManager and
 * passes them to the native engine or the ambient monitor. initEngine must run first: it creates
 * the engine, sets itself as the wrapper's listener, registers the callback and initializes with
 * ear side, test script and sample rate, throwing if init fails. Test status changes flow from the
 * native callback through TestStatusType.fromValue to the statusListener lambda, and shutdown
 * stops the engine and drops that lambda. Most other methods forward straight to the wrapper.
 */
package io.mimi.hte

import android.content.Context
import android.media.AudioManager

import org.json.JSONObject

object HteController : HTENativeWrapper.StatusChangedListener {

  // region native callbacks

  override fun onEngineStatusChanged(engineId: Int) {
    // An engine code with no matching EngineStatusType, such as 7, throws here.
    val enumVal = EngineStatusType.values().firstOrNull { it.value == engineId } ?: run {
      throw Exception("Unkown EngineStatusType for: $engineId")
    }
  }

  override fun onTestStatusChanged(testId: Int) {
    // fromValue throws for codes outside 0 to 8, so an unknown test status never reaches the
    // listener; with no listener set, the change is ignored.
    val enumVal = TestStatusType.fromValue(testId)
    statusListener?.invoke(enumVal)
  }

  // endregion

  fun getAmbientLoudnessRating(): AmbientLoudnessRating =
    nativeWrapper.loudnessRating.let { value ->
      AmbientLoudnessRating.values().firstOrNull { it.value == value } ?: throw Exception(
        "Unknown AmbientLoudnessRating for: $value"
      )
    }

  // region HTENativeWrapper api calls

  fun getMeasurementsJson(): JSONObject {
    // A malformed native string makes the JSONObject constructor throw JSONException.
    return JSONObject(nativeWrapper.measurementsAsJsonString)
  }

  fun setInteractionMode(interactionMode: RawValueProvider) {
    nativeWrapper.setInteractionMode(interactionMode.rawValue())
  }

  fun getAudioOutputConfig(context: Context): Pair<Int, Int> {
    // getProperty returns strings, so each is parsed with toInt; for example "48000" and "192"
    // become Pair(48000, 192), which is sample rate first, then frames per buffer.
    val audioService = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    return arrayOf(
      AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE,
      AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER
    ).map { audioService.getProperty(it).toInt() }.let { nativeConfig ->
      Pair(nativeConfig[0], nativeConfig[1])
    }
  }

  fun getReportsJson(): JSONObject? {
    // A null or empty report string yields null instead of a parse error.
    return if (nativeWrapper.reports.isNullOrEmpty()) null else JSONObject(nativeWrapper.reports)
  }

  fun createAmbientMonitor(context: Context, audioInputDeviceId: Int?): Boolean {
    // The monitor uses the same output configuration as the engine, and the recording device is
    // set only after creation succeeds; a null id skips that call.
    val (sampleRate, bufferFrameSize) = getAudioOutputConfig(context)

    val success = nativeWrapper.createAmbientMonitor(sampleRate, bufferFrameSize)
    if (success) {
      audioInputDeviceId?.let { deviceId ->
        nativeWrapper.setRecordingDeviceId(deviceId)
      }
    }

    return success
  }

  fun shutdown() {
    nativeWrapper.shutdownEngine()
    // After this, test status callbacks are dropped until a new listener is assigned.
    statusListener = null
  }

  fun clearReports() = nativeWrapper.clearReports()

  fun getTestStatus() = TestStatusType.fromValue(nativeWrapper.testStatus)

  fun getSampleRate() = nativeWrapper.sampleRate

  fun getLoudnessLevel() = nativeWrapper.loudnessLevel

  fun getProgress() = nativeWrapper.progress.let { currentProgress ->
    if (currentProgress == HTENativeWrapper.INITIAL_PROGRESS_VALUE) 0.0f else currentProgress
  }

  /** Version of the underlying HTE library. */
  fun getVersion() = nativeWrapper.version

  fun isMonitoring() = nativeWrapper.isMonitoring

  fun isRecording() = nativeWrapper.isRecording

  fun reset() = nativeWrapper.reset()

  fun setIsResponding(isResponding: Boolean) = nativeWrapper.setIsResponding(isResponding)

  fun start() = nativeWrapper.start()

  fun startMonitoring() = nativeWrapper.startMonitoring()

  fun startRecording() = nativeWrapper.startRecording()

  fun stop() = nativeWrapper.stop()

  fun stopMonitoring() = nativeWrapper.stopMonitoring()

  fun stopRecording() = nativeWrapper.stopRecording()

  fun tearDownAmbientMonitor() = nativeWrapper.tearDownAmbientMonitor()
  // endregion

  // region internal

  private val nativeWrapper = HTENativeWrapper()

  /**
   * Set by the caller to receive each test status change; shutdown resets it to null.
   */
  var statusListener: ((TestStatusType) -> Unit)? = null

  fun initEngine(
    context: Context,
    testScriptType: TestScriptType,
    earSideType: EarSideType
  ) {
    // The engine is created with the same sample rate later passed to init.
    val (sampleRate, bufferFrameSize) = getAudioOutputConfig(context)

    nativeWrapper.createEngine(sampleRate, bufferFrameSize)

    // The callback is registered before init, so any status change the engine reports from init
    // onward reaches onTestStatusChanged.
    nativeWrapper.listener = this
    nativeWrapper.registerCallbackAsStatusChangedListener()

    val success: Boolean =
      nativeWrapper.init(
        earSideType.value,
        4000,
        testScriptType.value,
        sampleRate
      )

    // A failed init throws IllegalStateException, and the engine created above is not shut down
    // here.
    if (!success) {
      throw IllegalStateException("HTE failed to initialize for $testScriptType.")
    }
  }

  // endregion
}
