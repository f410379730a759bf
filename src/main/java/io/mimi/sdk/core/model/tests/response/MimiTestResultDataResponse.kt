package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.MimiTestResultError
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * Result for one ear as the backend sends it; grade and warnings may be absent.
 */
interface MimiTestResultDataResponse {
    val ear: MimiTestResults.EarType
    val hearingGrade: Int?
    val error: MimiTestResultError?
    val warnings: List<MimiTestResultError>?
}
