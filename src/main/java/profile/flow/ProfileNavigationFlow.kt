/*
 * Turns each onboarding event into a root screen state chosen from the view model's current flags.
 * The event only triggers the choice and never determines it. Each collect starts a fresh upstream
 * collection with its own collector.
 */
package profile.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileNavigationFlow(
    private val upstream: Flow<MimiProfileViewModel.OnboardingEvent>,
    private val viewModel: MimiProfileViewModel
) : Flow<MimiProfileViewModel.RootScreenState>
{
    class ProfileNavigationCollector<T>(
        private val collector: FlowCollector<MimiProfileViewModel.RootScreenState>,
        private val viewModel: MimiProfileViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            viewModel.log.debug("MimiProfileViewModel - Navigation Event: $value")
            // Order matters: isPersonalizationNeeded wins even when personalization is enabled.
            // For example, needed=false and enabled=true gives IntroScreenState, while both false
            // gives MainScreenState.
            val state = when {
                viewModel.isPersonalizationNeeded -> {
                    MimiProfileViewModel.RootScreenState.PersonalizationScreenState(viewModel.personalizationEnabled)
                }
                viewModel.personalizationEnabled -> {
                    MimiProfileViewModel.RootScreenState.IntroScreenState
                }
                else -> {
                    MimiProfileViewModel.RootScreenState.MainScreenState
                }
            }
            collector.emit(state)
        }
    }

    override suspend fun collect(collector: FlowCollector<MimiProfileViewModel.RootScreenState>) {
        upstream.collect(ProfileNavigationCollector(collector, viewModel))
    }
}
