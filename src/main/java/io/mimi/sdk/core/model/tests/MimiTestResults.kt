package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.config.TestParadigm
import com.squareup.moshi.Json

/**
 * Results of the PTT and MT tests. Either of them may be null.
 */
data class MimiTestResults(
    val mt: MimiMTTestResult?,
    val ptt: MimiPTTTestResult?
) {

    /**
     * Checks the timestamps of the ptt and mt results to determine which test was taken most recently.  Will return
     * TestParadigm.PTT if that test was taken more recently, TestParadigm.MT if MT is more recently taken, and
     * TestParadigm.NONE if neither test type has been taken yet, or if both tests were taken at the exact same moment.
     */
    fun latestTakenTestType(): TestParadigm {
        // A missing result counts as timestamp 0, so a present result stamped 0 ties with a
        // missing one and yields NONE, and a negative timestamp loses to a missing test.
        val pTimestamp = ptt?.timestamp ?: 0L
        val mTimestamp = mt?.timestamp ?: 0L
        // Equal timestamps, including both results missing, fall through to NONE rather than
        // favouring either test. For example, ptt at 1000 and mt at 1000 gives NONE, while ptt at
        // 1001 gives PTT.
        return when {
            pTimestamp > mTimestamp -> TestParadigm.PTT
            pTimestamp < mTimestamp -> TestParadigm.MT
            else -> TestParadigm.NONE
        }
    }

    data class MimiPTTTestResult(
        override val id: String,
        override val timestamp: Long,
        override val hearingGrade: HearingGrade,
        override val metadata: DallaLin.Metadata,
        override val earSymmetry: MimiTestResultEarSymmetry,
        override val results: List<MimiPTTTestResultData>
    ) : MimiTestResult

    data class MimiMTTestResult(
        override val id: String,
        override val timestamp: Long,
        override val hearingGrade: HearingGrade,
        override val metadata: DallaLin.Metadata,
        override val earSymmetry: MimiTestResultEarSymmetry,
        override val results: List<MimiMTTestResultData>
    ) : MimiTestResult

    data class PTTDataPoint(
        val frequency: Int,
        val threshold: Double
    )

    /**
     * hearingPercentage and dbHearingLoss may each be null, so callers must handle their absence
     * per ear.
     */
    data class MimiPTTTestResultData(
        val hearingPercentage: Int?,
        val dbHearingLoss: Int?,
        val audiogram: List<PTTDataPoint>,
        override val ear: EarType,
        override val hearingGrade: HearingGrade,
        override val error: MimiTestResultError?,
        override val warnings: List<MimiTestResultError>
    ) : MimiTestResultData

    data class MTDataPoint(
        val frequency: Int,
        val level: Double
    )

    data class MimiMTTestResultData(
        override val ear: EarType,
        override val hearingGrade: HearingGrade,
        override val error: MimiTestResultError?,
        override val warnings: List<MimiTestResultError>
    ) : MimiTestResultData

    enum class EarType {
        @Json(name = "both")
        BOTH,

        @Json(name = "left")
        LEFT,

        @Json(name = "right")
        RIGHT
    }
}
