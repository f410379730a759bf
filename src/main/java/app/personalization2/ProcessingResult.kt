/*
 * Three singleton processing outcomes, Success, Failure and Retry; each overrides toString with
 * logTag(), so logs print that text instead of the default object string.
 */
package app.personalization2

import app.util.logTag

sealed class ProcessingResult {
    object Success : ProcessingResult() {
        override fun toString(): String = logTag()
    }

    object Failure : ProcessingResult() {
        override fun toString(): String = logTag()
    }

    object Retry : ProcessingResult() {
        override fun toString(): String = logTag()
    }
}
