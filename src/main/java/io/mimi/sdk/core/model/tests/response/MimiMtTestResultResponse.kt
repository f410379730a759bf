/*
 * Wraps one MT test result: its id, timestamp, DallaLin metadata and the MT-specific results.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.DallaLin

data class MimiMtTestResultResponse(
    override val id: String,
    override val timestamp: Long,
    override val metadata: DallaLin.Metadata,
    override val results: MimiMtTestResultResultsResponse
) : MimiTestResultResponse
