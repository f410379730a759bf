/*
 * A cold flow: each collect call runs upstream through a new YearOfBirthFilterCollector that
 * shares the given detector.
 */
package detection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YearOfBirthFilterFlow(
    private val upstream: Flow<YearOfBirthDetector.YearOfBirthState>,
    private val detector: YearOfBirthDetector
) : Flow<YearOfBirthDetector.YearOfBirthState> {
    override suspend fun collect(collector: FlowCollector<YearOfBirthDetector.YearOfBirthState>) {
        upstream.collect(YearOfBirthFilterCollector(collector, detector))
    }
}
