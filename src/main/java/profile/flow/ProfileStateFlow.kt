package profile.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream emission, null included, becomes one OnboardingShown event; the value itself is
 * dropped.
 */
internal class ProfileStateFlow(
    private val upstream: Flow<Any?>
) : Flow<ProfileViewModel2.OnboardingEvent.OnboardingShown>
{
    class ProfileStateCollector<T>(
        private val collector: FlowCollector<ProfileViewModel2.OnboardingEvent.OnboardingShown>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(ProfileViewModel2.OnboardingEvent.OnboardingShown)
        }
    }

    override suspend fun collect(
        collector: FlowCollector<ProfileViewModel2.OnboardingEvent.OnboardingShown>
    ) {
        upstream.collect(ProfileStateCollector(collector))
    }
}
