/*
 * Maps the native ambient loudness codes 0 to 2 onto quiet, ok and loud ratings.
 */
package io.mimi.hte

enum class AmbientLoudnessRating(val value: Int) {
  QUIET(0), OK(1), LOUD(2);

  companion object
}
