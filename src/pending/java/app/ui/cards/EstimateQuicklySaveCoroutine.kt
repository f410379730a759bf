package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.analytics.events.ProfileOnboardingFailureTrackingEvent
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.cards.EstimateHearingCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.flow.createErrorDialog
import analytics.ErrorPropertiesMapper

/**
 * Performs the quick estimate save operation within the coroutine scope.
 */
internal class EstimateQuicklySaveCoroutine(
    private val fragment: EstimateHearingCardFragment
) {
    /**
     * The UI work in the catch and finally blocks is skipped once the given scope is no longer
     * active.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val estimateViewModel = EstimateHearingCardFragment.D(fragment)
            val value = fragment.E().l.value

            // Runs on the view model's dispatcher; validator completion waits until the save
            // returns.
            withContext(estimateViewModel.dispatcher) {
                estimateViewModel.saveEstimate(value)
            }

            EstimateHearingCardFragment.D(fragment).validator.complete()

            val profileVm = fragment.m.value
            profileVm.viewModelScope.launch {
                profileVm.notifyOnboardingComplete()
            }
        } catch (e: Exception) {
            // Reports and shows the error only while the scope is active, so a destroyed
            // fragment's requireContext is never reached.
            if (coroutineScope.isActive) {
                val formatter = EstimateHearingCardFragment.D(fragment).formatter
                val errorProps = ErrorPropertiesMapper.toErrorProperties(emptyMap<String, Any>().toMutableMap(), e)
                val event = ProfileOnboardingFailureTrackingEvent(properties = errorProps)
                formatter.analyticsService.track(event)

                val ctx = fragment.requireContext()
                ctx.createErrorDialog(R.string.mimi_profile_state_onboarding_error_estimate_message)
            }
        } finally {
            // Resets the button and indicator after success and failure alike.
            if (coroutineScope.isActive) {
                val button = fragment.E().saveEstimateQuickly
                val indicator = fragment.E().estimateQuicklyProgressIndicator
                fragment.F(button, indicator, false)
            }
        }
    }
}
