package io.mimi.sdk.testflow.activity

/**
 * Hearing test kinds: MT (multi-tone) and PTT (pure-tone threshold). The name is what analytics
 * sends as "test_type".
 */
enum class TestType {
    MT,
    PTT
}
