package app.onboarding

import androidx.lifecycle.ViewModel

/**
 * ViewModel that tracks onboarding events through [OnboardingTrackerImpl].
 * @see [OnboardingViewModel]
 */
internal class TrackedOnboardingViewModel : ViewModel(),
    OnboardingTracker by OnboardingTrackerImpl()
