/*
 * The coarse year-of-birth status carried by UserYearOfBirthChanged triggers; toString returns
 * logTag().
 */
package detection

import app.util.logTag

sealed class YearOfBirthStatus {
    object Unknown : YearOfBirthStatus() {
        override fun toString(): String = logTag()
    }

    object Missing : YearOfBirthStatus() {
        override fun toString(): String = logTag()
    }

    object Provided : YearOfBirthStatus() {
        override fun toString(): String = logTag()
    }
}
