/*
 * Defines the year-of-birth state model and holds lastState, which YearOfBirthFilterCollector
 * reads and overwrites for each value.
 */
package detection

import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import app.observable.AsyncState

class YearOfBirthDetector(
    val mimiUserFlow: Flow<AsyncState<MimiUser?>>
) {

    sealed class YearOfBirthState {
        object NoUser : YearOfBirthState()
        object NoYearOfBirth : YearOfBirthState()
        data class YearOfBirth(val yearOfBirth: Int) : YearOfBirthState() {
            /**
             * The log text uses the label UserWithYoB, e.g. UserWithYoB(year=1980).
             */
            override fun toString(): String = "UserWithYoB(year=$yearOfBirth)"
        }
    }

    /**
     * Null until the first value reaches the filter.
     */
    var lastState: YearOfBirthState? = null

}
