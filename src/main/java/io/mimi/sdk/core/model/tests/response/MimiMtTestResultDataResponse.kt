/*
 * Holds one MT run's outcome for a single ear: the ear, an optional hearing grade, and an optional
 * error and warning list.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.MimiTestResultError
import io.mimi.sdk.core.model.tests.MimiTestResults

data class MimiMtTestResultDataResponse(
    override val ear: MimiTestResults.EarType,
    override val hearingGrade: Int?,
    override val error: MimiTestResultError?,
    override val warnings: List<MimiTestResultError>?
) : MimiTestResultDataResponse
