package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.DallaLin

/**
 * A test result as the backend sends it; the MT and PTT responses give results their own type.
 */
interface MimiTestResultResponse {
    val id: String
    val timestamp: Long
    val metadata: DallaLin.Metadata
    val results: MimiTestResultResultsResponse
}
