/*
 * Gathers MT results: an optional overall grade and ear symmetry, plus one entry per run.
 */
package io.mimi.sdk.core.model.tests.response

data class MimiMtTestResultResultsResponse(
    override val overallHearingGrade: Int?,
    override val earSymmetry: MimiTestResultEarSymmetryResponse?,
    override val runsResults: List<MimiMtTestResultDataResponse>
) : MimiTestResultResultsResponse
