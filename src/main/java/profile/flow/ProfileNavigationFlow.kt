package profile.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileNavigationFlow(
    private val upstream: Flow<ProfileViewModel2.OnboardingEvent>,
    private val viewModel: ProfileViewModel2
) : Flow<ProfileViewModel2.RootScreenState>
{
    /**
     * The incoming event is only logged. The screen is recomputed from viewModel state on each
     * emission, so repeated events repeat the same state.
     */
    class ProfileNavigationCollector<T>(
        private val collector: FlowCollector<ProfileViewModel2.RootScreenState>,
        private val viewModel: ProfileViewModel2
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            viewModel.log.debug("MimiProfileViewModel - Navigation Event: $value")
            // Order matters: the personalization check wins even when personalizationEnabled is
            // true. IntroScreenState appears only when no personalization is needed.
            val state = when {
                viewModel.isPersonalizationNeeded -> {
                    ProfileViewModel2.RootScreenState.PersonalizationScreenState(viewModel.personalizationEnabled)
                }
                viewModel.personalizationEnabled -> {
                    ProfileViewModel2.RootScreenState.IntroScreenState
                }
                else -> {
                    ProfileViewModel2.RootScreenState.MainScreenState
                }
            }
            collector.emit(state)
        }
    }

    override suspend fun collect(collector: FlowCollector<ProfileViewModel2.RootScreenState>) {
        upstream.collect(ProfileNavigationCollector(collector, viewModel))
    }
}
