/*
 * Groups what the year-of-birth estimate step needs: the user repository read once from the shared
 * SDK holder, three further objects built at construction, and an IO dispatcher. submitYearOfBirth
 * uses userController and retryPolicy.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.FlowEventDispatcher
import app.analytics.events.SessionEventDispatcher
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder
import app.repository.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class EstimateHearingAnalyticsViewModel : ViewModel() {

    val userController: AuthRepository = MimiSdkHolder.instance.networkStore
    val retryPolicy = FlowEventDispatcher(2)
    val formatter = AnalyticsReporter()
    val validator = SessionEventDispatcher(2)
    /** The estimate card saves the year of birth on it. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

}
