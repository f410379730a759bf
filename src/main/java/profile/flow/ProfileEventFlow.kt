package profile.flow

import app.observable.AsyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream AsyncState, whatever its value, becomes one OnboardingDismissed event, so only
 * how often upstream emits reaches the collector.
 */
internal class ProfileEventFlow(
    private val upstream: Flow<AsyncState<*>>
) : Flow<ProfileViewModel2.OnboardingEvent.OnboardingDismissed>
{
    class ProfileEventCollector<T>(
        private val collector: FlowCollector<ProfileViewModel2.OnboardingEvent.OnboardingDismissed>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(ProfileViewModel2.OnboardingEvent.OnboardingDismissed)
        }
    }

    override suspend fun collect(
        collector: FlowCollector<ProfileViewModel2.OnboardingEvent.OnboardingDismissed>
    ) {
        upstream.collect(ProfileEventCollector(collector))
    }
}
