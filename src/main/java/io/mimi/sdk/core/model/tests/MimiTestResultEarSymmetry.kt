package io.mimi.sdk.core.model.tests

/**
 * Which ear hears better, or EQUAL when neither does.
 */
enum class MimiTestResultEarSymmetry {
    LEFT,
    RIGHT,
    EQUAL
}
