package app.onboarding

import androidx.lifecycle.ViewModel

/**
 * ViewModel that tracks onboarding events through [OnboardingTrackerImpl].
 */
class TrackedYourHearingIdViewModel : ViewModel(), OnboardingTracker by OnboardingTrackerImpl()
