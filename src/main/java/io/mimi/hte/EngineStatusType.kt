/*
 * Names the integer engine status codes 0 through 4, from unknown to failed.
 */
package io.mimi.hte

enum class EngineStatusType(val value: Int) {
  UNKNOWN(0), READY(1), RUNNING(2), STOPPED(3), FAILED(4);

  companion object
}
