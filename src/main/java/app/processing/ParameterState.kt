/*
 * Four parameter states, each carrying the current value; Applying and Failed also hold the value
 * being set.
 */
package app.processing

sealed class ParameterState<T> {
  abstract val current: T
  data class Ready<T>(override val current: T) : ParameterState<T>()
  data class Applying<T>(override val current: T, val applying: T) : ParameterState<T>()
  data class Failed<T>(override val current: T, val failedToApply: T, val cause: Exception) : ParameterState<T>()
  data class Fetching<T>(override val current: T) : ParameterState<T>()
}
