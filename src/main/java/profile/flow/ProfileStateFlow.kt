/*
 * Turns each upstream emission of any type, including null, into one OnboardingShown event; each
 * collect call subscribes to the upstream anew.
 */
package profile.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateFlow(
    private val upstream: Flow<Any?>
) : Flow<MimiProfileViewModel.OnboardingEvent.OnboardingShown>
{
    class ProfileStateCollector<T>(
        private val collector: FlowCollector<MimiProfileViewModel.OnboardingEvent.OnboardingShown>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the arrival of a value counts, so three upstream items yield three
            // OnboardingShown events.
            collector.emit(MimiProfileViewModel.OnboardingEvent.OnboardingShown)
        }
    }

    override suspend fun collect(
        collector: FlowCollector<MimiProfileViewModel.OnboardingEvent.OnboardingShown>
    ) {
        upstream.collect(ProfileStateCollector(collector))
    }
}
