/*
 * Submits the year of birth picked on the estimate card, with authentication, on the view model's
 * dispatcher. It then signals the validator and tells the profile view model that anonymous
 * onboarding finished. A failure is tracked and shown as an error dialog. The button's loading
 * state is cleared afterwards. Both of these happen only while the caller's scope is active.
 */
package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.analytics.events.ProfileOnboardingFailureTrackingEvent
import app.onboarding.submitYearOfBirth
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.cards.EstimateHearingCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.flow.createErrorDialog
import profile.flow.runAuthenticated
import analytics.ErrorPropertiesMapper

/**
 * Performs the quick estimate save operation within the coroutine scope.
 */
internal class EstimateQuicklySaveCoroutine(
    private val fragment: EstimateHearingCardFragment
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val estimateViewModel = fragment.estimateViewModel
            // The picker value is read on the caller's thread, before the switch to the view
            // model's dispatcher.
            val value = fragment.binding.numberPicker.value

            // Runs on the view model's dispatcher, signed in anonymously when there is no user yet;
            // validator completion waits until the save returns.
            withContext(estimateViewModel.dispatcher) {
                estimateViewModel.userController.runAuthenticated { estimateViewModel.submitYearOfBirth(value) }
            }

            fragment.estimateViewModel.validator.send()

            val profileVm = fragment.profileViewModel
            // Launched in the view model's scope rather than the caller's, so the notification is
            // not cancelled together with the fragment's lifecycle.
            profileVm.viewModelScope.launch {
                profileVm.notifyAnonUserOnboardingComplete()
            }
        } catch (e: Exception) {
            // A cancellation also arrives here as an exception, and this check keeps it from being
            // tracked or shown as an error.
            if (coroutineScope.isActive) {
                val formatter = fragment.estimateViewModel.formatter
                val errorProps = ErrorPropertiesMapper.toErrorProperties(emptyMap<String, Any>().toMutableMap(), e)
                val event = ProfileOnboardingFailureTrackingEvent(properties = errorProps)
                formatter.analyticsService.track(event)

                val ctx = fragment.requireContext()
                ctx.createErrorDialog(R.string.mimi_profile_state_onboarding_error_estimate_message).show()
            }
        } finally {
            if (coroutineScope.isActive) {
                val button = fragment.binding.saveEstimateQuickly
                val indicator = fragment.binding.estimateQuicklyProgressIndicator
                fragment.showBtnLoadProgress(button, indicator, false)
            }
        }
    }
}
