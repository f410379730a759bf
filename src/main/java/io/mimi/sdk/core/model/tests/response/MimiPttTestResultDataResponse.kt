/*
 * Holds one PTT run's outcome for a single ear; beyond the shared ear, grade, error and warnings,
 * it carries an optional audiogram, hearing percentage and dB loss.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.MimiTestResultError
import io.mimi.sdk.core.model.tests.MimiTestResults

data class MimiPttTestResultDataResponse(
    override val ear: MimiTestResults.EarType,
    override val hearingGrade: Int?,
    val audiogram: List<MimiTestResults.PTTDataPoint>?,
    val hearingPercentage: Int?,
    val dbHearingLoss: Int?,
    override val error: MimiTestResultError?,
    override val warnings: List<MimiTestResultError>?
) : MimiTestResultDataResponse
