package io.mimi.sdk.core.model.tests

/**
 * Result for one ear (or both) of a test run; error is null when the run had none.
 */
interface MimiTestResultData {
    val ear: MimiTestResults.EarType
    val hearingGrade: HearingGrade
    val error: MimiTestResultError?
    val warnings: List<MimiTestResultError>
}
