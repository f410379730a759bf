package io.mimi.hte

/**
 * Ear a test script plays to; value is the code passed to the native engine's init.
 */
enum class EarSideType(val value: Int) {
  LEFT(0), RIGHT(1), BOTH(2);
}
