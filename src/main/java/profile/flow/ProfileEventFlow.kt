/*
 * Turns each upstream AsyncState emission into one OnboardingDismissed event and discards the
 * state itself; each collect call starts a new upstream collection.
 */
package profile.flow

import app.observable.AsyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileEventFlow(
    private val upstream: Flow<AsyncState<*>>
) : Flow<MimiProfileViewModel.OnboardingEvent.OnboardingDismissed>
{
    class ProfileEventCollector<T>(
        private val collector: FlowCollector<MimiProfileViewModel.OnboardingEvent.OnboardingDismissed>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The value is ignored, so nulls and repeated states each still produce a dismissal.
            collector.emit(MimiProfileViewModel.OnboardingEvent.OnboardingDismissed)
        }
    }

    override suspend fun collect(
        collector: FlowCollector<MimiProfileViewModel.OnboardingEvent.OnboardingDismissed>
    ) {
        upstream.collect(ProfileEventCollector(collector))
    }
}
