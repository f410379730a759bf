/*
 * Pairs a submitted test's result with the personalization visualization that the same response
 * returns.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResult

data class MimiSubmitDallaLinResponse(
    val testResult: MimiTestResult,
    val personalizationVisualization: PersonalizationVisualization
)
