package io.mimi.sdk.core.model.tests

/**
 * One taken hearing test (MT or PTT) with its grade, symmetry and per-ear results.
 */
interface MimiTestResult {
    val id: String
    val timestamp: Long
    val hearingGrade: HearingGrade
    val metadata: DallaLin.Metadata
    val earSymmetry: MimiTestResultEarSymmetry
    val results: List<MimiTestResultData>
}
