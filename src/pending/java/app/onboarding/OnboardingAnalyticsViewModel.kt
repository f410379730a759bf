package app.onboarding

import androidx.lifecycle.ViewModel
import app.auth.AnalyticsHub

/**
 * Each instance creates its own AnalyticsHub and holds nothing else.
 */
internal class OnboardingAnalyticsViewModel : ViewModel() {
    val analytics = AnalyticsHub()
}
