package app.personalization2

/**
 * A closed set of outcomes, so a when over it needs no else branch.
 */
sealed class ProcessingResult {
    object Success : ProcessingResult() {
        override fun toString(): String = objectName(this)
    }

    object Failure : ProcessingResult() {
        override fun toString(): String = objectName(this)
    }

    object Retry : ProcessingResult() {
        override fun toString(): String = objectName(this)
    }
}
