/*
 * Forwards a year-of-birth state only when it differs from the detector's lastState. That field is
 * overwritten for every value, so it is the comparison baseline for later values and for other
 * collectors that share the detector.
 */
package detection

import kotlinx.coroutines.flow.FlowCollector

class YearOfBirthFilterCollector(
    private val downstream: FlowCollector<YearOfBirthDetector.YearOfBirthState>,
    private val detector: YearOfBirthDetector
) : FlowCollector<YearOfBirthDetector.YearOfBirthState> {
    override suspend fun emit(value: YearOfBirthDetector.YearOfBirthState) {
        val isChanged = when (value) {
            // NoUser passes whenever the previous state differs, including the very first value,
            // when lastState is null; this differs from InitialState in the test-results filter.
            YearOfBirthDetector.YearOfBirthState.NoUser -> detector.lastState != YearOfBirthDetector.YearOfBirthState.NoUser
            YearOfBirthDetector.YearOfBirthState.NoYearOfBirth -> when (detector.lastState) {
                null,
                YearOfBirthDetector.YearOfBirthState.NoUser -> true

                YearOfBirthDetector.YearOfBirthState.NoYearOfBirth -> false

                is YearOfBirthDetector.YearOfBirthState.YearOfBirth -> true
            }

            is YearOfBirthDetector.YearOfBirthState.YearOfBirth -> when (val lastState =
                detector.lastState) {
                // A year passes after any state without a year, or when the number changes, e.g.
                // 1980 then 1981 emits both, while 1980 twice emits once.
                null,
                YearOfBirthDetector.YearOfBirthState.NoUser,
                YearOfBirthDetector.YearOfBirthState.NoYearOfBirth -> true

                is YearOfBirthDetector.YearOfBirthState.YearOfBirth -> lastState.yearOfBirth != value.yearOfBirth
            }
        }
        // Updated before the downstream call, whether or not the value is emitted.
        detector.lastState = value
        if (isChanged) downstream.emit(value)
    }
}
