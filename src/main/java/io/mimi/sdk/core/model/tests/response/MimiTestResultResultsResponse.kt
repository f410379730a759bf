package io.mimi.sdk.core.model.tests.response

/**
 * Overall grade, ear symmetry and per-run results of a test as the backend sends them.
 */
interface MimiTestResultResultsResponse {
    val overallHearingGrade: Int?
    val earSymmetry: MimiTestResultEarSymmetryResponse?
    val runsResults: List<MimiTestResultDataResponse>
}
