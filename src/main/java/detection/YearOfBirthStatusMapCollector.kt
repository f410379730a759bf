/*
 * Wraps each year-of-birth state in a UserYearOfBirthChanged trigger with a coarse status,
 * emitting one trigger per value. The actual year is dropped here, so a change from 1980 to 1981
 * still yields Provided.
 */
package detection

import kotlinx.coroutines.flow.FlowCollector
import app.personalization2.ProcessingTrigger

class YearOfBirthStatusMapCollector(
    private val downstream: FlowCollector<ProcessingTrigger.UserYearOfBirthChanged>,
    private val detector: YearOfBirthDetector
) : FlowCollector<YearOfBirthDetector.YearOfBirthState> {
    override suspend fun emit(value: YearOfBirthDetector.YearOfBirthState) {
        downstream.emit(
            ProcessingTrigger.UserYearOfBirthChanged(
                status = when (value) {
                    // NoUser becomes Unknown, which is kept apart from Missing for a user who has
                    // no year.
                    YearOfBirthDetector.YearOfBirthState.NoUser -> YearOfBirthStatus.Unknown
                    YearOfBirthDetector.YearOfBirthState.NoYearOfBirth -> YearOfBirthStatus.Missing
                    is YearOfBirthDetector.YearOfBirthState.YearOfBirth -> YearOfBirthStatus.Provided
                }
            )
        )
    }
}
