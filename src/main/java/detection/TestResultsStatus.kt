/*
 * The coarse test-results status carried by UserTestResultsChanged triggers; each singleton's
 * toString returns logTag() for logging.
 */
package detection

import app.util.logTag

sealed class TestResultsStatus {
    object Absent : TestResultsStatus() {
        override fun toString(): String = logTag()
    }

    object Empty : TestResultsStatus() {
        override fun toString(): String = logTag()
    }

    object Present : TestResultsStatus() {
        override fun toString(): String = logTag()
    }
}
