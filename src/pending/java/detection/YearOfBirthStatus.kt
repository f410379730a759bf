package detection

import a1.ViewVisibilityAdapter

/**
 * Each object's string form comes from ViewVisibilityAdapter.describe instead of the default
 * object toString.
 */
sealed class YearOfBirthStatus {
    object Unknown : YearOfBirthStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }

    object Missing : YearOfBirthStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }

    object Provided : YearOfBirthStatus() {
        override fun toString(): String = ViewVisibilityAdapter.describe(this)
    }
}
