/*
 * Gives the introduction screen a logger, an analytics reporter and the SDK's introduction flag,
 * which is read once at creation.
 */
package app.profile.introduction

import androidx.lifecycle.ViewModel
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder
import io.mimi.sdk.core.util.Log

internal class IntroductionViewModel : ViewModel() {
  val log by Log
  val showProfileOnboarding: Boolean = MimiSdkHolder.configuration.mimiOnboardingConfiguration.showProfileOnboardingIntroduction
  val tracker = AnalyticsReporter()
}
