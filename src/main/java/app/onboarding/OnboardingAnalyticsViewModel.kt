package app.onboarding

import androidx.lifecycle.ViewModel
import app.auth.AnalyticsReporter

/**
 * Each instance creates its own AnalyticsReporter and holds nothing else.
 */
internal class OnboardingAnalyticsViewModel : ViewModel() {
    val analytics = AnalyticsReporter()
}
