package onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by FirstActivity and its onboarding pages; the activity swaps pages when step changes.
 */
class OnboardingViewModel : ViewModel() {
    /**
     * 0 the router's start page, 1 join page, 2 thanks page, 3 permission page, 5 Bluetooth
     * permission request, 4 scan, 6 home (app/home3/FirstActivityStateListener).
     */
    val step = MutableLiveData<Int>()

    var pendingCode: Int? = null
}
