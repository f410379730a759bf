package detection

import a1.ViewVisibilityAdapter

/**
 * All three objects take their string form from ViewVisibilityAdapter.describe.
 */
sealed class TestResultsStatus {
    object Absent : TestResultsStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }

    object Empty : TestResultsStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }

    object Present : TestResultsStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }
}
