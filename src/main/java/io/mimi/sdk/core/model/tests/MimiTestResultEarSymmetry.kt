package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.tests.response.MimiTestResultEarSymmetryResponse

/**
 * Which ear hears better, or EQUAL when neither does.
 */
enum class MimiTestResultEarSymmetry {
    LEFT,
    RIGHT,
    EQUAL;

    companion object {
        // The response constants carry the same names; a response without one reads as EQUAL.
        internal fun fromResponse(response: MimiTestResultEarSymmetryResponse?): MimiTestResultEarSymmetry =
            response?.let { valueOf(it.name) } ?: EQUAL
    }
}
