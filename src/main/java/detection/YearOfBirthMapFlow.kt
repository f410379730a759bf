/*
 * A cold flow: each collect call maps the upstream users through a new YearOfBirthMapCollector.
 */
package detection

import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YearOfBirthMapFlow(
    private val upstream: Flow<MimiUser?>,
    private val detector: YearOfBirthDetector
) : Flow<YearOfBirthDetector.YearOfBirthState> {
    override suspend fun collect(collector: FlowCollector<YearOfBirthDetector.YearOfBirthState>) {
        upstream.collect(YearOfBirthMapCollector(collector, detector))
    }
}
