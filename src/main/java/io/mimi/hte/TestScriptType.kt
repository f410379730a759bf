package io.mimi.hte

/**
 * The engine's test scripts. The engine's numbering is in no file; the values follow the order
 * of the names.
 */
enum class TestScriptType(val value: Int) {
  MT(0), MT_PRACTICE(1), PTT(2), PTT_PRACTICE(3), VOLUME_ADJUST(4), TONE_NOISE_ADJUST(5);
}
