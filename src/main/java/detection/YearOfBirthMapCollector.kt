/*
 * Converts each nullable MimiUser into a year-of-birth state, emitting one state per user value. A
 * null user becomes NoUser, and a user without a year becomes NoYearOfBirth.
 */
package detection

import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.FlowCollector

class YearOfBirthMapCollector(
    private val downstream: FlowCollector<YearOfBirthDetector.YearOfBirthState>,
    private val detector: YearOfBirthDetector
) : FlowCollector<MimiUser?> {
    override suspend fun emit(value: MimiUser?) {
        downstream.emit(
            when {
                value == null -> YearOfBirthDetector.YearOfBirthState.NoUser
                // The year is converted with toInt(), so every YearOfBirth state holds an Int.
                value.yearOfBirth != null -> YearOfBirthDetector.YearOfBirthState.YearOfBirth(
                    value.yearOfBirth.toInt()
                )

                else -> YearOfBirthDetector.YearOfBirthState.NoYearOfBirth
            }
        )
    }
}
