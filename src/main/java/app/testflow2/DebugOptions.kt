package app.testflow2

import io.mimi.sdk.testflow.activity.TestType

import java.io.Serializable

/**
 * Debug options for the Test Flow.
 *
 * @property mockEarphone If true, an earphone is mocked.
 * @property isWirelessMocked If true, the mocked earphone is wireless.
 * @property allowSkippingBothEars If true, the user can skip both ears.
 * @property ignoreInactivityWarnings If true, inactivity warnings are ignored.
 * @property isEnvironmentLoudnessInterruptionEnabled If true, environment loudness interruption is enabled.
 * @property isInterruptionCountdownEnabled If true, the interruption countdown is enabled.
 * @property allowSkippingVolumeAdjustmentRamp If true, the user can skip the volume adjustment ramp.
 * @property resultData The result data, if any.
 * @property testType The test type, if any.
 */
data class DebugOptions(
    val mockEarphone: Boolean = false,
    val isWirelessMocked: Boolean = false,
    val allowSkippingBothEars: Boolean = false,
    val ignoreInactivityWarnings: Boolean = false,
    val isEnvironmentLoudnessInterruptionEnabled: Boolean = true,
    val isInterruptionCountdownEnabled: Boolean = true,
    val allowSkippingVolumeAdjustmentRamp: Boolean = false,
    val resultData: String? = null,
    val testType: TestType? = null,
) : Serializable
