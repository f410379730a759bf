/*
 * Pairs the latest MT and PTT results, and either one may be null.
 */
package io.mimi.sdk.core.model.tests.response

data class MimiLatestTestResultsResponse(
    val mt: MimiMtTestResultResponse?,
    val ptt: MimiPttTestResultResponse?
)
