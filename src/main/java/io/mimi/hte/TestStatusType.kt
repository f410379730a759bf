/*
 * Maps native test status codes 0 to 8 to named states.
 */
package io.mimi.hte

enum class TestStatusType(val value: Int) {

  UNKNOWN(0), READY(1), RUNNING(2), STOPPED(3), FINISHED(4), FAILED(5), INACTIVE_SOFT(6), INACTIVE_HARD(7), TOO_FAST(
    8
  );

  companion object {
    /**
     * Searches the values one by one; any code outside 0 to 8 throws a plain Exception.
     */
    fun fromValue(value: Int): TestStatusType {
      return values().firstOrNull { it.value == value } ?: throw Exception("Unknown TestStatusType for: $value")
    }
  }
}
