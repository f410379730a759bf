/*
 * Holds the parsed overall hearing grade, ear symmetry and per-run results of a PTT test result
 * response.
 */
package io.mimi.sdk.core.model.tests.response

data class MimiPttTestResultResultsResponse(
    override val overallHearingGrade: Int?,
    override val earSymmetry: MimiTestResultEarSymmetryResponse?,
    override val runsResults: List<MimiPttTestResultDataResponse>
) : MimiTestResultResultsResponse
