/*
 * A cold flow: each collect call sends the upstream states through a new
 * YearOfBirthStatusMapCollector to the trigger collector.
 */
package detection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalization2.ProcessingTrigger

class YearOfBirthStatusMapFlow(
    private val upstream: Flow<YearOfBirthDetector.YearOfBirthState>,
    private val detector: YearOfBirthDetector
) : Flow<ProcessingTrigger.UserYearOfBirthChanged> {
    override suspend fun collect(collector: FlowCollector<ProcessingTrigger.UserYearOfBirthChanged>) {
        upstream.collect(YearOfBirthStatusMapCollector(collector, detector))
    }
}
