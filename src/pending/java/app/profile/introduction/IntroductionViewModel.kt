package app.profile.introduction

import androidx.lifecycle.ViewModel
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder

internal class IntroductionViewModel : ViewModel() {
  val log by app.util.logger
  /**
   * This is read once when the view model is created, so later configuration changes are not seen.
   */
  val showProfileOnboarding: Boolean = MimiSdkHolder.instance.configuration.onboarding.showProfileOnboarding
  val tracker = AnalyticsReporter(3)
}
