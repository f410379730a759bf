/*
 * Wraps one PTT test result: its id, timestamp, DallaLin metadata and the PTT-specific results.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.DallaLin

data class MimiPttTestResultResponse(
    override val id: String,
    override val timestamp: Long,
    override val metadata: DallaLin.Metadata,
    override val results: MimiPttTestResultResultsResponse
) : MimiTestResultResponse
