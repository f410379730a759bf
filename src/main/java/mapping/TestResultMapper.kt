/*
 * Turns a decoded test result response into its model result: the MT or PTT response subtype
 * selects the matching result class, top-level id, timestamp and metadata are copied, and scores
 * become HearingGrade values. Each run in runsResults maps to one per-ear data entry, with absent
 * lists replaced by empty ones.
 */
package mapping

import io.mimi.sdk.core.model.tests.HearingGrade
import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResultEarSymmetry
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResultData
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResultData
import io.mimi.sdk.core.model.tests.response.MimiMtTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiPttTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse

internal class TestResultMapper {

    /**
     * Dispatch is by runtime subtype, so a response from the polymorphic adapter must be one of
     * the two handled classes.
     */
    fun convert(response: MimiTestResultResponse): MimiTestResult = when (response) {
        is MimiMtTestResultResponse -> {
            MimiMTTestResult(
                    id = response.id,
                    timestamp = response.timestamp,
                    hearingGrade = HearingGrade.fromScore(response.results.overallHearingGrade),
                    metadata = response.metadata,
                    earSymmetry = MimiTestResultEarSymmetry.fromResponse(response.results.earSymmetry),
                    results = response.results.runsResults.map {
                        MimiMTTestResultData(
                                ear = it.ear,
                                hearingGrade = HearingGrade.fromScore(it.hearingGrade),
                                error = it.error,
                                warnings = it.warnings ?: listOf(),
                        )
                    }
            )
        }
        is MimiPttTestResultResponse -> {
            MimiPTTTestResult(
                    id = response.id,
                    timestamp = response.timestamp,
                    hearingGrade = HearingGrade.fromScore(response.results.overallHearingGrade),
                    metadata = response.metadata,
                    earSymmetry = MimiTestResultEarSymmetry.fromResponse(response.results.earSymmetry),
                    results = response.results.runsResults.map {
                        val hearingGrade = HearingGrade.fromScore(it.hearingGrade)

                        // When the score converts to UNKNOWN, percentage and dB loss are dropped
                        // to null even if the response carried them; any other grade keeps both as
                        // received.
                        val (hearingPercentage, dbHearingLoss) = when (hearingGrade) {
                            HearingGrade.UNKNOWN -> null to null
                            else -> it.hearingPercentage to it.dbHearingLoss
                        }

                        MimiPTTTestResultData(
                                hearingPercentage = hearingPercentage,
                                dbHearingLoss = dbHearingLoss,
                                audiogram = it.audiogram ?: listOf(),
                                ear = it.ear,
                                hearingGrade = hearingGrade,
                                error = it.error,
                                warnings = it.warnings ?: listOf(),
                        )
                    }
            )
        }
        else -> error("Unknown test result type ${response::class.simpleName}")
    }
}
