/*
 * Models the lifecycle of a parameter update: Idle, Applying a new value, Failed with an optional
 * new value and a cause, or Completed.
 */
package app.processing3

import app.util.logTag

sealed class ParameterUpdateState<out T> {
    data class Applying<T>(val newValue: T) : ParameterUpdateState<T>() {
        override fun toString(): String = "Applying(newValue=$newValue)"
    }

    data class Failed<out T>(val newValue: T?, val cause: Exception) : ParameterUpdateState<T>() {
        override fun toString(): String {
            return "Failed(newValue=$newValue, cause=$cause)"
        }
    }

    /**
     * Idle and Completed are plain classes without equals, so two separate instances never compare
     * equal; their string form comes from logTag().
     */
    class Idle<T> : ParameterUpdateState<T>() {
        override fun toString(): String {
            return logTag()
        }
    }

    class Completed<T> : ParameterUpdateState<T>() {
        override fun toString(): String {
            return logTag()
        }
    }
}
