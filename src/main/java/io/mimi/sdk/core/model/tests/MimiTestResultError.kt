package io.mimi.sdk.core.model.tests

/**
 * An error or warning the backend reports for a test run, identified by its code.
 */
data class MimiTestResultError(
    val code: String,
    val message: String? = null
)
